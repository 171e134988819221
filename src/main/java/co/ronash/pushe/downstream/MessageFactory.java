/*
 * Base for builders that turn a Payload into a DownstreamMessage; readCommonFields copies the
 * shared id field for subclasses.
 */
package co.ronash.pushe.downstream;

import co.ronash.pushe.Constants;
import co.ronash.pushe.util.Payload;

public abstract class MessageFactory {

    protected void readCommonFields(DownstreamMessage message, Payload payload) {
        message.setId(payload.getStringValue(Constants.decode("")));
    }

    public abstract DownstreamMessage fromPayload(Payload payload);
}
