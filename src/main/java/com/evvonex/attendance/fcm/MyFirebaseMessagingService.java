/*
 * Receives Firebase Cloud Messaging events: a new token is stored through AppSettings, and each
 * data message carries a JSON string under "data" whose "type" field selects the handling. When
 * the app's process is in the foreground, each known type is rebroadcast locally on the "Refresh"
 * or "ListRefresh" action, and some types also post a system notification. In the background only
 * the four order types post a notification, and nothing is broadcast. Every notification opens
 * SplashActivity and shares one channel and one notification ID.
 */
package com.evvonex.attendance.fcm;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evvonex.attendance.R;
import com.evvonex.attendance.activity.SplashActivity;
import com.evvonex.attendance.application.App;
import com.evvonex.attendance.application.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Re-read from getApplication in each callback rather than set once.
     */
    App app;

    private static final String TAG = "MyFirebase";
    String NOTIFICATION_CHANNEL_ID2 = "chanel_id_3";
    AudioManager audioManager;
    MediaPlayer mp_start_game;

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

        app = (App) getApplication();
        // The App's settings start out null and only setApp fills them, so a fresh AppSettings is
        // installed before setSession stores the token in SharedPreferences.
        app.setApp(new AppSettings(MyFirebaseMessagingService.this));
        app.getApp().setSession(s);

        Log.e(TAG, "onNewToken: " + s);

    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        app = (App) getApplication();
        // Replacing the settings here makes the App's AppSettings reload whatever other components
        // have persisted.
        app.setApp(new AppSettings(MyFirebaseMessagingService.this));
        Log.e(TAG, "From: " + remoteMessage.getFrom() + remoteMessage.getNotification() + remoteMessage.getData());

        if (remoteMessage.getData() != null) {
            Log.e(TAG, "Message data payload1: " + remoteMessage.getData());

            // The background path only posts notifications, while the foreground path below also
            // broadcasts to registered receivers.
            if (isAppIsInBackground(MyFirebaseMessagingService.this)) {
                Log.e(TAG, "Message data payload0: " + remoteMessage.getData().get("data"));
                sendNotification(remoteMessage.getData().get("data"));


            } else {
                try {
                    String data = remoteMessage.getData().get("data");
                    Log.e("data", data + " ");

                    JSONObject jsonObject = new JSONObject(data);
                    Log.e("jsonObject", jsonObject.toString());

                    // getString throws JSONException when "type" is missing; the catch below logs
                    // it and the message is dropped.
                    String pushType = jsonObject.getString("type");

                    switch (pushType) {
                        // meeting_started only broadcasts and posts no system notification, as
                        // does knock_knock below.
                        case "meeting_started":

                            Intent intent = new Intent("Refresh");
                            intent.putExtra("type", "current_meeting");
                            intent.putExtra("jsonObject", jsonObject.toString());
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                            break;

                        case "job_assigned":
                            // job_assigned notifies and then broadcasts "meeting_list" without the
                            // JSON, so receivers get only the type. In the background this type
                            // posts nothing.
                            notification(jsonObject.getString("message"));

                            Intent intent1 = new Intent("Refresh");
                            intent1.putExtra("type", "meeting_list");
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);

                            break;

                        case "order_update":
                            notification(jsonObject.getString("message"));

                            Intent intent2 = new Intent("Refresh");
                            intent2.putExtra("type", "order_update");
                            intent2.putExtra("jsonObject", jsonObject.toString());
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);

                            break;

                        case "order_cancel":
                            notification(jsonObject.getString("message"));

                            Intent intent3 = new Intent("Refresh");
                            intent3.putExtra("type", "order_cancel");
                            intent3.putExtra("jsonObject", jsonObject.toString());
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent3);

                            break;

                        case "order_delivered":
                            notification(jsonObject.getString("message"));

                            Intent intent4 = new Intent("Refresh");
                            intent4.putExtra("type", "order_delivered");
                            intent4.putExtra("jsonObject", jsonObject.toString());
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent4);

                            break;

                        case "knock_knock":

                            Intent intent5 = new Intent("Refresh");
                            intent5.putExtra("type", "knock_knock");
                            intent5.putExtra("jsonObject", jsonObject.toString());
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent5);

                            break;

                        case "pantry_order_update":
                            notification(jsonObject.getString("message"));

                            // Unlike the other cases this uses the "ListRefresh" action, so only
                            // receivers registered for that action see it.
                            Intent intent6 = new Intent("ListRefresh");
                            intent6.putExtra("type", "pantry_order_update");
                            intent6.putExtra("jsonObject", jsonObject.toString());
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent6);
                            break;

                        // Unknown types are ignored.
                        default:
                            break;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }


    /**
     * Mirrors the foreground switch for the four order types only and does not broadcast, so other
     * types, including job_assigned, produce nothing here. A message without a "message" field
     * throws JSONException, which is logged.
     */
    private void sendNotification(String meesage) {
        try {
            JSONObject jsonObject = new JSONObject(meesage);
            Log.e("jsonObject", jsonObject.toString());

            String pushType = jsonObject.getString("type");

            switch (pushType) {
                case "order_update":
                    notification(jsonObject.getString("message"));

                    break;
                case "order_cancel":
                    notification(jsonObject.getString("message"));

                    break;
                case "order_delivered":
                    notification(jsonObject.getString("message"));
                    break;
                case "pantry_order_update":
                    notification(jsonObject.getString("message"));
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void notification(String push) {
        // Raises the music stream to its maximum volume before each notification; with flags of 0
        // no volume UI is shown.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);


        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // SplashActivity receives isFromPush as the string "1", not as a boolean.
        notificationIntent.putExtra("isFromPush", "1");
        // Request code 0 is used for every notification, and FLAG_ONE_SHOT lets the intent be sent
        // only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel updates only name and description, so light and
            // vibration changes need a new channel id.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID2, "RTNS", NotificationManager.IMPORTANCE_HIGH);

            // The channel description is set to the latest message text.
            notificationChannel.setDescription(push);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // Vibration pattern in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)

                .setSmallIcon(R.mipmap.ic_launcher_circle)

                .setContentTitle("RTNS")
                .setContentText(push)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // The channel id is required on API 26 and above, and older versions ignore it.
        notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID2);

        // A fixed ID of 0 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());


    }

    /**
     * Reports background unless this package's process runs in the foreground; a missing
     * service or any exception, such as a null process list, also counts as background.
     */
    private boolean isAppIsInBackground(Context context) {
        // Starts as true and is cleared only when a running process has foreground importance and
        // this package's name. For example, a process with the package's name at
        // IMPORTANCE_VISIBLE still leaves the result true. The loop keeps going after a match,
        // which does not change the result.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        if (am != null) {
            try {
                List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && processInfo.processName.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isInBackground;
    }
}
