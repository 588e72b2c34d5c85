/*
 * Static helpers that a host Activity calls for device tasks: opening the package installer on an
 * APK saved in the app's external files directory, telling whether the device has GSM or CDMA
 * telephony, reading the build serial, and checking whether any Wi‑Fi network is connected. The
 * methods share no state and can be called in any order.
 */
package hk.com.soldenex.unityandroidplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;

public class Helper {
    public static void InstallApk(Activity activity, String path) {
        Intent intent = new Intent();
        File file = new File(activity.getExternalFilesDir(null), path);
        // Up to API 23 the installer gets a file URI directly; later versions get a URI from
        // SoldeNexProvider under the given authority, plus read permission so the installer can
        // open it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M){
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            Uri apkUri = SoldeNexProvider.getUriForFile(activity.getApplicationContext(), "hk.com.soldenex.unityandroidplugin.SoldeNexProvider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }

    public static boolean HasPhoneFunc(Activity activity) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
            // Only GSM and CDMA count as phone support; any other type, or any exception such as a
            // missing service, falls through to false.
            switch (telephonyManager.getPhoneType()) {
                case TelephonyManager.PHONE_TYPE_GSM:
                case TelephonyManager.PHONE_TYPE_CDMA:
                    return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static String GetSerial() {
        return Build.SERIAL;
    }

    public static boolean IsConnectWifi(Activity activity) {
        // Bit 0 records whether a connected Wi‑Fi network was seen; it stays 0 unless one is
        // found.
        int cnx = 0;
        try {
            ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                cnx = (mWifi.isConnected()? 1 : 0);
            } else {
                // check all networks
                Network[] networks = connManager.getAllNetworks();

                for (int i = 0; i < networks.length; i++) {
                    NetworkInfo netinfo = connManager.getNetworkInfo(networks[i]);
                    if (netinfo != null && netinfo.getType() == ConnectivityManager.TYPE_WIFI) {

                        // OR-ing keeps one connected Wi‑Fi network decisive: for networks
                        // [cellular, Wi‑Fi down, Wi‑Fi up], cnx goes 0, 0, 1.
                        cnx = cnx | (netinfo.isConnected() ? 1 : 0); // check cnx not connect in 3G
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // After an exception the method still returns whatever cnx held at that point.
            ex.printStackTrace();
        }
        return ((cnx & 1) != 0);
    }
}
