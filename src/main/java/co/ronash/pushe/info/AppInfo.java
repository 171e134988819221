/*
 * Wraps a Payload without copying it: toPayload returns the very map passed to fromPayload, so an
 * edit to either shows in both.
 */
package co.ronash.pushe.info;

import co.ronash.pushe.util.Payload;

public class AppInfo {
    private final Payload payload;

    private AppInfo(Payload payload) {
        this.payload = payload;
    }

    public static AppInfo fromPayload(Payload payload) {
        return new AppInfo(payload);
    }

    public Payload toPayload() {
        return payload;
    }
}
