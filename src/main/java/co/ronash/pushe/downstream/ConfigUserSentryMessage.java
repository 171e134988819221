/*
 * Holds a downstream config message with a string setting and a percentage. The nested Factory
 * fills both from a Payload: the string defaults to empty and the percentage defaults to 100, and
 * any percentage outside 0 to 100 is reset to 100.
 */
package co.ronash.pushe.downstream;

import co.ronash.pushe.Constants;
import co.ronash.pushe.util.Payload;

public class ConfigUserSentryMessage extends DownstreamMessage {
    private String userSentry;
    private int percentage;

    @Override
    public MessageType getType() {
        return MessageType.CONFIG_USER_SENTRY;
    }

    public String getUserSentry() {
        return userSentry;
    }

    public int getPercentage() {
        return percentage;
    }

    public static class Factory extends MessageFactory {
        @Override
        public DownstreamMessage fromPayload(Payload payload) {
            final ConfigUserSentryMessage message = new ConfigUserSentryMessage();
            message.userSentry = payload.getString(Constants.decode(""), "");
            // A missing key yields 100. The bounds checked below are inclusive, so 0 and 100 are
            // kept as read, while 150 or -5 become 100.
            message.percentage = payload.getInt(Constants.decode(""), 100);
            // Out-of-range percentages fall back to 100
            if (message.percentage > 100 || message.percentage < 0) {
                message.percentage = 100;
            }
            return message;
        }
    }
}
