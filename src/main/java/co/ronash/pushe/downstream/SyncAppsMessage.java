/*
 * Carries nothing but its SYNC_APPS type; the Factory ignores the payload and builds an empty
 * instance.
 */
package co.ronash.pushe.downstream;

import co.ronash.pushe.util.Payload;

public class SyncAppsMessage extends DownstreamMessage {

    @Override
    public MessageType getType() {
        return MessageType.SYNC_APPS;
    }

    public static class Factory extends MessageFactory {
        @Override
        public DownstreamMessage fromPayload(Payload payload) {
            return new SyncAppsMessage();
        }
    }
}
