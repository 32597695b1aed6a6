/*
 * Exercises the messaging service end to end under Robolectric: a push carrying a JSON string
 * under the "data" key goes through onMessageReceived, and the tests read what came out as local
 * broadcasts and posted notifications. The app process importance is set first, since routing
 * differs when the app is in front or behind. Token storage, the notification channel, the
 * notification content and the tap intent are checked too.
 */
package com.evvonex.attendance.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evvonex.attendance.R;
import com.evvonex.attendance.activity.SplashActivity;
import com.evvonex.attendance.application.App;
import com.evvonex.attendance.application.AppSettings;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The service as Android creates it; a real RemoteMessage stands in for Firebase's server. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * The App context: the receiver registers against it, and new AppSettings read the token
     * through it.
     */
    private final Context context = App.getInstance();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);
    /**
     * Filled by the local receiver; push clears it before each message, so its size counts that
     * message alone.
     */
    private final List<Intent> broadcasts = new ArrayList<>();
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        // create() runs the service's onCreate, as Android would before delivering messages.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent);
            }
        };
        // The filter takes both actions the service sends, so a broadcast on any other action
        // would go unseen and fail the count.
        IntentFilter filter = new IntentFilter("Refresh");
        filter.addAction("ListRefresh");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /** Runs the app's process at the given importance. */
    private void runApp(int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = context.getPackageName();
        process.importance = importance;
        // The ActivityManager shadow returns only this process, matched to the app by package
        // name, so any running-process query sees the app at this importance.
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
    }

    /** Delivers one push, then reports whether it posted a notification. */
    private boolean push(String json) {
        // Clears earlier notifications and broadcasts so the result reflects this one push.
        notifications.cancelAll();
        broadcasts.clear();
        // The sender string only satisfies the builder; the payload is the JSON under "data".
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").addData("data", json).build());
        // Drains the main looper so posted work, such as local broadcasts, runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return !shadowOf(notifications).getAllNotifications().isEmpty();
    }

    private static String payload(String type) {
        // Builds a JSON object with type T and message "msg T"; for order_update the notification
        // text is then "msg order_update".
        return "{\"type\":\"" + type + "\",\"message\":\"msg " + type + "\"}";
    }

    @Test
    public void newTokenIsStored() {
        // Stored through AppSettings, so a new instance built on the app context reads it back.
        service.onNewToken("token-7");

        assertEquals("token-7", new AppSettings(context).__fcmToken);
    }

    @Test
    public void inFrontEachTypeIsBroadcastAndNotifiedAsRouted() throws Exception {
        runApp(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // push type, broadcast action, "type" extra, carries "jsonObject", posts a notification
        Object[][] routes = {
                {"meeting_started", "Refresh", "current_meeting", true, false},
                {"job_assigned", "Refresh", "meeting_list", false, true},
                {"order_update", "Refresh", "order_update", true, true},
                {"order_cancel", "Refresh", "order_cancel", true, true},
                {"order_delivered", "Refresh", "order_delivered", true, true},
                {"knock_knock", "Refresh", "knock_knock", true, false},
                {"pantry_order_update", "ListRefresh", "pantry_order_update", true, true},
        };
        for (Object[] route : routes) {
            String type = (String) route[0];
            // In front, each type yields exactly one broadcast, but only some also notify:
            // meeting_started and knock_knock broadcast silently.
            assertEquals(type, route[4], push(payload(type)));
            assertEquals(type, 1, broadcasts.size());
            Intent intent = broadcasts.get(0);
            assertEquals(type, route[1], intent.getAction());
            assertEquals(type, route[2], intent.getStringExtra("type"));
            String json = intent.getStringExtra("jsonObject");
            // job_assigned broadcasts without the JSON, and its type extra is meeting_list rather
            // than its own name.
            if ((boolean) route[3]) {
                assertEquals(type, new JSONObject(json).getString("type"));
            } else {
                assertNull(type, json);
            }
        }

        // An unknown type and a missing type both post nothing and broadcast nothing.
        assertFalse(push(payload("unknown")));
        assertFalse(push("{\"message\":\"no type\"}"));
        assertTrue(broadcasts.isEmpty());
    }

    @Test
    public void behindOnlyOrderTypesNotifyAndNothingIsBroadcast() {
        // Cached importance counts as behind: no type is broadcast, and only the four order types
        // notify.
        runApp(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        String[] notified = {"order_update", "order_cancel", "order_delivered", "pantry_order_update"};
        String[] silent = {"meeting_started", "job_assigned", "knock_knock", "unknown"};
        for (String type : notified) {
            assertTrue(type, push(payload(type)));
            assertTrue(type, broadcasts.isEmpty());
        }
        for (String type : silent) {
            assertFalse(type, push(payload(type)));
            assertTrue(type, broadcasts.isEmpty());
        }
    }

    @Test
    public void notificationOpensSplashFromPush() {
        AudioManager audio = context.getSystemService(AudioManager.class);
        // Volume starts low, so the check after the push shows it was raised to the music stream
        // maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);

        push(payload("order_update"));

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // Looked up by id, the channel must exist after the push, with the same name as the
        // notification title.
        NotificationChannel channel = notifications.getNotificationChannel("chanel_id_3");
        assertEquals("chanel_id_3", notification.getChannelId());
        assertEquals("RTNS", channel.getName());
        assertEquals("RTNS", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("msg order_update", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.ic_launcher_circle, notification.getSmallIcon().getResId());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Reads the intent stored in the content PendingIntent, so the tap target and extras can
        // be checked without firing it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("1", tap.getStringExtra("isFromPush"));
    }
}
