/*
 * An upstream notification with a title, a body and an optional priority. The Factory either
 * builds one from values with a new id, or rebuilds one from a stored payload through parse.
 * toPayload writes the fields back along with a timestamp taken at call time. The priority travels
 * as a string: it is written only when set, and parse turns it back into an Integer.
 */
package co.ronash.pushe.upstream;

import co.ronash.pushe.Constants;
import co.ronash.pushe.util.Payload;

public class NotificationMessage extends UpstreamMessage {
    private String title;
    private String body;
    private Integer priority;

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    @Override
    public Payload toPayload() {
        final Payload payload = super.toPayload();
        payload.put(Constants.decode(""), this.title);
        payload.put(Constants.decode(""), this.body);
        // Leaving out a null priority means parse finds the key missing and restores null.
        if (priority != null) {
            payload.put(Constants.decode(""), String.valueOf(priority));
        }
        payload.put(Constants.decode(""), String.valueOf(System.currentTimeMillis()));
        return payload;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public UpstreamType getType() {
        return UpstreamType.NOTIFICATION;
    }

    public static class Factory extends MessageBase {

        public NotificationMessage fromTokenAndBody(String title, String body, Integer priority) {
            NotificationMessage message = new NotificationMessage();
            initMessage(message);
            message.setTitle(title);
            message.setBody(body);
            message.setPriority(priority);
            return message;
        }

        @Override
        public UpstreamMessage parse(Payload payload) {
            NotificationMessage message = new NotificationMessage();
            initMessage(message, payload);
            message.setTitle(payload.getString(Constants.decode(""), ""));
            message.setBody(payload.getString(Constants.decode(""), ""));
            Integer priority = null;
            try {
                // A missing key returns the default passed here, which parseInt rejects. For
                // example, "3" gives 3, while "high" leaves the priority null.
                priority = Integer.parseInt(payload.getString(Constants.decode(""), ""));
            } catch (NumberFormatException ignored) {
                // a missing or malformed priority stays null
            }
            message.setPriority(priority);
            return message;
        }
    }
}
