/*
 * Drives the sign-in screens of MainActivity through their views and checks the results against
 * the BackendServer that SignInTestBase starts for each test. Each test seeds the backend's users,
 * fills the form with signIn or by hand, clicks, and then pumps the main looper with waitFor until
 * a started activity, a dialog text or a shown fragment appears. Outcomes are read from
 * DataRepository, the latest dialog and the backend's own records of usage events and sent emails.
 */
package com.ixvoza.carconnect.component.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.login.fragments.forgot_password.ForgotPasswordFragment;
import com.ixvoza.carconnect.data.repository.DataRepository;

import org.junit.Test;

public class LoginTest extends SignInTestBase {

    /**
     * Starts a fresh activity on each call, so a test calls it once. The click only queues the
     * work, so callers must wait for the answer with waitFor or idle before asserting.
     */
    private MainActivity signIn(String email, String password, boolean rememberMe) {
        MainActivity activity = start();
        ((TextView) activity.findViewById(R.id.tieEmail)).setText(email);
        ((TextView) activity.findViewById(R.id.tiePassword)).setText(password);
        ((SwitchMaterial) activity.findViewById(R.id.swRememberme)).setChecked(rememberMe);
        activity.findViewById(R.id.btnEnter).performClick();
        return activity;
    }

    @Test
    public void rightCredentialsOpenHomeAndAreRemembered() throws Exception {
        // The account gets a dongle value so the test can see it copied into DataRepository after
        // login.
        backend.users.add("ana@correo.es", "clave1234").dongle = "1234";

        // The email has a trailing space, and the assertion below expects the stored email without
        // it, so the input is trimmed before it is stored.
        MainActivity activity = signIn("ana@correo.es ", "clave1234", true);

        waitFor(() -> startedActivity(activity) != null);
        assertEquals("com.ixvoza.carconnect.component.home.HomeActivity", startedActivity(activity));
        assertEquals("ana@correo.es", DataRepository.getInstance().getUserEmail());
        assertEquals("clave1234", DataRepository.getInstance().getUserPass());
        assertEquals("1234", DataRepository.getInstance().getUserDongle());
        // The user found by the stored token is the same user found by email, which shows the
        // stored token is one the backend issued for this account.
        assertEquals(backend.users.byEmail("ana@correo.es"), backend.users.byToken(DataRepository.getInstance().getUserToken()));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        backend.users.add("ana@correo.es", "clave1234");

        MainActivity activity = signIn("ana@correo.es", "otra5678", true);

        waitFor(() -> dialogText(R.id.tvMsg) != null);
        assertEquals("El email o la contraseña no son correctos", dialogText(R.id.tvMsg));
        // A null result means no activity start was queued, so the app stayed on the login screen.
        assertNull(startedActivity(activity));
        // The email stays empty even though remember-me was on, so credentials from a failed login
        // are not saved.
        assertEquals("", DataRepository.getInstance().getUserEmail());
    }

    @Test
    public void malformedEmailShowsTheLocalError() throws Exception {
        MainActivity activity = signIn("ana.correo.es", "clave1234", false);

        // A single idle is enough here because the malformed email is rejected locally, with no
        // network round trip to wait for.
        idle();
        assertEquals(activity.getString(R.string.usuario_o_contrasena_incorrectos), dialogText(R.id.tvMsg));
        // No usage log entry has an "action" key, which shows that no login request reached the
        // backend.
        assertTrue(backend.usageLog.stream().noneMatch(e -> e.has("action")));
    }

    @Test
    public void forgotPasswordSendsTheEmailOfKnownAccountsOnly() throws Exception {
        backend.users.add("ana@correo.es", "clave1234");
        MainActivity activity = start();
        ((TextView) activity.findViewById(R.id.tieEmail)).setText("luis@correo.es");
        activity.findViewById(R.id.tvForgotPassword).performClick();
        // Waits until the main container holds the recovery fragment and its recovery button can
        // be found.
        waitFor(() -> shown(activity) instanceof ForgotPasswordFragment && activity.findViewById(R.id.btnRecuperarContrasena) != null);
        TextView email = activity.findViewById(R.id.tieEmail);
        // The recovery screen's email field is prefilled with the address typed on the login
        // screen.
        assertEquals("luis@correo.es", email.getText().toString());

        activity.findViewById(R.id.btnRecuperarContrasena).performClick();
        waitFor(() -> dialogText(R.id.tvMsg) != null);
        assertEquals("No existe ninguna cuenta con ese email", dialogText(R.id.tvMsg));

        email.setText("ana@correo.es");
        activity.findViewById(R.id.btnRecuperarContrasena).performClick();
        // The wait checks the title instead of the message because the earlier error dialog also
        // shows text in tvMsg. The email-sent title marks the success dialog.
        waitFor(() -> activity.getString(R.string.email_enviado).equals(dialogText(R.id.tvTitle)));
        assertEquals(activity.getString(R.string.hemos_enviado_un_email), dialogText(R.id.tvMsg));
        // Exactly one email was sent in total, so the attempt with the unknown address sent none.
        assertEquals(1, backend.users.sentEmails.size());
    }
}
