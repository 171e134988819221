/*
 * Carries no data beyond its VARIABLE_DEVICE_DATA type; the Factory discards the payload and
 * returns a fresh instance with no fields set.
 */
package co.ronash.pushe.downstream;

import co.ronash.pushe.util.Payload;

public class VariableDeviceDataMessage extends DownstreamMessage {
    @Override
    public MessageType getType() {
        return MessageType.VARIABLE_DEVICE_DATA;
    }

    public static class Factory extends MessageFactory {
        @Override
        public DownstreamMessage fromPayload(Payload payload) {
            return new VariableDeviceDataMessage();
        }
    }
}
