package com.ixvoza.carconnect;

import android.app.Application;
import android.content.Context;

/**
 * The CarConnect application. It keeps itself as the process-wide context that getContext() hands
 * to the classes that have none (preferences, web service settings, presenters).
 */
public class NextApplication extends Application {

    private static NextApplication sInstance;

    public static Context getContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
