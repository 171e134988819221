/*
 * Keeps a client id in the private preferences file pushe_client_config, creating it on the first
 * request.
 */
package co.ronash.pushe;

import android.content.Context;
import android.content.SharedPreferences;

import co.ronash.pushe.util.RandomUtils;

public class ClientConfig {
    private SharedPreferences prefs;

    private ClientConfig(Context context) {
        prefs = context.getSharedPreferences("pushe_client_config", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper, but every wrapper reads the same file and so sees the same
     * id.
     */
    public static ClientConfig getInstance(Context context) {
        return new ClientConfig(context);
    }

    // The client id is made once and kept for the life of the installation
    public String getClientId() {
        String clientId = prefs.getString("client_id", null);
        if (clientId == null) {
            clientId = RandomUtils.randomString(20);
            prefs.edit().putString("client_id", clientId).apply();
        }
        return clientId;
    }
}
