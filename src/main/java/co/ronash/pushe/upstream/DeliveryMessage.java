/*
 * An upstream acknowledgement that names a downstream message by a token. The DeliveryFactory
 * builds one either from a received downstream message, using that message's id as the token, or
 * from a stored payload. toPayload adds the token, a fixed value and a timestamp to the base
 * payload.
 */
package co.ronash.pushe.upstream;

import co.ronash.pushe.Constants;
import co.ronash.pushe.downstream.DownstreamMessage;
import co.ronash.pushe.util.Payload;

public class DeliveryMessage extends UpstreamMessage {
    private String token;

    @Override
    public Payload toPayload() {
        final Payload payload = super.toPayload();
        payload.put(Constants.decode(""), token);
        payload.put(Constants.decode(""), Constants.decode(""));
        // The timestamp is taken when the payload is built, not when the message is created, so
        // serializing the same message again gives a later time.
        payload.put(Constants.decode(""), String.valueOf(System.currentTimeMillis()));
        return payload;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public UpstreamType getType() {
        return UpstreamType.DELIVERY;
    }


    public static class DeliveryFactory extends MessageBase {
        public DeliveryMessage fromMessage(DownstreamMessage message) {
            return fromToken(message.getId());
        }

        public DeliveryMessage fromPayload(Payload payload) {
            DeliveryMessage message = new DeliveryMessage();
            initMessage(message, payload);
            message.setToken(payload.getStringValue(Constants.decode("")));
            return message;
        }

        /**
         * Gives the message a new random id, whereas fromPayload restores the id stored in the
         * payload.
         */
        public DeliveryMessage fromToken(String token) {
            DeliveryMessage message = new DeliveryMessage();
            initMessage(message);
            message.setToken(token);
            return message;
        }

        @Override
        public UpstreamMessage parse(Payload payload) {
            return fromPayload(payload);
        }
    }
}
