/*
 * List counterpart of Payload; getString gives the text "null" for a null element.
 */
package co.ronash.pushe.util;

import java.util.ArrayList;

public class PayloadArray extends ArrayList<Object> {

    public Payload getPayload(int index) {
        return (Payload) get(index);
    }

    public String getString(int index) {
        return String.valueOf(get(index));
    }
}
