package com.xp.im.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;

/**
 * Network and boot broadcasts for the chat service. A connectivity change is passed to every
 * registered handler (XXService adds itself while it runs); a boot broadcast starts the service
 * with the boot action, which logs in again with the stored account.
 */
public class XXBroadcastReceiver extends BroadcastReceiver {
    public static final String BOOT_COMPLETED_ACTION = "com.way.action.BOOT_COMPLETED";

    public static ArrayList<EventHandler> mListeners = new ArrayList<EventHandler>();

    public interface EventHandler {
        void onNetChange();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            for (EventHandler handler : new ArrayList<EventHandler>(mListeners)) {
                handler.onNetChange();
            }
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            Intent serviceIntent = new Intent(context, XXService.class);
            serviceIntent.setAction(BOOT_COMPLETED_ACTION);
            context.startService(serviceIntent);
        }
    }
}
