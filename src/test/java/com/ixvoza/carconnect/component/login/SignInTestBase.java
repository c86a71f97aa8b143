/*
 * Shared setup for the sign-in tests under Robolectric. Before each test it starts a new
 * BackendServer and resets the preferences singleton by reflection. After each test it stops the
 * backend. The helpers launch MainActivity, pump the main looper, and read what the app did: the
 * fragment in the main container, the text of the latest showing dialog, and the next started
 * activity.
 */
package com.ixvoza.carconnect.component.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.data.preferences.ApplicationPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * Starts the backend stand-in for each test, points the app at it, and launches MainActivity as
 * the device does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SignInTestBase {

    /**
     * A new instance is created for every test in startBackend, so subclasses can seed data on it
     * before calling start.
     */
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer();
        backend.startForApp();
        // The preferences singleton keeps the first test's Application
        Field preferences = ApplicationPreferences.class.getDeclaredField("sAppliationPreferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected MainActivity start() {
        // setup() moves the activity to resumed. The idle that follows runs the work that start-up
        // posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; network answers arrive on it. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 5 seconds from the call. The condition is checked after every idle, and
        // the sleep gives network threads time to post their answers to the looper.
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!condition.getAsBoolean()) {
            // Once the deadline has passed and the condition is still false, the assertion fails
            // the test with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    protected static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_main_container);
    }

    protected static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or the latest one was dismissed, so waitFor on a
        // non-null result waits for a showing dialog. Only the latest dialog is read.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static String startedActivity(MainActivity activity) {
        // peekNextStartedActivity does not consume the intent, so repeated calls inside waitFor
        // and then in an assertion all return the same class name.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
