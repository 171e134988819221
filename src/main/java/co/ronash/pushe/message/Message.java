/*
 * Base message holding an id; toPayload starts a new Payload with that id as its one entry, and
 * subclasses report their direction.
 */
package co.ronash.pushe.message;

import co.ronash.pushe.Constants;
import co.ronash.pushe.util.Payload;

public abstract class Message {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public abstract MessageDirection getDirection();

    public Payload toPayload() {
        final Payload payload = new Payload();
        payload.put(Constants.decode(""), id);
        return payload;
    }
}
