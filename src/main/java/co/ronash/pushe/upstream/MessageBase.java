/*
 * Base for upstream message factories. Each subclass turns a Payload back into an UpstreamMessage
 * through parse, and uses initMessage either to assign a new 15-character random id or to restore
 * the id stored in a payload.
 */
package co.ronash.pushe.upstream;

import co.ronash.pushe.Constants;
import co.ronash.pushe.message.Message;
import co.ronash.pushe.util.Payload;
import co.ronash.pushe.util.RandomUtils;

public abstract class MessageBase {

    public static String generateId() {
        return RandomUtils.randomString(15);
    }

    protected void initMessage(Message message) {
        message.setId(generateId());
    }

    protected void initMessage(Message message, Payload payload) {
        message.setId(payload.getString(Constants.decode(""), null));
    }

    public abstract UpstreamMessage parse(Payload payload);
}
