/*
 * An upstream message carrying a list of AppInfo entries. toPayload turns each entry into a nested
 * payload inside one array, and parse reverses that with AppInfo.fromPayload. fromApps wraps a
 * list supplied by the caller under a new id.
 */
package co.ronash.pushe.upstream;

import android.content.Context;

import co.ronash.pushe.Constants;
import co.ronash.pushe.info.AppInfo;
import co.ronash.pushe.util.Payload;
import co.ronash.pushe.util.PayloadArray;

import java.util.ArrayList;
import java.util.List;

public class SyncAppsUpstreamMessage extends UpstreamMessage {
    private List<AppInfo> apps;

    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
    }

    @Override
    public Payload toPayload() {
        PayloadArray appArray = new PayloadArray();
        // A null list is written as an empty array, so the key is present in every payload this
        // method builds.
        if (apps != null) {
            for (AppInfo app : apps) {
                appArray.add(app.toPayload());
            }
        }
        final Payload payload = super.toPayload();
        payload.put(Constants.decode(""), appArray);
        return payload;
    }

    @Override
    public UpstreamType getType() {
        return UpstreamType.SYNC_APPS;
    }


    public static class Factory extends MessageBase {

        public SyncAppsUpstreamMessage fromApps(Context context, List<AppInfo> apps) {
            final SyncAppsUpstreamMessage message = new SyncAppsUpstreamMessage();
            initMessage(message);
            // The caller's list reference is stored as given, so later changes to that list show
            // up in the next toPayload.
            message.setApps(apps);
            return message;
        }

        @Override
        public UpstreamMessage parse(Payload payload) {
            final SyncAppsUpstreamMessage message = new SyncAppsUpstreamMessage();
            initMessage(message, payload);
            PayloadArray appsArray = payload.getArray(Constants.decode(""), null);
            // Without the array, the apps list stays null, and toPayload then writes it as an
            // empty array.
            if (appsArray != null) {
                List<AppInfo> apps = new ArrayList<>();
                for (int i = 0; i < appsArray.size(); i++) {
                    apps.add(AppInfo.fromPayload(appsArray.getPayload(i)));
                }
                message.setApps(apps);
            }
            return message;
        }
    }
}
