/*
 * Round-trips the upstream message factories through Payload: messages are built from a parsed
 * downstream message, a token and body, an empty payload, a context, an app list or wifi payloads,
 * turned into payloads and parsed back. Expected payloads come from the payload(...) helper of
 * DownstreamMessagesTest. Time-stamped values are compared to the clock with a 5000 ms tolerance.
 * A second test checks that each UpstreamType is found again from its wire value and that an
 * unknown value gives null.
 */
package co.ronash.pushe.upstream;

import static co.ronash.pushe.downstream.DownstreamMessagesTest.payload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import co.ronash.pushe.downstream.SyncAppsMessage;
import co.ronash.pushe.info.AppInfo;
import co.ronash.pushe.upstream.UpstreamMessage.UpstreamType;
import co.ronash.pushe.util.Payload;
import co.ronash.pushe.util.PayloadArray;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Every payload key is Constants.decode(""), that is "": a payload keeps only the last value put.
@RunWith(RobolectricTestRunner.class)
public class UpstreamMessagesTest {

    @Test
    public void factoriesBuildPayloadsAndParseThemBack() {
        // Taken before any factory runs, so time stamps written during the test are at or after it
        // and within the 5000 ms tolerance.
        long now = System.currentTimeMillis();
        Payload delivery = new DeliveryMessage.DeliveryFactory()
                .fromMessage(new SyncAppsMessage.Factory().fromPayload(payload("d1"))).toPayload();
        assertEquals(now, Long.parseLong(delivery.getStringValue("")), 5000);
        // Parsing the delivery payload through the factory registered for UpstreamType.DELIVERY
        // must give back the id value the payload holds.
        assertEquals(delivery.get(""), UpstreamType.DELIVERY.getFactory().parse(delivery).getId());
        Payload notification = new NotificationMessage.Factory().fromTokenAndBody("T", "B", 5).toPayload();
        assertEquals(now, Long.parseLong(notification.getStringValue("")), 5000);
        assertEquals("n1", new NotificationMessage.Factory().parse(payload("n1")).getId());
        // A message built from an empty Payload still gets a generated 15-character id; the
        // register message below is checked for the same length.
        assertEquals(15, new RefactoredUpstreamMessage.Factory().fromMessage(new Payload()).getStringValue("").length());
        assertEquals("u1", new RefactoredUpstreamMessage.Factory().parse(payload("u1")).getId());
        RegisterMessage register = new RegisterMessage.Factory().fromContext(RuntimeEnvironment.getApplication());
        assertEquals(payload(""), register.toPayload());
        assertEquals(15, register.getId().length());
        assertEquals("r1", new RegisterMessage.Factory().parse(payload("r1")).getId());
        assertEquals(payload("true"), new OpenAppMessage.Factory().parse(payload("true")).toPayload());

        PayloadArray apps = new PayloadArray();
        apps.add(payload("app"));
        // fromApps gets null as its first argument; its payload must equal the helper's payload
        // around a one-element PayloadArray, and parsing it again must give an equal payload.
        Payload syncApps = new SyncAppsUpstreamMessage.Factory()
                .fromApps(null, Arrays.asList(AppInfo.fromPayload(payload("app")))).toPayload();
        assertEquals(payload(apps), syncApps);
        assertEquals(syncApps, new SyncAppsUpstreamMessage.Factory().parse(syncApps).toPayload());

        PayloadArray wifis = new PayloadArray();
        wifis.add(payload("w1"));
        wifis.add(payload("w2"));
        // Same round trip with two wifi payloads; order is kept, since the array built by hand
        // must match.
        Payload wifiList = new WifiListUpstreamMessage.Factory().fromPayloads(wifis).toPayload();
        assertEquals(payload(wifis), wifiList);
        assertEquals(wifiList, new WifiListUpstreamMessage.Factory().parse(wifiList).toPayload());
    }

    @Test
    public void fromValueMapsWireValues() {
        // Each constant must map back to itself, so no two constants share a wire value; 99 must
        // match none and give null.
        for (UpstreamType type : UpstreamType.values()) {
            assertSame(type, UpstreamType.fromValue(type.getValue()));
        }
        assertNull(UpstreamType.fromValue(99));
    }
}
