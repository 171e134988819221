/*
 * Checks that several downstream message factories build their messages from payloads. Each
 * payload holds one value, so one value feeds every field a factory reads. The sentry message
 * clamps its percentage, the subscription message fills both lists from one array, and five more
 * factories must produce their message type and the downstream direction from an empty payload.
 */
package co.ronash.pushe.downstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import co.ronash.pushe.message.MessageDirection;
import co.ronash.pushe.util.Payload;
import co.ronash.pushe.util.PayloadArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Every payload key is Constants.decode(""), that is "": each field reads the one value.
@RunWith(RobolectricTestRunner.class)
public class DownstreamMessagesTest {

    public static Payload payload(Object value) {
        Payload p = new Payload();
        p.put("", value);
        return p;
    }

    private static ConfigUserSentryMessage sentry(Payload payload) {
        return (ConfigUserSentryMessage) new ConfigUserSentryMessage.Factory().fromPayload(payload);
    }

    @Test
    public void factoriesReadMessagesFromPayloads() {
        assertEquals(42, sentry(payload(42)).getPercentage());
        assertEquals("42", sentry(payload(42)).getUserSentry());
        // Values above 100, below 0, or missing all give a percentage of 100.
        assertEquals(100, sentry(payload(150)).getPercentage());
        assertEquals(100, sentry(payload(-1)).getPercentage());
        assertEquals(100, sentry(new Payload()).getPercentage());

        PayloadArray topics = new PayloadArray();
        topics.add("news");
        topics.add("sport");
        UpdateSubscriptionsMessage update = (UpdateSubscriptionsMessage)
                new UpdateSubscriptionsMessage.Factory().fromPayload(payload(topics));
        // The one array serves as both the subscription and the unsubscription list, so each list
        // has both topics; an empty payload leaves both lists empty.
        assertEquals(2, update.getSubscriptions().size());
        assertEquals(2, update.getUnsubscriptions().size());
        update = (UpdateSubscriptionsMessage) new UpdateSubscriptionsMessage.Factory().fromPayload(new Payload());
        assertEquals(0, update.getSubscriptions().size() + update.getUnsubscriptions().size());

        WebviewNotShowNotificationMessage webview = (WebviewNotShowNotificationMessage)
                new WebviewNotShowNotificationMessage.Factory().fromPayload(payload("k"));
        assertEquals("k", webview.getId());
        assertEquals("k", webview.getKey());

        // Factories and expected types are paired by index, so the two arrays must keep the same
        // order and length.
        MessageFactory[] factories = {new PushNotifReceiversMessage.Factory(), new SyncAppsMessage.Factory(),
                new UserInputMessage.Factory(), new VariableDeviceDataMessage.Factory(), new WifiListMessage.Factory()};
        MessageType[] types = {MessageType.SEND_PUSH_NOTIF_RECEIVERS, MessageType.SYNC_APPS,
                MessageType.USER_INPUT, MessageType.VARIABLE_DEVICE_DATA, MessageType.WIFI_LIST};
        for (int i = 0; i < types.length; i++) {
            DownstreamMessage message = factories[i].fromPayload(new Payload());
            assertSame(types[i], message.getType());
            assertSame(MessageDirection.DOWNSTREAM, message.getDirection());
        }
    }
}
