/*
 * Runs as a foreground service with an ongoing notification, which keeps the app's process running
 * while the service lives. It offers no binding.
 */
package com.valdavex.onlinelib.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

public class KeepAppAliveService extends Service {

    private String mNotificationId = "keepAppAliveId";
    private String mNotificationName = "Keep app alive";

    @Override
    public void onCreate() {
        super.onCreate();
        // Called in onCreate, so the notification appears as soon as the service is created. The
        // first argument is the notification's id.
        startForeground(1, getNotification());
    }

    private Notification getNotification() {
        Notification.Builder builder;
        NotificationManager notificationManager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O onward a notification must name a channel. The same id is used for
            // the channel created below.
            builder = new Notification.Builder(this, mNotificationId);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(AppUtils.getAppIconId()).setContentTitle("课堂进行中");

        try {
            // Tapping the notification opens the app's launcher activity, which is looked up by
            // class name through reflection. FLAG_IMMUTABLE is passed only from API 23, where it
            // exists. Any exception leaves the notification with no tap action.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, Class.forName(ActivityUtils.getLauncherActivity(AppUtils.getAppPackageName()))), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not add a second channel, so this
            // step can run on every build.
            NotificationChannel channel = new NotificationChannel(mNotificationId, mNotificationName, NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        return builder.build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
