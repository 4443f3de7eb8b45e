/*
 * Takes push message text and extras from the "message" and "extras" string extras, logs the
 * message and hands both to handlePushMessage. Null intents are skipped. START_NOT_STICKY means
 * the system won't recreate the service after a kill unless new start intents are pending.
 */
package com.zennevan.dsgroupandroid.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class PushProcessService extends Service {

    private static final String TAG = "PushProcessService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String message = intent.getStringExtra("message");
            String extras = intent.getStringExtra("extras");
            Log.d(TAG, "服务处理推送消息: " + message);
            handlePushMessage(message, extras);
        }
        return START_NOT_STICKY;
    }

    private void handlePushMessage(String message, String extras) {
    }
}
