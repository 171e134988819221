// Stand-in for the B4A Phone library's Phone: data state, settings and SDK version from Android, the browser intent.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {

    public static String GetDataState() {
        TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        switch (tm.getDataState()) {
        case TelephonyManager.DATA_CONNECTED:
            return "CONNECTED";
        case TelephonyManager.DATA_CONNECTING:
            return "CONNECTING";
        case TelephonyManager.DATA_DISCONNECTED:
            return "DISCONNECTED";
        case TelephonyManager.DATA_SUSPENDED:
            return "SUSPENDED";
        default:
            return "UNKNOWN";
        }
    }

    public static String GetSettings(String setting) {
        String s = Settings.Secure.getString(BA.applicationContext.getContentResolver(), setting);
        return s == null ? "" : s;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class PhoneIntents {

        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
