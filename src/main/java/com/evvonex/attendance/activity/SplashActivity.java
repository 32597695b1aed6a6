/*
 * Sets the splash layout, then builds an AppSettings from this activity and hands it to the App
 * singleton, so later code reads settings through App.getInstance().getApp().
 */
package com.evvonex.attendance.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvonex.attendance.R;
import com.evvonex.attendance.application.App;
import com.evvonex.attendance.application.AppSettings;

/**
 * Launcher: loads the stored settings into the running App. Notification taps open it with
 * "isFromPush" set to "1".
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Runs after setContentView on every creation, so a recreated activity replaces the App's
        // settings with a newly read copy.
        App.getInstance().setApp(new AppSettings(this));
    }
}
