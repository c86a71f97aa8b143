package com.ixvoza.carconnect;

import android.content.Context;

import com.ixvoza.smartlife.vpartner.MyApplication;

import dagger.hilt.android.HiltAndroidApp;

/**
 * CarConnect's application: vPartner's MyApplication (it starts IdtmLib and SecLib), with Hilt's
 * singleton component for vPartner's screens, and the context the app's classes read statically.
 */
@HiltAndroidApp(MyApplication.class)
public class NextApplication extends Hilt_NextApplication {
    private static NextApplication instance;

    public NextApplication() {
        instance = this;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
