package com.ixvoza.carconnect;

import com.ixvoza.lib.seclibng.provider.SecLibProvider;

import org.robolectric.Robolectric;

/**
 * The app's NextApplication started as a device starts it: the manifest's content providers (SecLib's,
 * which sets SecLib up) are installed before Application.onCreate. Robolectric 4.18.1 installs none of
 * them by itself. robolectric.properties makes it every test's application (unless a test names another).
 */
public class DeviceStartedApplication extends NextApplication {
    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(SecLibProvider.class, "com.ixvoza.carconnect.seclibprovider");
        super.onCreate();
    }
}
