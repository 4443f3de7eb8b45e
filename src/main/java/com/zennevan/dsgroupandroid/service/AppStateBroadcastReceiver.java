/*
 * Tracks whether the app is in the background using two custom broadcast actions. A background
 * broadcast sets a static flag and saves the current time under "last_background_time" in the
 * "app_state" preferences. A foreground broadcast sends "ACTION_REFRESH_AFTER_BACKGROUND" only if
 * the flag was set, then clears it. The flag is static, so it is shared by every receiver instance
 * in the process and can be read or reset through the static methods.
 */
package com.zennevan.dsgroupandroid.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class AppStateBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_APP_BACKGROUND = "com.example.APP_BACKGROUND";
    public static final String ACTION_APP_FOREGROUND = "com.example.APP_FOREGROUND";

    private static boolean inBackground = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_APP_BACKGROUND.equals(action)) {
            inBackground = true;
            Log.d("AppState", "广播：应用进入后台");
            saveBackgroundTime(context);
        } else if (ACTION_APP_FOREGROUND.equals(action)) {
            // The previous state is captured before the flag is cleared, so a foreground broadcast
            // that was not preceded by a background one sends no refresh.
            boolean wasInBackground = inBackground;
            Log.d("AppState", "广播：应用回到前台，之前是否在后台：" + wasInBackground);
            if (wasInBackground) {
                sendRefreshBroadcast(context);
            }
            inBackground = false;
        }
    }

    private void saveBackgroundTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app_state", Context.MODE_PRIVATE);
        sp.edit().putLong("last_background_time", System.currentTimeMillis()).apply();
    }

    private void sendRefreshBroadcast(Context context) {
        Intent refreshIntent = new Intent("ACTION_REFRESH_AFTER_BACKGROUND");
        context.sendBroadcast(refreshIntent);
    }
    
    /**
     * 外部可调用此方法重置后台状态
     */
    public static void resetBackgroundState() {
        inBackground = false;
    }
    
    /**
     * 获取当前是否在后台
     */
    public static boolean isInBackground() {
        return inBackground;
    }
}
