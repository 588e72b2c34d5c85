/*
 * Checks Helper under Robolectric: the full Unity-style call sequence, phone-type detection and
 * Wi-Fi detection. Each test first shapes a shadowed service or a static Build field, then calls
 * Helper.
 */
package hk.com.soldenex.unityandroidplugin;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {
    /**
     * Each test instance gets a fresh, fully set-up activity whose shadowed services the tests
     * configure.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void jobsAsUnityCallsThem() {
        // Build.SERIAL is overwritten so GetSerial has a known value to echo.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "SN42");
        // At the runner's default SDK level the intent carries a SoldeNexProvider content URI;
        // 0x10000001 is FLAG_ACTIVITY_NEW_TASK plus FLAG_GRANT_READ_URI_PERMISSION.
        assertEquals("HasPhoneFunc true, GetSerial SN42, IsConnectWifi false\nInstallApk content://hk.com.soldenex.unityandroidplugin.SoldeNexProvider"
                + "/external/Android/data/hk.com.soldenex.unityandroidplugin/update.apk#Intent;action=android.intent.action.INSTALL_PACKAGE;"
                + "type=application/vnd.android.package-archive;launchFlags=0x10000001;end", UnityExample.play("update.apk"));
        // Dropping SDK_INT to 23 makes InstallApk pass a plain file URI instead.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        assertTrue(UnityExample.play("update.apk").contains("InstallApk file:"));
    }

    @Test
    public void hasPhoneFuncForGsmOrCdma() {
        // Covers NONE, GSM, CDMA and SIP; only GSM and CDMA count as a phone.
        for (int type = PHONE_TYPE_NONE; type <= PHONE_TYPE_SIP; type++) {
            shadowOf(activity.getSystemService(TelephonyManager.class)).setPhoneType(type);
            assertEquals(type == PHONE_TYPE_GSM || type == PHONE_TYPE_CDMA, Helper.HasPhoneFunc(activity));
        }
    }

    @Test
    public void isConnectWifiWithAConnectedWifi() {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        // A network without NetworkInfo is added beside the connected Wi-Fi one, so the check must
        // cope with missing info.
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(8), null);
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(9),
                ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true));
        assertTrue(Helper.IsConnectWifi(activity));
    }
}
