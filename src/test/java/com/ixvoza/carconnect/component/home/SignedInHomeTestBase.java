/*
 * Gives each home-screen test a signed-in start. Before every test it starts the backend and
 * weather stub servers and nulls three static singletons by reflection. It then registers a user
 * with a name and a dongle and stores that user's token, dongle and a false first-time flag
 * through DataRepository. Subclasses call start to run HomeActivity through its lifecycle, then
 * use waitFor, shown, dialog and startedActivity to drive the main looper and read what the
 * activity shows or launches. After each test, any activity that was started is torn down before
 * both servers stop.
 */
package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.data.database.AppDatabase;
import com.ixvoza.carconnect.data.preferences.ApplicationPreferences;
import com.ixvoza.carconnect.data.repository.DataRepository;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.backend.HomeEndpoints;
import stubs.backend.Users;
import stubs.weather.WeatherServer;

/**
 * Starts the backend and weather stand-ins, signs a user in as the login screen leaves it (token,
 * dongle, name) and opens HomeActivity as MainActivity does after a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SignedInHomeTestBase {

    protected static final String IMEI = "356938035643809";
    protected BackendServer backend;
    protected WeatherServer weather;
    protected Users.User user;
    protected ActivityController<HomeActivity> controller;

    @Before
    public void startStandIns() throws Exception {
        backend = new BackendServer();
        backend.startForApp();
        weather = new WeatherServer();
        weather.startForApp();
        // singletons that keep the first test's Application
        reset(ApplicationPreferences.class, "sAppliationPreferences");
        reset(AppDatabase.class, "sInstance");
        reset(Picasso.class, "singleton");
        // The token is issued only after the name and dongle are set on the registered user, so it
        // is created for the finished user.
        user = backend.users.add("ana@correo.es", "clave1234");
        user.name = "Ana";
        user.dongle = IMEI;
        DataRepository.getInstance().saveUserToken(backend.users.newToken(user));
        DataRepository.getInstance().saveUserDongle(IMEI);
        DataRepository.getInstance().saveFirstTime(false);
    }

    @After
    public void stopStandIns() {
        // controller is still null when a test never called start. A test that destroys its
        // activity and calls start again has replaced controller, so only the last activity is
        // ended here.
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
        weather.stop();
    }

    /**
     * getDeclaredField looks only at fields declared on that exact class, and throws
     * NoSuchFieldException if the name does not match, which fails the setup before any test runs.
     */
    private static void reset(Class<?> type, String field) throws Exception {
        Field instance = type.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Tests change this garage before calling start, so the activity's first requests already see
     * the change.
     */
    protected HomeEndpoints.Garage garage() {
        return backend.home.garage(user);
    }

    protected HomeActivity start() {
        // setup() runs create, start, post-create, resume and visible; the idle that follows runs
        // what those steps posted to the main looper.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; network and database answers arrive on it. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The budget is 5000 ms of wall-clock time. The condition is first checked after one idle,
        // so an answer that is already posted counts at once. Each miss sleeps 10 ms so background
        // threads can post, then idles again. When the budget runs out, the assertion fails with
        // "timed out".
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    protected static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_main_container);
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed reads as null, so tests can wait for dialog() != null
        // without matching an old one.
        return dialog == null || !dialog.isShowing() ? null : dialog;
    }

    protected static String startedActivity(HomeActivity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        // peekNextStartedActivity leaves the intent queued. An explicit intent gives its class
        // name, an implicit one gives its data URI, and null means nothing was started.
        return intent == null ? null : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }
}
