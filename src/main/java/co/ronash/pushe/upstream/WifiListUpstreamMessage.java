/*
 * An upstream message holding a list of raw payload entries. fromPayloads copies the entries of a
 * PayloadArray into a new list under a fresh id, toPayload packs them back into one array, and
 * parse restores them from a stored payload together with the stored id.
 */
package co.ronash.pushe.upstream;

import co.ronash.pushe.Constants;
import co.ronash.pushe.util.Payload;
import co.ronash.pushe.util.PayloadArray;

import java.util.ArrayList;
import java.util.List;

public class WifiListUpstreamMessage extends UpstreamMessage {
    private List<Payload> wifiList;

    public void setWifiList(List<Payload> wifiList) {
        this.wifiList = wifiList;
    }

    @Override
    public Payload toPayload() {
        PayloadArray wifiArray = new PayloadArray();
        // A null list is written as an empty array, so the key is present every time the message
        // is serialized.
        if (wifiList != null) {
            for (int i = 0; i < wifiList.size(); i++) {
                wifiArray.add(wifiList.get(i));
            }
        }
        final Payload payload = super.toPayload();
        payload.put(Constants.decode(""), wifiArray);
        return payload;
    }

    @Override
    public UpstreamType getType() {
        return UpstreamType.WIFI_LIST;
    }

    public static class Factory extends MessageBase {
        public WifiListUpstreamMessage fromPayloads(PayloadArray wifiList) {
            WifiListUpstreamMessage message = new WifiListUpstreamMessage();
            initMessage(message);

            if (message.wifiList == null) {
                message.wifiList = new ArrayList<>();
            }
            // The argument must not be null. Its entries are copied into the message's own list,
            // so later changes to the array do not change the message.
            for (int i = 0; i < wifiList.size(); i++) {
                message.wifiList.add(wifiList.getPayload(i));
            }
            return message;
        }

        @Override
        public UpstreamMessage parse(Payload payload) {
            WifiListUpstreamMessage message = new WifiListUpstreamMessage();
            initMessage(message, payload);
            PayloadArray wifisPayloads = payload.getArray(Constants.decode(""), null);
            // Without the array, the list stays null, and toPayload then writes it as an empty
            // array.
            if (wifisPayloads != null) {
                List<Payload> wifis = new ArrayList<>();
                for (int i = 0; i < wifisPayloads.size(); i++) {
                    wifis.add(wifisPayloads.getPayload(i));
                }
                message.setWifiList(wifis);
            }
            return message;
        }
    }
}
