package co.ronash.pushe;

import android.util.Base64;

public class Constants {

    // Strings of the library are kept Base64-encoded in the code
    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT));
    }
}
