/*
 * Reports whether the calling process or this app holds a permission, by comparing
 * checkCallingOrSelfPermission with PERMISSION_GRANTED.
 */
package co.ronash.pushe.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class Permissions {

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
