/*
 * Keeps a static reference to itself at start-up, initialises Paper storage, holds the AppSettings
 * instance that other code sets and reads, and shows long toasts centred on screen.
 */
package com.evvonex.attendance.application;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

import io.paperdb.Paper;

public class App extends Application {

    public static final String TAG = App.class.getSimpleName();
    private static App mInstance;

    private AppSettings mAppSetting = null;
    public boolean isConnected = false;
    private String clientId = "";

    public void setApp(AppSettings mAppSetting) {
        this.mAppSetting = mAppSetting;
    }

    public AppSettings getApp() {
        return this.mAppSetting;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        Paper.init(getApplicationContext());

    }

    /**
     * Returns null until onCreate has run, because the field is set only there.
     */
    public static synchronized App getInstance() {
        return mInstance;
    }

    public void showToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


}
