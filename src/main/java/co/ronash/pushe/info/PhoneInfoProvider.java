/*
 * Reads device identity: the secure Android ID through the stored context's content resolver, and
 * the brand and model from Build, while getPhoneInfo returns a new default PhoneInfo.
 */
package co.ronash.pushe.info;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PhoneInfoProvider {
    private Context context;

    public PhoneInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Needs the context given to the constructor, since the ID is read through its content
     * resolver.
     */
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public PhoneInfo getPhoneInfo() {
        return new PhoneInfo();
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }
}
