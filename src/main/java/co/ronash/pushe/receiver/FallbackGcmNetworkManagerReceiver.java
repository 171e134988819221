/*
 * On any broadcast it receives, it asks the FallbackTaskManager for the application context to
 * process its tasks, without reading the intent.
 */
package co.ronash.pushe.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.ronash.pushe.task.scheduler.fallback.FallbackTaskManager;

public class FallbackGcmNetworkManagerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        FallbackTaskManager.getInstance(context.getApplicationContext()).processTasks();
    }
}
