/*
 * An upstream message holding a boolean flag, an optional package name and an optional extra
 * string. toPayload writes the flag as "true" or "false" and adds the other two fields only when
 * they are non-null. The Factory's fromPayload reverses this, and parse delegates to it.
 */
package co.ronash.pushe.upstream;

import co.ronash.pushe.Constants;
import co.ronash.pushe.util.Payload;

public class OpenAppMessage extends UpstreamMessage {
    private boolean openAppFlag;
    private String packageName;
    private String extra;

    @Override
    public Payload toPayload() {
        final Payload payload = super.toPayload();
        payload.put(Constants.decode(""), String.valueOf(this.openAppFlag));
        if (packageName != null) {
            payload.put(Constants.decode(""), packageName);
        }
        if (extra != null) {
            payload.put(Constants.decode(""), extra);
        }
        return payload;
    }

    @Override
    public UpstreamType getType() {
        return UpstreamType.OPEN_APP;
    }

    public static class Factory extends MessageBase {

        public OpenAppMessage fromPayload(Payload payload) {
            OpenAppMessage message = new OpenAppMessage();
            initMessage(message, payload);
            // Only the exact string "true" sets the flag. A missing key, "TRUE" or any other text
            // leaves it false.
            message.openAppFlag = "true".equals(payload.getString(Constants.decode(""), "false"));
            message.packageName = payload.getString(Constants.decode(""), null);
            message.extra = payload.getStringValue(Constants.decode(""));
            return message;
        }

        @Override
        public UpstreamMessage parse(Payload payload) {
            return fromPayload(payload);
        }
    }
}
