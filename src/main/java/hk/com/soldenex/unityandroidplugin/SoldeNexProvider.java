/*
 * Adds nothing to FileProvider; it only gives the plugin a provider class of its own.
 */
package hk.com.soldenex.unityandroidplugin;

import android.support.v4.content.FileProvider;

public class SoldeNexProvider extends FileProvider {
}
