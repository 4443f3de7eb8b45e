package com.zennevan.dsgroupandroid.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennevan.dsgroupandroid.App;

/**
 * The daily 06:00 alarm set by the splash screen: the next start reloads the user's role from the
 * server.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("alarm".equals(intent.getAction()) && App.getAppComponent() != null) {
            App.getAppComponent().getUserPrefs().saveIsRefreshType(true);
        }
    }
}
