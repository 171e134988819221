/*
 * Carries nothing beyond its WIFI_LIST type; the Factory ignores the payload and returns an empty
 * instance.
 */
package co.ronash.pushe.downstream;

import co.ronash.pushe.util.Payload;

public class WifiListMessage extends DownstreamMessage {

    @Override
    public MessageType getType() {
        return MessageType.WIFI_LIST;
    }

    public static class Factory extends MessageFactory {
        @Override
        public DownstreamMessage fromPayload(Payload payload) {
            return new WifiListMessage();
        }
    }
}
