package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.data.preferences.ApplicationPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.backend.Users;
import stubs.letmepark.LetMeParkServer;

/**
 * Starts the backend and LetMePark stand-ins, signs a user in (the token in the preferences, as the
 * login leaves it) and opens HomeActivity as the app does after a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class VehicleTripsTestBase {

    /** A device of stubs/data/devices.json with trips and breakdowns. */
    protected static final String IMEI = "356938035643809";

    protected BackendServer backend;
    protected LetMeParkServer letMePark;
    protected Users.User user;
    protected HomeActivity activity;
    protected ActivityController<HomeActivity> controller;

    @Before
    public void startServers() throws Exception {
        backend = new BackendServer();
        backend.startForApp();
        letMePark = new LetMeParkServer();
        letMePark.startForApp();
        Field preferences = ApplicationPreferences.class.getDeclaredField("sAppliationPreferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
    }

    @After
    public void stopServers() {
        backend.stop();
        letMePark.stop();
    }

    /** Signs in a user whose car has the given device (none when null) and opens the home screen. */
    protected HomeActivity signIn(String dongle) throws InterruptedException {
        user = backend.users.add("ana@correo.es", "clave1234");
        user.name = "Ana";
        user.surname = "García";
        user.phone = "600123123";
        user.dongle = dongle == null ? "" : dongle;
        ApplicationPreferences.getInstance().saveToken(backend.users.newToken(user));
        ApplicationPreferences.getInstance().saveUserEmail(user.email);
        ApplicationPreferences.getInstance().saveUserDongle(user.dongle);
        ApplicationPreferences.getInstance().saveFirstTime(false);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** Runs the main looper and the animations until the server answers have arrived. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Runs the main looper (and time, for the screens' enter animations) until the condition holds. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        while (!condition.getAsBoolean()) {
            assertTrue("timed out on " + shown() + (dialog() == null ? "" : " with a dialog " + (dialog().findViewById(R.id.tvMsg) == null ? "" : ((TextView) dialog().findViewById(R.id.tvMsg)).getText())), System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_main_container);
    }

    /** Whether the screen of that class name is shown (TrayectosHomeFragment needs HomeActivity to compile). */
    protected boolean showing(String screen) {
        return shown() != null && shown().getClass().getSimpleName().equals(screen);
    }

    protected <T extends View> T view(int id) {
        return shown().requireView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void click(int id) {
        assertTrue(view(id).performClick());
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog;
    }
}
