/*
 * Runs as a foreground service that shows a minimal low-priority notification. Each start command
 * calls startForeground with id 1001 and returns START_STICKY. After killing the process, the
 * system may recreate the service and call onStartCommand again, possibly with a null intent,
 * which is never read here.
 */
package com.zennevan.dsgroupandroid.service;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.zennevan.R;

public class KeepAliveService extends Service {

    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, createForegroundNotification());
        // 返回 START_STICKY 表示系统会尽量在被杀后自动重启它
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Notification createForegroundNotification() {
        String channelId = "keep_alive_channel";

        // Channels exist only on API 26 and above, where a notification without a registered
        // channel is not shown. IMPORTANCE_LOW keeps it from making sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "后台服务",
                    NotificationManager.IMPORTANCE_LOW
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        return new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.logoyh)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }
}
