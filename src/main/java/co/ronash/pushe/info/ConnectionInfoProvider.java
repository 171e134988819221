/*
 * Returns a new, empty ConnectionInfo on each call; the context passed to the constructor is not
 * kept.
 */
package co.ronash.pushe.info;

import android.content.Context;

public class ConnectionInfoProvider {

    public ConnectionInfoProvider(Context context) {
    }

    public ConnectionInfo getConnectionInfo() {
        return new ConnectionInfo();
    }
}
