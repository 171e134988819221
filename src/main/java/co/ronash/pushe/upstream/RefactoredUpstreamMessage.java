/*
 * An upstream message with no fields of its own, used by the three device-data types and the
 * refactored type in UpstreamType. parse rebuilds one that holds only the id stored in the
 * payload.
 */
package co.ronash.pushe.upstream;

import co.ronash.pushe.Constants;
import co.ronash.pushe.util.Payload;

public class RefactoredUpstreamMessage extends UpstreamMessage {

    @Override
    public UpstreamType getType() {
        return UpstreamType.REFACTORED_UPSTREAM;
    }

    public static class Factory extends MessageBase {

        // Stamps a freshly generated message id into the given payload
        public Payload fromMessage(Payload payload) {
            // This temporary message exists only to get an id from initMessage and is discarded
            // afterwards.
            UpstreamMessage newMessage = new RefactoredUpstreamMessage();
            initMessage(newMessage);
            payload.put(Constants.decode(""), newMessage.getId());
            return payload;
        }

        @Override
        public UpstreamMessage parse(Payload payload) {
            RefactoredUpstreamMessage message = new RefactoredUpstreamMessage();
            initMessage(message, payload);

            return message;
        }
    }
}
