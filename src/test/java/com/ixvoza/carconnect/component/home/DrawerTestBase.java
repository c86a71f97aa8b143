package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvoza.carconnect.R;

import org.junit.Before;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * SignedInHomeTestBase for the drawer, alerts, alarms and safe-zone screens: the user also has a surname and
 * a phone, and waiting lets the fragment animations (which start some loads) end.
 */
public abstract class DrawerTestBase extends SignedInHomeTestBase {

    protected HomeActivity activity;

    @Before
    public void completeProfile() {
        user.surname = "García";
        user.phone = "600111222";
    }

    protected HomeActivity open() throws InterruptedException {
        activity = start();
        waitFor(() -> shown() != null);
        return activity;
    }

    /** Runs posted work and lets the fragment animations end. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Runs the main looper (and the animations) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    protected Fragment shown() {
        return shown(activity);
    }

    protected void click(int id) {
        View view = activity.findViewById(id);
        assertTrue("not shown: " + activity.getResources().getResourceEntryName(id), view != null && view.isShown());
        view.performClick();
        idle();
    }
}
