/*
 * Carries nothing beyond its USER_INPUT type; the Factory ignores the payload and returns a new
 * empty instance.
 */
package co.ronash.pushe.downstream;

import co.ronash.pushe.util.Payload;

public class UserInputMessage extends DownstreamMessage {
    @Override
    public MessageType getType() {
        return MessageType.USER_INPUT;
    }

    public static class Factory extends MessageFactory {
        @Override
        public DownstreamMessage fromPayload(Payload payload) {
            return new UserInputMessage();
        }
    }
}
