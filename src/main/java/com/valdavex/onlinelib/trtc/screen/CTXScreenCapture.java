/*
 * Obtains screen-capture (media projection) consent and keeps the resulting projection inside a
 * foreground service. The nested activity asks the system for consent. On approval it starts the
 * nested service with the result code and data Intent. The service turns these into a
 * MediaProjection and passes it, or null on any failure, to c.a(...).a. The activity keeps the
 * MediaProjectionManager in a static field that the service reads later, so the activity's
 * onCreate must run before the service's onStartCommand.
 */
package com.valdavex.onlinelib.trtc.screen;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Window;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.utils.L;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.screencapture.c;

public class CTXScreenCapture {
        public static class CTXScreenCaptureAssistantActivity extends Activity {
            private static final int REQUEST_CODE = 100;
            private static final String TAG = "CTXScreenCaptureAssistantActivity";

            /**
             * Static so that the service, a separate component, can reuse it. It stays null until
             * an instance of this activity has been created.
             */
            private static MediaProjectionManager mMediaProjectionManager;

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                TXCLog.i(TAG, "onCreate " + this);
                requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题栏
                mMediaProjectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(
                        Context.MEDIA_PROJECTION_SERVICE);
                Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();

                // If the consent screen cannot be launched, null is reported at once and the
                // activity closes, so the flow never waits for a result that cannot arrive.
                try {
                    startActivityForResult(captureIntent, REQUEST_CODE);
                } catch (Exception e) {
                    TXCLog.e(TAG, "start permission activity failed. " + e);
                    c.a(this).a((MediaProjection) null);
                    finish();
                }
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                TXCLog.i(TAG, "onActivityResult " + this);
                // On approval the activity stays open, and the service's onStartCommand finishes
                // it after trying to build the projection. Any other result code, including the
                // user cancelling, reports null and closes the activity here.
                if (resultCode == Activity.RESULT_OK) {
                    CScreenRecordService.startService(resultCode, data);

                } else {
                    c.a(this).a((MediaProjection) null);
                    finish();
                }
            }


            @Override
            protected void onDestroy() {
                super.onDestroy();
                L.i(TAG, "onDestroy");

                TXCLog.i(TAG, "onDestroy " + this);
            }

            /**
             * Holds the projection as a foreground service. It offers no binding and does all of
             * its work in onStartCommand.
             */
            public static class CScreenRecordService extends Service {
                // An id for notification channel in API level >= 26(Android 8.0)
                private final String screenChannel = "screenRecorder";
                public CScreenRecordService(){

                }

                public static void startService(int code, Intent data) {
                    L.i(CScreenRecordService.class.getSimpleName(), "startService");

                    Intent service = new Intent(BaseApp.getAppContext(), CScreenRecordService.class);
                    service.putExtra("code", code);
                    service.putExtra("data", data);
                    ServiceUtils.startService(service);
                }

                /**
                 * When the check is requested and the service is not running, the call does
                 * nothing. onStartCommand passes false to skip the check, because the service
                 * itself is running.
                 */
                public static void stopService(boolean currentAppForegroundCheck){

                    if(currentAppForegroundCheck&&! ServiceUtils.isServiceRunning(CScreenRecordService.class))
                    {
                        return;
                    }
                    L.i(CScreenRecordService.class.getSimpleName(), "stopService");
                    ServiceUtils.stopService(CScreenRecordService.class);
                }

                @Override
                public int onStartCommand(Intent intent, int flags, int startId) {
                    L.i(CScreenRecordService.class.getSimpleName(), "onStartCommand");
                    // The service enters the foreground first because newer Android versions
                    // refuse media projection to a service that is not in the foreground. The
                    // notification id is fixed, so repeated starts replace the same notification.
                    startForeground(110, createScreenPushNotification());
                    MediaProjection mediaProjection = null;
                    // A restart with a null Intent leaves the projection null, and the service
                    // then stops itself below.
                    if (intent != null) {
                        try {
                            L.i(CScreenRecordService.class.getSimpleName(), "getMediaProjection");
                            // A missing "code" extra becomes -1. Any exception, including a null
                            // static manager when the activity never ran, is only printed and
                            // leaves the projection null.
                            mediaProjection = mMediaProjectionManager.getMediaProjection(intent.getIntExtra("code", -1),
                                    intent.getParcelableExtra("data"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    c.a(this).a(mediaProjection);
                    // Closes the consent activity whether or not a projection was obtained.
                    ActivityUtils.finishActivity(CTXScreenCaptureAssistantActivity.class);
                    if (mediaProjection == null) {
                        stopService(false);
                    }
                    // Returns the default Service value, so the restart behaviour is the platform
                    // default.
                    return super.onStartCommand(intent, flags, startId);
                }

                @Override
                public void onDestroy() {
                    super.onDestroy();
                    L.i(CScreenRecordService.class.getSimpleName(), "onDestroy");

                }

                @Override
                public IBinder onBind(Intent intent) {
                    return null;
                }

                /**
                 * Builds the notification that startForeground needs. It uses the app icon and a
                 * screen-recording title, and tapping it opens the app's launcher activity.
                 */
                private Notification createScreenPushNotification() {
                    Notification.Builder builder = null;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        builder = new Notification.Builder(BaseApp.getAppContext());
                    } else {
                        builder = new Notification.Builder(BaseApp.getAppContext(), screenChannel);
                    }
                    builder.setSmallIcon(AppUtils.getAppIconId())
                            .setContentTitle("直播录屏中..").setShowWhen(true);
                    try {
                        // The launcher activity is looked up by class name. If the class is not
                        // found, the notification simply has no tap action.
                        Intent intent = new Intent(BaseApp.getAppContext(), Class.forName(ActivityUtils.getLauncherActivity(AppUtils.getAppPackageName())));
                        // FLAG_IMMUTABLE exists from API 23 and is added only there.
                        // FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent with
                        // this Intent.
                        builder.setContentIntent(PendingIntent.getActivity(BaseApp.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0)));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    // 适配Oreo（8.0以上）
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationManager manager = (NotificationManager) BaseApp.getAppContext().getSystemService(NOTIFICATION_SERVICE);
                        NotificationChannel channel = new NotificationChannel(screenChannel, screenChannel, NotificationManager.IMPORTANCE_HIGH);
                        manager.createNotificationChannel(channel);
                    }
                    return builder.build();
                }
            }
        }

}
