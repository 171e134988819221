/*
 * Base for downstream messages: it fixes getDirection to DOWNSTREAM and leaves each subclass to
 * report its MessageType.
 */
package co.ronash.pushe.downstream;

import co.ronash.pushe.message.Message;
import co.ronash.pushe.message.MessageDirection;

public abstract class DownstreamMessage extends Message {

    @Override
    public MessageDirection getDirection() {
        return MessageDirection.DOWNSTREAM;
    }

    public abstract MessageType getType();
}
