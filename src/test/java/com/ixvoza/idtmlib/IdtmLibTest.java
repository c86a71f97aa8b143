/*
 * Exercises IdtmLib against an IdtmServer started per test with one user. The server's base URL is
 * put in the system property that the PROD_AWS environment reads. The tests cover creation,
 * initialize and authenticate. For authenticate, the IdGatewayActivity is launched by hand, its
 * login form is posted directly, and the redirect is handed to the WebView's client. They also
 * cover stored and refreshed tokens, each error type, and logout. Results arrive on the Init and
 * Auth observers, and await pumps the main looper while polling their volatile fields.
 */
package com.ixvoza.idtmlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import com.ixvoza.idtmlib.exceptions.IdGatewayRequiredException;
import com.ixvoza.idtmlib.exceptions.IdtmServerException;
import com.ixvoza.idtmlib.exceptions.NotInitializedException;
import com.ixvoza.idtmlib.exceptions.UnauthorizedException;
import com.ixvoza.idtmlib.exceptions.UserCanceledException;
import com.ixvoza.idtmlib.lib.network.models.AccessToken;
import com.ixvoza.idtmlib.lib.ui.IdGatewayActivity;
import com.ixvoza.idtmlib.observers.AuthenticateObserver;
import com.ixvoza.idtmlib.observers.InitializeObserver;
import com.ixvoza.idtmlib.storage.DataCrypt;
import com.ixvoza.idtmlib.utils.AuthConfig;
import com.ixvoza.idtmlib.utils.EnvironmentType;
import com.ixvoza.idtmlib.utils.InitConfig;
import io.reactivex.disposables.Disposable;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import stubs.idtm.IdtmServer;

/** IdtmLib as vPartner calls it, against the identity server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdtmLibTest {
    private static final String CLIENT_ID = "carconnect-client";
    /**
     * This is the redirect target sent in initConfig. forgedCode builds its redirect on this same
     * URL, so the library treats it as the login answer.
     */
    private static final String REDIRECT_URL = "https://auth.sdk-host.example/redirect/";
    private IdtmServer server;
    private Application context;
    /**
     * Set by openIdGateway. webView and followRedirect read it, so they must be called only after
     * openIdGateway.
     */
    private ActivityController<IdGatewayActivity> gateway;

    @Before
    public void setUp() throws Exception {
        server = IdtmServer.start();
        server.addUser("alice", "secret");
        // Pointing the PROD_AWS environment at the local server only works while this property is
        // set. tearDown clears it.
        System.setProperty("idtm_url_prod_aws", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("idtm_url_prod_aws");
        server.stop();
    }

    @Test
    public void createStoresSettingsEncrypted() throws Exception {
        IdtmLib idtmLib = new IdtmLib(context, EnvironmentType.PROD_AWS, true);

        String stored = context.getSharedPreferences("idtm_preferences", Context.MODE_PRIVATE).getString("environment", "");
        // The raw stored value is non-empty and does not contain the environment name, while
        // DataCrypt reads it back as PROD_AWS. This shows the setting is stored encrypted.
        assertFalse(stored.isEmpty() || stored.contains("PROD_AWS"));
        assertEquals("PROD_AWS", new DataCrypt(context).getString("environment"));
        // Before initialize, getSdkId returns this message instead of an id.
        assertEquals("SDK is not initialized", idtmLib.getSdkId());
    }

    @Test
    public void initializeRegistersSdkOrReportsRefusal() throws Exception {
        IdtmLib idtmLib = new IdtmLib(context, EnvironmentType.PROD_AWS, true);
        Init refused = new Init();
        // This config has only the environment and client id, with every other field null. The
        // server refuses it, and the refusal reaches onError as an IdtmServerException.
        idtmLib.initialize(new InitConfig(EnvironmentType.PROD_AWS, CLIENT_ID, null, null, null, null, null), refused);
        assertTrue(await(() -> refused.error) instanceof IdtmServerException);

        Init observer = new Init();
        idtmLib.initialize(initConfig(), observer);
        // A false completed flag is mapped to null so await keeps polling until onComplete runs.
        await(() -> observer.completed ? true : null);
        assertNotEquals("SDK is not initialized", idtmLib.getSdkId());
        // After a successful initialize, the certificate pinning hashes are stored in the sha256/
        // form.
        assertTrue(new DataCrypt(context).getString("cert_pinning_hashes").contains("sha256/"));
    }

    @Test
    public void authenticateSignsInOnIdGatewayThenUsesStoredAndRefreshedTokens() throws Exception {
        IdtmLib idtmLib = initialized();
        Auth signIn = new Auth();
        idtmLib.authenticate(authConfig(true, null), signIn);
        // openIdGateway gives the login page URL, login posts the form and returns the Location it
        // redirects to, and followRedirect hands that URL to the WebView's client.
        followRedirect(login(openIdGateway(), "alice", "secret"));
        AccessToken token = await(() -> signIn.token);
        // The gateway was shown and then hidden, once each and in that order.
        assertEquals(List.of("show", "hide"), signIn.gateway);
        assertEquals("Bearer", token.getType());

        Auth stored = new Auth();
        // The gateway is not allowed here, yet the call succeeds with the token from the first
        // sign-in, without showing the gateway.
        idtmLib.authenticate(authConfig(false, null), stored);
        assertEquals(token.getToken(), await(() -> stored.token).getToken());
        assertTrue(stored.gateway.isEmpty());

        Auth refreshed = new Auth();
        // Passing the current access token as invalid makes the library get a new one. The new
        // token differs, but its subject stays the same.
        idtmLib.authenticate(authConfig(false, token.getToken()), refreshed);
        AccessToken newToken = await(() -> refreshed.token);
        assertNotEquals(token.getToken(), newToken.getToken());
        assertEquals(token.getSub(), newToken.getSub());
    }

    @Test
    public void authenticateErrors() throws Exception {
        Auth notInitialized = new Auth();
        // This instance was never initialized, so authenticate fails at once.
        new IdtmLib(context, EnvironmentType.PROD_AWS, true).authenticate(authConfig(true, null), notInitialized);
        assertTrue(await(() -> notInitialized.error) instanceof NotInitializedException);

        IdtmLib idtmLib = initialized();
        Auth gatewayNotAllowed = new Auth();
        // No token is stored yet and the gateway is not allowed, so there is no way to sign in.
        idtmLib.authenticate(authConfig(false, null), gatewayNotAllowed);
        assertTrue(await(() -> gatewayNotAllowed.error) instanceof IdGatewayRequiredException);

        Auth canceled = new Auth();
        idtmLib.authenticate(authConfig(true, null), canceled);
        openIdGateway();
        gateway.get().findViewById(R.id.id_gateway_cancel).performClick();
        // Destroying the activity after the cancel click completes the flow with
        // UserCanceledException.
        gateway.destroy();
        assertTrue(await(() -> canceled.error) instanceof UserCanceledException);

        Auth forgedCode = new Auth();
        idtmLib.authenticate(authConfig(true, null), forgedCode);
        openIdGateway();
        // The server never issued this code, so exchanging it fails as unauthorized.
        followRedirect(REDIRECT_URL + "?code=forged");
        assertTrue(await(() -> forgedCode.error) instanceof UnauthorizedException);
    }

    @Test
    public void logoutRevokesAndRemovesTokens() throws Exception {
        IdtmLib idtmLib = initialized();
        Auth signIn = new Auth();
        idtmLib.authenticate(authConfig(true, null), signIn);
        followRedirect(login(openIdGateway(), "alice", "secret"));
        String accessToken = await(() -> signIn.token).getToken();
        // Read before logout, because logout empties the stored refresh token.
        String refreshToken = new DataCrypt(context).getString("refresh_token");

        idtmLib.logout(context);

        assertEquals("", new DataCrypt(context).getString("access_token"));
        assertEquals("", new DataCrypt(context).getString("refresh_token"));
        // Revocation on the server is checked by polling. The ternary maps "either token still
        // active" to null so await keeps trying.
        await(() -> server.isActive(accessToken) || server.isActive(refreshToken) ? null : true);
    }

    private static InitConfig initConfig() {
        // Redirect URL, two lists of assurance levels, the openid scope and a last empty string
        // complete the config that the server accepts.
        return new InitConfig(EnvironmentType.PROD_AWS, CLIENT_ID, REDIRECT_URL, List.of("urn:loa:bronze:network"),
                List.of("urn:loa:bronze:otp"), List.of("openid"), "");
    }

    private static AuthConfig authConfig(boolean allowIdGateway, String invalidAccessToken) {
        AuthConfig authConfig = new AuthConfig();
        authConfig.setClientId(CLIENT_ID);
        authConfig.setAllowIdGateway(allowIdGateway);
        authConfig.setInvalidAccessToken(invalidAccessToken);
        return authConfig;
    }

    private IdtmLib initialized() {
        IdtmLib idtmLib = new IdtmLib(context, EnvironmentType.PROD_AWS, true);
        Init observer = new Init();
        idtmLib.initialize(initConfig(), observer);
        await(() -> observer.completed ? true : null);
        return idtmLib;
    }

    /** Starts the ID Gateway activity that authenticate opened; returns the page it loads. */
    private String openIdGateway() {
        // getNextStartedActivity consumes the intent that authenticate started. Building the
        // activity with setup then runs its creation, which loads the login page.
        Intent intent = await(() -> shadowOf(context).getNextStartedActivity());
        gateway = Robolectric.buildActivity(IdGatewayActivity.class, intent).setup();
        return shadowOf(webView()).getLastLoadedUrl();
    }

    /** The WebView navigating to url, as after the login page's redirect. */
    private void followRedirect(String url) {
        // Robolectric's WebView does not navigate, so the client's override is called directly
        // with the URL, as a real redirect would do.
        shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), url);
    }

    private WebView webView() {
        return gateway.get().findViewById(R.id.id_gateway_web_view);
    }

    /** Signs in on the login page as its form does; returns the redirect the page answers with. */
    public static String login(String page, String user, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=" + user + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    private static <T> T await(Supplier<T> value) {
        // Ten seconds is the default limit for every wait in this class.
        return await(value, 10_000);
    }

    /** Runs the main looper until value gives a result, for at most limitMillis; fails after that. */
    public static <T> T await(Supplier<T> value, long limitMillis) {
        long end = System.currentTimeMillis() + limitMillis;
        while (System.currentTimeMillis() < end) {
            // The looper is idled before each check so posted observer calls run. The first
            // non-null value is returned. For example, a token that arrives after three passes
            // returns on the third.
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) return result;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // fail always throws. The return after it is never reached but is required because the
        // method declares a result.
        fail("timed out");
        return null;
    }

    /**
     * Its fields are volatile so values set on another thread are seen by await's polling on the
     * test thread.
     */
    private static class Init extends InitializeObserver {
        volatile boolean completed;
        volatile Throwable error;
        @Override public void onSubscribe(Disposable d) {}
        @Override public void onComplete() { completed = true; }
        @Override public void onError(Throwable e) { error = e; }
    }

    private static class Auth extends AuthenticateObserver {
        volatile AccessToken token;
        volatile Throwable error;
        /**
         * Records onShowIdGateway and onHideIdGateway calls in order, so tests can compare the
         * list against an expected sequence or an empty list.
         */
        final List<String> gateway = new ArrayList<>();
        @Override public void onSubscribe(Disposable d) {}
        @Override public void onComplete(AccessToken accessToken) { token = accessToken; }
        @Override public void onError(Throwable e) { error = e; }
        @Override public void onShowIdGateway() { gateway.add("show"); }
        @Override public void onHideIdGateway() { gateway.add("hide"); }
    }
}
