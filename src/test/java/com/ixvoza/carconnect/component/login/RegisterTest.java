/*
 * Covers the registration fragment reached from the login screen. It checks a successful sign-up
 * that stores the account and moves to email validation, the local password-mismatch error
 * followed by the server's duplicate-email error, and the legal texts that open in a WebView.
 * openRegister and fill prepare the form. assertLinkShows clicks one link span, checks the loaded
 * HTML, and returns to the form, so it can be called repeatedly on the same activity.
 */
package com.ixvoza.carconnect.component.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.login.fragments.register.RegisterFragment;
import com.ixvoza.carconnect.component.login.fragments.validate_email.ValidateEmailFragment;
import com.ixvoza.carconnect.data.repository.DataRepository;

import org.junit.Test;

import stubs.backend.Users;

public class RegisterTest extends SignInTestBase {

    /**
     * Clicks the link from the login screen, then waits until the register fragment is shown and
     * its submit button exists, so fill can find every field.
     */
    private MainActivity openRegister() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.tvNoTienesCuenta).performClick();
        waitFor(() -> shown(activity) instanceof RegisterFragment && activity.findViewById(R.id.btnRegistrarme) != null);
        return activity;
    }

    /**
     * Name, surname and phone are fixed. Only the email, password and repeated password vary. It
     * turns the terms switch on but leaves the data-sharing switch as it is.
     */
    private static void fill(MainActivity activity, String email, String password, String repeated) {
        ((TextView) activity.findViewById(R.id.tieName)).setText("Ana");
        ((TextView) activity.findViewById(R.id.tieSurname)).setText("García");
        ((TextView) activity.findViewById(R.id.tiePhone)).setText("612345678");
        ((TextView) activity.findViewById(R.id.tieEmail)).setText(email);
        ((TextView) activity.findViewById(R.id.tiePassword)).setText(password);
        ((TextView) activity.findViewById(R.id.tieRePassword)).setText(repeated);
        ((SwitchMaterial) activity.findViewById(R.id.swTerminosYPolitica)).setChecked(true);
    }

    @Test
    public void registerAcceptsTermsAndSharingThenAsksToValidateEmail() throws Exception {
        MainActivity activity = openRegister();
        fill(activity, "ana@correo.es", "clave1234", "clave1234");
        // The data-sharing switch is already on without the test touching it.
        assertTrue(((SwitchMaterial) activity.findViewById(R.id.swTCompartirDatos)).isChecked());

        activity.findViewById(R.id.btnRegistrarme).performClick();

        waitFor(() -> shown(activity) instanceof ValidateEmailFragment);
        // The backend user is fetched once. Its acceptance flags may be set after the validation
        // screen appears, so they are polled.
        Users.User user = backend.users.byEmail("ana@correo.es");
        waitFor(() -> user.tosAccepted && user.collaboratorsAccepted);
        assertEquals("clave1234", user.password);
        assertEquals("612345678", user.phone);
        // The registered email is also saved locally in DataRepository.
        assertEquals("ana@correo.es", DataRepository.getInstance().getUserEmail());
    }

    @Test
    public void registerShowsLocalAndServerErrors() throws Exception {
        backend.users.add("ana@correo.es", "clave1234");
        MainActivity activity = openRegister();
        // The repeated password differs from the password, so the first click fails the local
        // check.
        fill(activity, "ana@correo.es", "clave1234", "clave9999");

        activity.findViewById(R.id.btnRegistrarme).performClick();
        // The error is read without waiting because the mismatch check runs synchronously on the
        // click.
        assertEquals(activity.getString(R.string.pass_debe_ser_igual),
                ((TextInputLayout) activity.findViewById(R.id.tilRePassword)).getError().toString());

        ((TextView) activity.findViewById(R.id.tieRePassword)).setText("clave1234");
        // Typing the matching password clears the error straight away, before the next click.
        assertNull(((TextInputLayout) activity.findViewById(R.id.tilRePassword)).getError());
        activity.findViewById(R.id.btnRegistrarme).performClick();
        waitFor(() -> dialogText(R.id.tvMsg) != null);
        // The email was already added to the backend, so the server refuses it and the app stays
        // on the register fragment.
        assertEquals("Ya existe una cuenta con ese email", dialogText(R.id.tvMsg));
        assertTrue(shown(activity) instanceof RegisterFragment);
    }

    @Test
    public void legalTextsShowTheBackendHtmlBeforeLogin() throws Exception {
        MainActivity activity = openRegister();
        assertLinkShows(activity, R.id.tvTerminosYPolitica, 0, "Términos y Condiciones");
        assertLinkShows(activity, R.id.tvTerminosYPolitica, 1, "Política de Privacidad");
        assertLinkShows(activity, R.id.tvCompartirDatos, 0, "Colaboradores de CarConnect");
    }

    /**
     * Clicks the link-th clickable span in the text view, waits for the WebView to receive HTML
     * through loadDataWithBaseURL, checks that the HTML has the expected h1 title, then goes back.
     */
    private void assertLinkShows(MainActivity activity, int textId, int link, String title) throws Exception {
        TextView text = activity.findViewById(textId);
        Spanned spanned = (Spanned) text.getText();
        // Spans are indexed in the order getSpans returns them. For example, link 1 on the terms
        // text is its second link. An index past the last span throws.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[link].onClick(text);
        waitFor(() -> {
            WebView web = activity.findViewById(R.id.webview);
            // Both the view and its loaded data must exist, because the fragment view can appear
            // before the HTML arrives from the backend.
            return web != null && shadowOf(web).getLastLoadDataWithBaseURL() != null;
        });
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("<h1>" + title + "</h1>"));
        activity.findViewById(R.id.btnVolver).performClick();
        // Waiting until the WebView is gone makes sure the next call sees a newly loaded page, not
        // this one.
        waitFor(() -> shown(activity) instanceof RegisterFragment && activity.findViewById(R.id.webview) == null);
    }
}
