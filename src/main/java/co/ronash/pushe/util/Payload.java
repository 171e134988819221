/*
 * String-keyed map with typed getters. A missing or null value gives the default, and a present
 * value is converted with String.valueOf or cast.
 */
package co.ronash.pushe.util;

import java.util.HashMap;

public class Payload extends HashMap<String, Object> {

    public String getString(String key, String def) {
        Object value = get(key);
        return value == null ? def : String.valueOf(value);
    }

    public String getStringValue(String key) {
        return getString(key, null);
    }

    public int getInt(String key) {
        // With no default, a missing key throws NumberFormatException, because
        // String.valueOf(null) yields the text "null".
        return Integer.parseInt(String.valueOf(get(key)));
    }

    public int getInt(String key, int def) {
        return get(key) == null ? def : getInt(key);
    }

    public PayloadArray getArray(String key) {
        return (PayloadArray) get(key);
    }

    public PayloadArray getArray(String key, PayloadArray def) {
        PayloadArray array = getArray(key);
        return array == null ? def : array;
    }
}
