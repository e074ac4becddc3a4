/*
 * Tracks the bound XXService. On connect it stores the service in MainActivity's static xxService;
 * if the activity is rebinding, it calls backForentLogin once and clears the flag. On disconnect
 * it unregisters the status callback and clears the static field.
 */
package com.xp.im.ui.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.xp.im.service.XXService;

class MainServiceConnection implements ServiceConnection {

    final MainActivity activity;

    MainServiceConnection(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        MainActivity.xxService = ((XXService.XXBinder) service).getService();
        if (MainActivity.xxService != null) {
            if (activity.isRebinding) {
                MainActivity.xxService.backForentLogin();
                activity.isRebinding = false;
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        MainActivity.xxService.unRegisterConnectionStatusCallback();
        MainActivity.xxService = null;
    }
}
