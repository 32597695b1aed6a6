/*
 * Checks startup as a whole: launching the launcher activity through Robolectric must leave App
 * holding settings read from empty storage, and App's toast helper must show a long, centred
 * toast.
 */
package com.evvonex.attendance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.widget.Toast;

import com.evvonex.attendance.application.App;
import com.evvonex.attendance.application.AppSettings;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: Android creates App from the manifest, then the launcher loads the stored settings into it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchLoadsFreshSettingsIntoAppAndToastShows() {
        // PaperDB keeps its book, and so its folder, across tests in one JVM: start empty.
        Paper.book().destroy();
        // setup() runs create, start and resume, so onCreate has already put the settings into App
        // before the asserts.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        App app = App.getInstance();
        // Proves that App.getInstance() is the Application that Android built from the manifest,
        // not a separate object.
        assertSame(activity.getApplication(), app);
        AppSettings settings = app.getApp();
        assertEquals("666", settings.__foodOrderUserId);
        assertEquals("", settings.__fcmToken);
        assertFalse(settings.__isLoggedIn);

        // The shadow records the latest toast, so its text, duration and gravity can be read back
        // after the call.
        app.showToast("Welcome");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals(Gravity.CENTER, toast.getGravity());
    }
}
