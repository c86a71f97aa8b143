package com.ixvoza.carconnect;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

/**
 * The CarConnect application. It keeps itself as the process-wide context that getContext() hands
 * to the classes that have none (preferences, web service settings, presenters).
 */
public class NextApplication extends Application implements Configuration.Provider {

    private static NextApplication sInstance;

    public static Context getContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    /** WorkManager starts from here: no library manifest (and so no startup provider) is merged. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
