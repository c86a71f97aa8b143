package com.ixvoza.carconnect;

import androidx.core.content.FileProvider;

import com.ixvoza.lib.seclibng.provider.SecLibProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app's NextApplication started as a device starts it: the manifest's content providers (Picasso's,
 * SecLib's, which sets SecLib up, and the FileProvider) are installed before Application.onCreate.
 * Robolectric 4.18.1 installs none of them by itself. robolectric.properties makes it every test's
 * application (unless a test names another).
 */
public class DeviceStartedApplication extends NextApplication {
    @Override
    public void onCreate() {
        // a fresh process: FileProvider's paths of an earlier test's Application (its folders) are gone
        try {
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(SecLibProvider.class);
        Robolectric.setupContentProvider(FileProvider.class);
        super.onCreate();
    }
}
