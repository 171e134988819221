/*
 * Reports the app id, which is the package name of the context it was built with.
 */
package co.ronash.pushe.info;

import android.content.Context;

public class AppInfoProvider {
    private Context context;

    public AppInfoProvider(Context context) {
        this.context = context;
    }

    public String getAppId() {
        return context.getPackageName();
    }
}
