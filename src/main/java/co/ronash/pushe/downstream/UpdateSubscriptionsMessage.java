/*
 * Represents a downstream request to add and remove subscriptions. The Factory first reads the
 * common message fields, then reads two string arrays from the payload, wraps each string in a
 * Subscription and stores the two lists through the setters. A list is left empty rather than null
 * when its array is absent, so consumers can iterate both lists without null checks.
 */
package co.ronash.pushe.downstream;

import co.ronash.pushe.Constants;
import co.ronash.pushe.subscription.Subscription;
import co.ronash.pushe.util.Payload;
import co.ronash.pushe.util.PayloadArray;

import java.util.ArrayList;
import java.util.List;

public class UpdateSubscriptionsMessage extends DownstreamMessage {
    private List<Subscription> subscriptions;
    private List<Subscription> unsubscriptions;

    public void setSubscriptions(List<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setUnsubscriptions(List<Subscription> unsubscriptions) {
        this.unsubscriptions = unsubscriptions;
    }

    @Override
    public MessageType getType() {
        return MessageType.UPDATE_SUBSCRIPTIONS;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public List<Subscription> getUnsubscriptions() {
        return unsubscriptions;
    }

    public static class Factory extends MessageFactory {
        @Override
        public DownstreamMessage fromPayload(Payload payload) {
            final UpdateSubscriptionsMessage msg = new UpdateSubscriptionsMessage();
            // The inherited fields are filled from the same payload before the two lists are
            // built.
            readCommonFields(msg, payload);
            final PayloadArray subscriptionsArray = payload.getArray(Constants.decode(""));
            final PayloadArray unsubscriptionsArray = payload.getArray(Constants.decode(""));

            final List<Subscription> subscriptions = new ArrayList<>();
            List<Subscription> unsubscribes = new ArrayList<>();
            // A missing array leaves its list empty. For example, a payload with three
            // subscriptions and no unsubscriptions yields lists of sizes 3 and 0.
            if (subscriptionsArray != null) {
                // Entries are added by index, so each list keeps the order of its source array.
                for (int i = 0; i < subscriptionsArray.size(); i++) {
                    subscriptions.add(new Subscription(subscriptionsArray.getString(i)));
                }
            }
            if (unsubscriptionsArray != null) {
                for (int i = 0; i < unsubscriptionsArray.size(); i++) {
                    unsubscribes.add(new Subscription(unsubscriptionsArray.getString(i)));
                }
            }
            msg.setSubscriptions(subscriptions);
            msg.setUnsubscriptions(unsubscribes);
            return msg;
        }
    }
}
