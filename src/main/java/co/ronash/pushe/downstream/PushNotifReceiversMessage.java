/*
 * Carries no data beyond its type, so the type alone is the signal; the Factory ignores the
 * payload and returns a new empty instance.
 */
package co.ronash.pushe.downstream;

import co.ronash.pushe.util.Payload;

public class PushNotifReceiversMessage extends DownstreamMessage {

    @Override
    public MessageType getType() {
        return MessageType.SEND_PUSH_NOTIF_RECEIVERS;
    }

    public static class Factory extends MessageFactory {
        @Override
        public DownstreamMessage fromPayload(Payload payload) {
            return new PushNotifReceiversMessage();
        }
    }
}
