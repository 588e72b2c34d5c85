/*
 * Drives Helper the way Unity would and joins every result into one string, which HelperTest
 * compares or which is printed for an APK name given in the apk system property.
 */
package hk.com.soldenex.unityandroidplugin;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import static org.robolectric.Shadows.shadowOf;

// Stands in for Unity, which calls Helper.
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    static String play(String apk) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // holds Android/data/<package>
        ShadowEnvironment.setExternalStorageDirectory(activity.getExternalFilesDir(null).toPath().resolve("../../.."));
        // InstallApk runs first so its started intent is waiting for getNextStartedActivity below;
        // toUri(0) turns it into intent URI text.
        Helper.InstallApk(activity, apk);
        return "HasPhoneFunc " + Helper.HasPhoneFunc(activity) + ", GetSerial " + Helper.GetSerial() + ", IsConnectWifi "
                + Helper.IsConnectWifi(activity) + "\nInstallApk " + shadowOf(activity).getNextStartedActivity().toUri(0);
    }

    @Test
    public void run() {
        System.out.println(play(System.getProperty("apk")));
    }
}
