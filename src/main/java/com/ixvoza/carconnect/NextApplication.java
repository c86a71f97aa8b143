package com.ixvoza.carconnect;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.ixvoza.smartlife.vpartner.MyApplication;

import dagger.hilt.android.HiltAndroidApp;

/**
 * CarConnect's application: vPartner's MyApplication (it starts IdtmLib and SecLib), with Hilt's
 * singleton component for vPartner's screens, and the context the app's classes read statically.
 */
@HiltAndroidApp(MyApplication.class)
public class NextApplication extends Hilt_NextApplication implements Configuration.Provider {
    private static NextApplication instance;

    public NextApplication() {
        instance = this;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /** WorkManager starts from here: no library manifest (and so no startup provider) is merged. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
