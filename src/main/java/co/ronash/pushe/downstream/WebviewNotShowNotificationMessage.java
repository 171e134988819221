/*
 * A webview downstream message that carries one key-value pair of strings. The Factory reads the
 * common message fields first, then takes the key and the value from two payload entries.
 */
package co.ronash.pushe.downstream;

import co.ronash.pushe.Constants;
import co.ronash.pushe.util.Payload;

public class WebviewNotShowNotificationMessage extends WebviewMessage {
    private String key;
    private String value;

    @Override
    public MessageType getType() {
        return MessageType.WEBVIEW_NOT_SHOW_NOTIFICATION;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static class Factory extends MessageFactory {
        @Override
        public DownstreamMessage fromPayload(Payload payload) {
            final WebviewNotShowNotificationMessage message = new WebviewNotShowNotificationMessage();
            readCommonFields(message, payload);
            // Read with getStringValue, which takes no default, unlike the getString calls in the
            // other factories.
            message.key = payload.getStringValue(Constants.decode(""));
            message.value = payload.getStringValue(Constants.decode(""));
            return message;
        }
    }
}
