/*
 * Checks what MainActivity does at start: it shows the login fragment and reports the screen view,
 * it signs in at once with stored credentials, or it clears them when the backend rejects them. It
 * also checks the double-press back rule on the login screen. All tests use the per-test backend
 * and helpers from SignInTestBase.
 */
package com.ixvoza.carconnect.component.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixvoza.carconnect.component.login.fragments.login.LoginFragment;
import com.ixvoza.carconnect.data.repository.DataRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainActivityTest extends SignInTestBase {

    @Test
    public void startShowsLoginScreen() throws Exception {
        MainActivity activity = start();

        assertTrue(shown(activity) instanceof LoginFragment);
        assertTrue(activity.findViewById(com.ixvoza.carconnect.R.id.btnEnter).isShown());
        // The screen-view usage event travels over the network, so it is polled with waitFor
        // instead of asserted at once.
        waitFor(() -> backend.usageLog.stream().anyMatch(e -> "login_view".equals(e.get("screen").getAsString())));
    }

    @Test
    public void storedCredentialsSignInAtStart() throws Exception {
        backend.users.add("ana@correo.es", "clave1234");
        // With both email and password saved before start, the activity signs in without the form
        // being touched.
        DataRepository.getInstance().saveUserEmail("ana@correo.es");
        DataRepository.getInstance().saveUserPass("clave1234");

        MainActivity activity = start();

        waitFor(() -> startedActivity(activity) != null);
        assertEquals("com.ixvoza.carconnect.component.home.HomeActivity", startedActivity(activity));
        // After opening home, MainActivity also finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectedStoredCredentialsAreForgottenAndLoginShows() throws Exception {
        // These stored credentials belong to no backend account, so the automatic sign-in at start
        // is refused.
        DataRepository.getInstance().saveUserEmail("nadie@correo.es");
        DataRepository.getInstance().saveUserPass("clave1234");

        MainActivity activity = start();

        waitFor(() -> shown(activity) instanceof LoginFragment);
        // The refused sign-in clears both stored fields, and the login fragment is shown instead.
        assertEquals("", DataRepository.getInstance().getUserEmail());
        assertEquals("", DataRepository.getInstance().getUserPass());
    }

    @Test
    public void backOnLoginClosesOnlyOnSecondPressWithin3Seconds() {
        MainActivity activity = start();

        // The first press only shows the toast and does not close the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Presiona de nuevo para cerrar la App", ShadowToast.getTextOfLatestToast());
        // Advancing the looper clock by 3 seconds puts the next press outside the window, so it
        // counts as a first press again and does not finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // This press comes within 3 seconds of the previous one, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The login button is still visible, so none of the presses navigated away from the login
        // fragment.
        assertEquals(View.VISIBLE, activity.findViewById(com.ixvoza.carconnect.R.id.btnEnter).getVisibility());
    }
}
