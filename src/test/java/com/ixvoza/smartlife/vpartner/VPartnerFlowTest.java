/*
 * Drives the partner SDK's screens end to end under Robolectric. Each test opens an entry point
 * from a bare host activity and then walks the chain of activities the app starts: start takes
 * each queued intent off the shadow application and builds it. A class-wide identity server and a
 * per-test partner server reach the app through system properties. signIn carries the flow from
 * the transition screen, through splash and the privacy policy, to a finished login on the
 * gateway's web view. Tests call the page's JavaScript bridge, poll values the app stores
 * asynchronously with stored and await, and tap through click; lastWeb, lastWebController and
 * loginPages carry state between these helpers within one test.
 */
package com.ixvoza.smartlife.vpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.Spanned;
import android.telephony.TelephonyManager;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScannerView;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.data.vodafone_sdk.VodafoneSdk;
import com.ixvoza.idtmlib.IdtmLibTest;
import com.ixvoza.idtmlib.lib.ui.IdGatewayActivity;
import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl;
import com.ixvoza.smartlife.vpartner.domain.usecases.VPartnerLib;
import androidx.fragment.app.FragmentActivity;

import com.ixvoza.smartlife.vpartner.presentation.addDevice.AddDeviceActivity;
import com.ixvoza.smartlife.vpartner.presentation.internet.InternetFragment;
import com.ixvoza.smartlife.vpartner.presentation.ixrerex.IxrerexActivity;
import com.ixvoza.smartlife.vpartner.presentation.loginInfo.LoginInfoActivity;
import com.ixvoza.smartlife.vpartner.presentation.privacyPolicy.PrivacyPolicyActivity;
import com.ixvoza.smartlife.vpartner.util.SetOnSingleClickListenerExtensionKt;
import com.ixvoza.smartlife.vpartner.domain.usecases.WebAppInterface;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import stubs.idtm.IdtmServer;
import stubs.vpartner.VPartnerServer;

/** vPartner's flows as CarConnect opens them (VodafoneSdk), against the identity and vPartner stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class VPartnerFlowTest {
    /**
     * Product id passed to each SDK addDevice call and expected back on the product page and as
     * the key of the stored result; its 15 characters match the id field's limit checked in the
     * typing test.
     */
    private static final String IMEI = "356938035643809";
    /**
     * Static because the identity server lives for the whole class: it is started once in
     * startIdentityServer and stopped in stopIdentityServer.
     */
    private static IdtmServer idtm;
    /**
     * Recreated before every test by startVPartnerServer, so request logs and the unreachable
     * switch never carry over between tests.
     */
    private VPartnerServer vpartner;
    /**
     * Set only by start(previous, expected) when the started screen is a WebViewGeneralActivity;
     * signedInProductPage returns it, and tests use it to reach the product page's web view.
     */
    private Activity lastWeb;
    /**
     * Set by start() for the same screen type, so a test can pause and resume the general web
     * page, as the payment test does.
     */
    private ActivityController<? extends Activity> lastWebController;
    /**
     * Every gateway controller built by signIn or start() lands here for closeLoginPages; JUnit
     * makes a new test instance per test, so the list begins empty each time.
     */
    private final List<ActivityController<?>> loginPages = new ArrayList<>();

    /** The identity server for all tests (IdtmLib keeps its address for the process). */
    @BeforeClass
    public static void startIdentityServer() throws Exception {
        // The user is added before the address is published, so the first login attempt already
        // finds the account.
        idtm = IdtmServer.start();
        idtm.addUser("alice", "secret");
        // Published once per class, not per test, because the library reads this address only once
        // per process.
        System.setProperty("idtm_url_prod_aws", idtm.baseUrl());
    }

    /**
     * Clears the property before stopping, so nothing later in the process picks up an address
     * whose server is gone.
     */
    @AfterClass
    public static void stopIdentityServer() {
        System.clearProperty("idtm_url_prod_aws");
        idtm.stop();
    }

    /** A fresh vPartner stand-in for each test, with the partner registered under a client id of its own. */
    @Before
    public void startVPartnerServer() throws Exception {
        // Hands the identity server's isActive check over as a method reference; the partner
        // server is built with this check.
        vpartner = VPartnerServer.start(idtm::isActive);
        // Registers the SDK's own partner code, password and product code, so the SDK's requests
        // match this partner; the random UUID suffix makes the client id differ in each test.
        vpartner.addPartner(VodafoneSdk.PARTNER_CODE, VodafoneSdk.PARTNER_PASSWORD, "carconnect-" + UUID.randomUUID(),
                "grant-1", VodafoneSdk.PRODUCT_CODE);
        // Set after start so the property holds this test's server address; the app's code reads
        // it under this key.
        System.setProperty("vpartner_base_url", vpartner.baseUrl());
    }

    /** A login page left open keeps IdtmLib busy (it allows one operation at a time, process-wide): close it. */
    @After
    public void closeLoginPages() {
        // Each page is finished and then destroyed, so its lifecycle completes before the next
        // test starts a login.
        for (ActivityController<?> page : loginPages) {
            page.get().finish();
            page.destroy();
        }
    }

    @After
    public void stopVPartnerServer() {
        // Cleared first, then the server stopped, mirroring the identity server's teardown.
        System.clearProperty("vpartner_base_url");
        vpartner.stop();
    }

    /** vPartner's DataStore is a process-wide singleton: each test starts on its own empty one. */
    @Before
    public void freshDataStore() throws Exception {
        // The Kotlin delegate behind DataStoreRepositoryImpl's dataStore property is a static
        // field, read here with a null receiver.
        Field delegate = DataStoreRepositoryImpl.class.getDeclaredField("dataStore$delegate");
        delegate.setAccessible(true);
        Object singleton = delegate.get(null);
        // Clears the delegate object's own INSTANCE field, so the previous test's store is no
        // longer held there.
        Field instance = singleton.getClass().getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(singleton, null);
    }

    @Test
    public void addDeviceRunsTheFlowAndStoresThePartnerResultPerImei() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        // The callback records each status string the SDK reports; as a Kotlin function type it
        // must return Unit.
        VodafoneSdk.INSTANCE.addDevice(host, IMEI, status -> { results.add(status); return kotlin.Unit.INSTANCE; });

        // signIn's result is not needed here: assertProductPage starts the product page itself and
        // records it in lastWeb.
        signIn();
        assertProductPage("PARTNER", IMEI);
        // the page's script, through the bridge it is given
        WebView webView = lastWeb.findViewById(R.id.webview_general);
        // Calls the bridge method directly, as the page's script would, with the success JSON.
        bridge(webView).sendOnboardingStatus("{\"status\":\"success\"}");

        // Polls until the callback has recorded its first status, then compares that status with
        // what the page sent.
        assertEquals("{\"status\":\"success\"}", await(() -> results.isEmpty() ? null : results.get(0)));
        // The repository keeps the parsed outcome under the product id, so the same IMEI reads
        // back SUCCESS.
        assertEquals(VodafoneSdk.Result.SUCCESS, DataRepository.getInstance().getSdkResult(IMEI));
    }

    @Test
    public void manageSubscriptionsOpensTheSubscriptionListAndClosingReturns() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the subscription list flow instead of adding a device; the method name is kept
        // exactly as the SDK declares it.
        VodafoneSdk.INSTANCE.manageSuscriptions(host);

        // signIn runs first, then the next queued screen must be the general web page.
        Activity web = start(signIn(), "WebViewGeneralActivity");
        WebView webView = web.findViewById(R.id.webview_general);
        // Advances the main looper's clock by four seconds so delayed tasks posted within that
        // window run before the URL is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The loaded page is the partner server's base URL plus the subscription-list path.
        assertEquals(vpartner.baseUrl() + "subscription-list", await(() -> shadowOf(webView).getLastLoadedUrl()));

        // closeSdk from the page starts NavigationTransitionActivity, which the next assertion
        // expects to be already finishing.
        bridge(webView).closeSdk();
        Activity closing = start(null, "NavigationTransitionActivity");
        assertTrue(closing.isFinishing());
    }

    @Test
    public void addDeviceByScanningTheQrCodeOrTypingTheProductId() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Builds the library directly with country "ES" and the partner credentials, and calls
        // addDevice without the IMEI the SDK passes in other tests, so the flow reaches
        // AddDeviceActivity rather than the product page.
        new VPartnerLib(null, null, "ES", VodafoneSdk.PARTNER_CODE, null, VodafoneSdk.PARTNER_PASSWORD, null, null, null, null)
                .addDevice(host, null, VodafoneSdk.PRODUCT_CODE, null);
        // Camera permission is granted before the scan button is pressed, so the scanner can open
        // at once.
        shadowOf(application()).grantPermissions(Manifest.permission.CAMERA);

        // scan: the camera sees the dongle's QR code
        CodeScannerView.setFrame(qrCode(IMEI));
        // CodeScannerView's frame is set beforehand, so the scanner decodes the IMEI as soon as it
        // starts.
        Activity addDevice = start(signIn(), "AddDeviceActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // A scan reports inputMethod "SCAN" with the decoded IMEI as its value.
        click(addDevice, R.id.scan_qr_code_button);
        assertProductPage("SCAN", IMEI);

        // typed, on the next add: the signed-in user is shown first, then the id field takes as many
        // digits as the market config allows (15)
        Robolectric.buildActivity(AddDeviceActivity.class).setup();
        // Building a second AddDeviceActivity and idling lets it start the login info screen,
        // which opens first on this second add.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity loginInfo = start(null, "LoginInfoActivity");
        // The label text comes from the signed-in user's stored number, with a line break after
        // "Signed in as".
        assertEquals("Signed in as \n +34 600111222", ((TextView) loginInfo.findViewById(R.id.login_info_number)).getText().toString());
        click(loginInfo, R.id.btn_login_info_next);
        Activity addDevice2 = start(null, "AddDeviceActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The enter-id button leads to EnterIdActivity instead of the scanner.
        click(addDevice2, R.id.enter_id_button);
        Activity enterId = start(null, "EnterIdActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TextView input = enterId.findViewById(R.id.editText_enter_product_id_input);
        // Types 18 characters (the 15-character IMEI plus "999"); the field keeps only the first
        // 15, so the text reads back as IMEI.
        input.setText(IMEI + "999");
        assertEquals(IMEI, input.getText().toString());
        click(enterId, R.id.product_id_form_submit_button);
        // A typed id reports inputMethod "INPUT" with the same value.
        assertProductPage("INPUT", IMEI);
    }

    @Test
    public void privacyPolicyLinksOpenTheMarketsTermsAndPrivacyPagesOneTapAtATime() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VodafoneSdk.INSTANCE.addDevice(host, IMEI, status -> kotlin.Unit.INSTANCE);
        // No sign-in here: the test stops at the privacy policy screen to reach its links.
        start(null, "NavigationTransitionActivity");
        start(null, "SplashActivity");
        // the translations and the market's configs (its terms and privacy addresses) download while the splash shows
        for (String folder : new String[] {"translations", "partner_configs"}) {
            // Both folders are polled until they exist and hold at least one file; list() is null
            // while a folder does not yet exist.
            File downloaded = new File(application().getFilesDir(), folder);
            // Returning null keeps await polling; true stops it.
            await(() -> downloaded.list() != null && downloaded.list().length > 0 ? true : null);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The next intent the app started is the privacy policy's; it is captured so that screen
        // can be built and kept as a controller.
        Intent intent = await(() -> shadowOf(application()).getNextStartedActivity());
        // Kept as a controller, not just an activity, so the test can pause and resume it later.
        ActivityController<PrivacyPolicyActivity> privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup();
        TextView label = privacy.get().findViewById(R.id.accept_terms_and_conditions_splash_label_1);
        assertEquals("I accept the terms and conditions and the privacy policy.", label.getText().toString());

        // Taps the two links in quick succession without leaving the screen.
        link(label, "terms and conditions").onClick(label);
        link(label, "privacy policy").onClick(label); // a second tap before returning opens nothing
        // Only the first tap started an activity: the terms page at the base URL plus "es/terms",
        // "es" coming from the market.
        assertEquals(vpartner.baseUrl() + "es/terms", shadowOf(application()).getNextStartedActivity().getDataString());
        // The second tap started nothing, so the queue is empty.
        assertEquals(null, shadowOf(application()).getNextStartedActivity());
        // Pausing and resuming the screen lets links open again, as the next tap shows.
        privacy.pause().resume(); // back from the terms
        link(label, "privacy policy").onClick(label);
        assertEquals(vpartner.baseUrl() + "es/privacy", shadowOf(application()).getNextStartedActivity().getDataString());
    }

    /**
     * Finds the clickable span whose covered text equals the given text exactly; it throws
     * AssertionError, failing the test with the text sought, when no span matches.
     */
    private static ClickableSpan link(TextView label, String text) {
        Spanned shown = (Spanned) label.getText();
        for (ClickableSpan link : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
            if (shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString().equals(text)) return link;
        }
        throw new AssertionError("no link: " + text);
    }

    @Test
    public void switchingAccountOnLoginInfoSignsOutAfterConfirmingOnly() throws Exception {
        // sendAccessToken returns the token the app holds; it must be live on the identity server
        // before the switch.
        String token = bridge(signedInProductPage().findViewById(R.id.webview_general)).sendAccessToken();
        assertTrue(idtm.isActive(token));

        // Waits until a number is stored, the value LoginInfoActivity shows.
        await(() -> stored(new DataStoreRepositoryImpl(application()).getMsisdn()));
        // The entryPoint extra tells the screen which flow it was opened from.
        Intent intent = new Intent(application(), LoginInfoActivity.class).putExtra("entryPoint", "addDevice");
        Activity loginInfo = Robolectric.buildActivity(LoginInfoActivity.class, intent).setup().get();
        // The switch button opens a confirmation popup; idling lets it inflate before its button
        // is read.
        click(loginInfo, R.id.btn_login_info_switch);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sign out", ((TextView) loginInfo.findViewById(R.id.btn_popup_primary)).getText().toString());
        click(loginInfo, R.id.btn_popup_secondary); // cancel: the popup closes, still signed in
        shadowOf(Looper.getMainLooper()).idle();
        // The popup's primary button is gone from the view tree after cancelling.
        assertEquals(null, loginInfo.findViewById(R.id.btn_popup_primary));
        assertTrue(idtm.isActive(token));

        click(loginInfo, R.id.btn_login_info_switch);
        shadowOf(Looper.getMainLooper()).idle();
        // This time the primary button confirms the sign-out.
        click(loginInfo, R.id.btn_popup_primary); // confirm: signed out, and the login page asked for again
        // Waits until the identity server reports the token inactive, null meaning still active.
        await(() -> idtm.isActive(token) ? null : true);
        // The next screen started is the identity gateway, meaning the app asks for a login again.
        assertEquals("IdGatewayActivity", start().getClass().getSimpleName());
        assertTrue(loginInfo.isFinishing());
    }

    @Test
    public void identityCheckHandsTheScanResultToThePage() throws Exception {
        WebView page = signedInProductPage().findViewById(R.id.webview_general);
        shadowOf(application()).grantPermissions(Manifest.permission.CAMERA);

        // The page starts the identity check for reference "sub-1"; the app stores it as the local
        // sub asynchronously.
        bridge(page).startIxrerex("sub-1");
        await(() -> stored(new DataStoreRepositoryImpl(application()).getLocalSub()));
        // the SIM reports its country in lower case
        shadowOf((TelephonyManager) application().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("es");
        // IxrerexActivity is the next screen; it starts the scan for a result.
        Activity ixrerex = start(null, "IxrerexActivity");
        Intent scan = await(() -> shadowOf(ixrerex).getNextStartedActivityForResult()).intent;
        // Strips everything up to the last dot, keeping only the simple class name of the scan
        // screen.
        assertEquals("NetverifyActivity", scan.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The lower-case SIM country "es" reaches the scan as the upper-case three-letter code
        // "ESP".
        assertEquals("ESP", scan.getStringExtra("country"));
        assertEquals("sub-1", scan.getStringExtra("userReference"));
        // The callback URL is built from the partner server's base URL plus "callback/netverify".
        assertEquals(vpartner.baseUrl() + "callback/netverify", scan.getStringExtra("callbackUrl"));

        // A RESULT_OK with no data counts as success; the page receives "true" through
        // ixrerexFinishedHandler.
        shadowOf(ixrerex).receiveResult(scan, Activity.RESULT_OK, null);
        assertEquals("window.ixrerexFinishedHandler(\"true\")", shadowOf(page).getLastEvaluatedJavascript());
        assertTrue(ixrerex.isFinishing());
    }

    @Test
    public void identityCheckScansOnceTheCameraIsGrantedOnFirstRun() throws Exception {
        WebView page = signedInProductPage().findViewById(R.id.webview_general);
        bridge(page).startIxrerex("sub-1");
        await(() -> stored(new DataStoreRepositoryImpl(application()).getLocalSub()));
        // the scan screen itself finds the camera missing (the page's own camera popup is left open)
        Activity ixrerex = Robolectric.buildActivity(IxrerexActivity.class).setup().get();
        // Without camera permission the screen asks for it on creation; the first requested
        // permission must be CAMERA.
        String[] asked = shadowOf(ixrerex).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);

        shadowOf(application()).grantPermissions(Manifest.permission.CAMERA);
        // Replays the grant with the same request code the screen used, so its own handler accepts
        // the result.
        ixrerex.onRequestPermissionsResult(shadowOf(ixrerex).getLastRequestedPermission().requestCode, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        // Only after the grant is the scan started, with the stored reference "sub-1".
        Intent scan = await(() -> shadowOf(ixrerex).getNextStartedActivityForResult()).intent;
        assertEquals("sub-1", scan.getStringExtra("userReference"));
    }

    @Test
    public void paymentPageRedirectBackTellsThePageThatPaymentFinished() throws Exception {
        WebView page = signedInProductPage().findViewById(R.id.webview_general);

        // The third argument is true here and false in the back-press test.
        bridge(page).openExternalWebview(vpartner.baseUrl() + "pay", "payment_title", true);
        Activity external = start(null, "WebViewExternalActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        WebView payment = external.findViewById(R.id.webview_external);
        // The external web view first loads the payment URL the page passed in.
        assertEquals(vpartner.baseUrl() + "pay", await(() -> shadowOf(payment).getLastLoadedUrl()));
        // Loading the payment-done resource counts as the redirect back: the external screen
        // finishes at once.
        shadowOf(payment).getWebViewClient().onLoadResource(payment, vpartner.baseUrl() + "payment-done?result=ok");
        assertTrue(external.isFinishing());
        // Waits until the handler name is stored, so the general page knows what to call on
        // return.
        await(() -> stored(new DataStoreRepositoryImpl(application()).getWebviewHandler()));

        // Pausing and resuming the general web page makes it evaluate the stored handler.
        lastWebController.pause().resume();
        assertEquals("window.paymentFinishedHandler()", await(() -> shadowOf(page).getLastEvaluatedJavascript()));
    }

    @Test
    public void backOnThePaymentPageAsksBeforeClosing() throws Exception {
        // The false third argument opens the external page with the back-press prompt active.
        bridge(signedInProductPage().findViewById(R.id.webview_general)).openExternalWebview(vpartner.baseUrl() + "pay", "payment_title", false);
        Activity external = start(null, "WebViewExternalActivity");
        shadowOf(Looper.getMainLooper()).idle();
        // the payment page asks for no back action of its own
        bridge(external.findViewById(R.id.webview_external)).backPressedNavigation("noAction", "");
        // Polls until the stored back action equals "noAction"; stored may briefly return an older
        // or null value.
        await(() -> "noAction".equals(stored(new DataStoreRepositoryImpl(application()).getActionTypeBackPressedWebView())) ? true : null);

        // Each back press opens the popup; idling inflates it before a button is clicked.
        external.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(external, R.id.btn_popup_primary); // no: the popup closes, the page stays
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, external.findViewById(R.id.btn_popup_primary));
        // The external screen is still open after the "no" choice.
        assertTrue(!external.isFinishing());

        external.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(external, R.id.btn_popup_secondary); // yes: the SDK closes
        Activity closing = start(null, "NavigationTransitionActivity");
        assertTrue(closing.isFinishing());
    }

    @Test
    public void pickedContactGoesToThePageWithoutCountryCode() throws Exception {
        // Registers DeviceContent under the contacts authority, so the picked contact URI resolves
        // to its rows.
        Robolectric.setupContentProvider(DeviceContent.class, "com.android.contacts");
        Activity page = signedInProductPage();
        shadowOf(application()).grantPermissions(Manifest.permission.READ_CONTACTS);

        bridge(page.findViewById(R.id.webview_general)).getContactInfo("onContact");
        await(() -> stored(new DataStoreRepositoryImpl(application()).getContactHandler()));
        Activity contacts = start(null, "ContactsActivity");
        Intent pick = await(() -> shadowOf(contacts).getNextStartedActivityForResult()).intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A URI ending in 7 makes query return the first contact.
        shadowOf(contacts).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));

        // The country code and spaces are stripped from the number, and the apostrophe in the name
        // is escaped as \' because the JSON sits inside a single-quoted argument.
        assertEquals("window.onContact('{\"name\": \"Ana O\\'Neil\", \"phone_number\": \"600111333\"}')",
                await(() -> shadowOf((WebView) page.findViewById(R.id.webview_general)).getLastEvaluatedJavascript()));
        assertTrue(contacts.isFinishing());

        // a local Italian mobile keeps its first digits, though they match Spain's code
        bridge(page.findViewById(R.id.webview_general)).getContactInfo("onContact");
        // A second request opens a new ContactsActivity; the stored handler name is still
        // "onContact".
        Activity again = start(null, "ContactsActivity");
        Intent pickAgain = await(() -> shadowOf(again).getNextStartedActivityForResult()).intent;
        // A URI ending in 8 selects the second contact, whose number has no "+" prefix, so only
        // its spaces are removed.
        shadowOf(again).receiveResult(pickAgain, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/8")));
        assertEquals("window.onContact('{\"name\": \"Luca\", \"phone_number\": \"3471234567\"}')",
                await(() -> shadowOf((WebView) page.findViewById(R.id.webview_general)).getLastEvaluatedJavascript()));
    }

    @Test
    public void deviceImageFromTheGalleryGoesToThePageAsBase64() throws Exception {
        // Registers the same provider under the "photos" authority for the gallery URI.
        Robolectric.setupContentProvider(DeviceContent.class, "photos");
        Activity page = signedInProductPage();
        shadowOf(application()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        bridge(page.findViewById(R.id.webview_general)).getDeviceImage("onImage");
        await(() -> stored(new DataStoreRepositoryImpl(application()).getImageHandler()));
        // Idling shows the camera-or-gallery popup the bridge call opens.
        shadowOf(Looper.getMainLooper()).idle();
        click(page, R.id.btn_popup_primary_2); // gallery
        Intent gallery = await(() -> shadowOf(page).getNextStartedActivityForResult()).intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));

        // Polls past earlier scripts the page ran until one starts with the stored image handler's
        // name.
        String script = await(() -> {
            String last = shadowOf((WebView) page.findViewById(R.id.webview_general)).getLastEvaluatedJavascript();
            return last != null && last.startsWith("window.onImage") ? last : null;
        });
        // the photo, re-encoded as Base64 (not "null": it was decoded), with the gallery's format
        assertTrue(script, script.matches("window\\.onImage\\(\"[A-Za-z0-9+/=]{8,}\", \"png\"\\)"));
    }

    @Test
    public void unreachableConfigServerOpensTheErrorScreenWhoseRetryLoadsThem() {
        // The partner server refuses requests, so downloading the configs fails.
        vpartner.setUnreachable(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VodafoneSdk.INSTANCE.addDevice(host, IMEI, status -> kotlin.Unit.INSTANCE);
        start(null, "NavigationTransitionActivity");
        Activity error = start(null, "GeneralUserErrorHandlingActivity");
        // The error screen receives "Configurations" as its Exception extra, naming the step that
        // failed.
        assertEquals("Configurations", error.getIntent().getStringExtra("Exception"));
        shadowOf(Looper.getMainLooper()).idle();

        vpartner.setUnreachable(false); // the server is back: try again
        // Retry finishes the error screen and starts SplashActivity again.
        click(error, R.id.login_error_button);
        assertTrue(error.isFinishing());
        start(null, "SplashActivity");
        // The retry's requests now reach the server, including the master config file.
        assertTrue(vpartner.requests().contains("/vpartner/configs/v1/master.json"));
    }

    @Test
    public void offlineShowsTheNoConnectionOverlay() {
        ConnectivityManager connectivity = (ConnectivityManager) application().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty capabilities on the active network make the app see no internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VodafoneSdk.INSTANCE.addDevice(host, IMEI, status -> kotlin.Unit.INSTANCE);
        Activity transition = start(null, "NavigationTransitionActivity");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((FragmentActivity) transition).getSupportFragmentManager().findFragmentById(R.id.internet_fragment)
                instanceof InternetFragment);
        // While offline the app sends nothing to the partner server.
        assertTrue(vpartner.requests().isEmpty());
    }

    @Test
    public void pageCallMadeOfflineRunsOnRetryOnceOnline() throws Exception {
        Activity page = signedInProductPage();
        WebView webView = page.findViewById(R.id.webview_general);
        ConnectivityManager connectivity = (ConnectivityManager) application().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        // Keeps the online capabilities so the network can be restored later in the test.
        NetworkCapabilities online = connectivity.getNetworkCapabilities(network);
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance());
        // Baseline script: while offline, the retry button must leave it unchanged.
        String lastScript = shadowOf(webView).getLastEvaluatedJavascript();

        bridge(webView).checkInternetConnection("onOnline");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.internet_fragment) instanceof InternetFragment);
        click(page, R.id.internet_no_connection_button); // still offline: nothing runs
        assertEquals(lastScript, shadowOf(webView).getLastEvaluatedJavascript());

        // Restores the online capabilities; the next retry then runs the page's handler.
        shadowOf(connectivity).setNetworkCapabilities(network, online);
        click(page, R.id.internet_no_connection_button);
        assertEquals("window.onOnline()", shadowOf(webView).getLastEvaluatedJavascript());
    }

    /**
     * Starts the next screen, which must be the general web page, waits for it to load
     * product-confirmation, then polls sendProductId until it returns exactly the expected JSON,
     * treating a NullPointerException as not yet stored.
     */
    private void assertProductPage(String inputMethod, String productId) throws Exception {
        Activity web = start(null, "WebViewGeneralActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        WebView webView = web.findViewById(R.id.webview_general);
        assertEquals(vpartner.baseUrl() + "product-confirmation", await(() -> shadowOf(webView).getLastLoadedUrl()));
        // the screen before stores the method and id off the main thread, so the page may ask before they are in
        String sent = "{\"inputMethod\":\"" + inputMethod + "\",\"value\":\"" + productId + "\"}";
        assertEquals(sent, await(() -> {
            try {
                return sent.equals(bridge(webView).sendProductId()) ? sent : null;
            } catch (NullPointerException notStoredYet) {
                return null;
            }
        }));
    }

    /**
     * Runs the SDK's addDevice with the IMEI and a no-op callback, signs in, checks the product
     * page and returns it, leaving lastWeb and lastWebController pointing at that page.
     */
    private Activity signedInProductPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VodafoneSdk.INSTANCE.addDevice(host, IMEI, status -> kotlin.Unit.INSTANCE);
        signIn();
        assertProductPage("PARTNER", IMEI);
        return lastWeb;
    }

    /** The phone's contacts (Ana, +34 600 111 333, and Luca, 347 123 4567) and its gallery (one PNG photo). */
    public static class DeviceContent extends ContentProvider {
        /**
         * Returning true tells the platform the provider is ready to serve queries.
         */
        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row has three values, so the query's projection must have three columns or
            // addRow throws IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A last path segment of "8" gives the second contact; any other URI gives the first.
            cursor.addRow("8".equals(uri.getLastPathSegment()) ? new Object[] {"8", "Luca", "347 123 4567"} : new Object[] {"7", "Ana O'Neil", "+34 600 111 333"});
            return cursor;
        }

        /**
         * Every URI reports image/png, which the image test expects as the gallery's format.
         */
        @Override public String getType(Uri uri) { return "image/png"; }

        /** The gallery gives its photo as a plain stream, not as an image (Robolectric's default graphics decode only streams). */
        @Override public AssetFileDescriptor openTypedAssetFile(Uri uri, String type, Bundle options) throws FileNotFoundException {
            if (!type.equals("*/*")) throw new FileNotFoundException("not as " + type + ": " + uri);
            return super.openTypedAssetFile(uri, type, options);
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Each call writes a new 40 by 30 RGB PNG to a temporary file, black except one
                // red pixel at (5, 5).
                File photo = File.createTempFile("photo", ".png");
                BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
                image.setRGB(5, 5, 0xff0000);
                ImageIO.write(image, "png", photo);
                return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                // openFile may only throw FileNotFoundException, so an IOException from writing
                // the image is wrapped in one.
                throw new FileNotFoundException(e.toString());
            }
        }

        /**
         * The tests only read from this provider, so write operations change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static Bitmap qrCode(String text) throws Exception {
        // Encodes the text into a 200 by 200 QR matrix sized to match the bitmap below.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Copies each of the 40,000 matrix cells into one pixel: set cells black, others white.
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return bitmap;
    }

    /** The value the app has stored so far, null until then (vPartner stores asynchronously). */
    private static String stored(Flow<String> value) {
        try {
            // Blocks on the flow's first emitted value and returns it; a flow that completes
            // without emitting makes first throw NoSuchElementException.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(value, continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's tap: vPartner ignores taps less than a second apart (any view), which a test's quick taps would be. */
    private static void click(Activity activity, int id) {
        // Resets the last-click time to zero, so the next tap is always more than a second after
        // it.
        SetOnSingleClickListenerExtensionKt.setLastUserClickOn(0);
        activity.findViewById(id).performClick();
    }

    private static WebAppInterface bridge(WebView webView) {
        // Returns the object the page registered under the JavaScript name "Android"; a different
        // type there would fail the cast.
        return (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
    }

    /** From NavigationTransition (configs, IDTM start) through Splash and the privacy policy to the signed-in web flow. */
    private Activity signIn() throws Exception {
        // returns the gateway, whose redirect leads on
        Activity transition = start();
        // The first screen the SDK starts is always the transition screen.
        assertEquals("NavigationTransitionActivity", transition.getClass().getSimpleName());
        start(null, "SplashActivity");
        // Idling lets the splash's timed work finish and queue the privacy policy screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity privacy = start();
        assertEquals("PrivacyPolicyActivity", privacy.getClass().getSimpleName());
        // Accepting the privacy policy makes the app start the identity gateway.
        click(privacy, R.id.btn_privacy_next);

        Intent gatewayIntent = await(() -> shadowOf(application()).getNextStartedActivity());
        // The gateway is built directly and recorded in loginPages so closeLoginPages can close
        // it.
        ActivityController<IdGatewayActivity> gateway = Robolectric.buildActivity(IdGatewayActivity.class, gatewayIntent).setup();
        loginPages.add(gateway);
        WebView login = gateway.get().findViewById(com.ixvoza.idtmlib.R.id.id_gateway_web_view);
        // Logs in with the class's test account against the URL the gateway loaded and returns the
        // redirect URL the identity server issues.
        String redirect = IdtmLibTest.login(shadowOf(login).getLastLoadedUrl(), "alice", "secret");
        // Feeding the redirect to the gateway's client completes the login as if the web view had
        // followed it.
        shadowOf(login).getWebViewClient().shouldOverrideUrlLoading(login, redirect);
        // Returns the gateway; the flow continues with whatever screen it starts next.
        return gateway.get();
    }

    /** Starts the next activity the app asked for. */
    private Activity start(Activity previous, String expected) {
        Activity next = start();
        // On a mismatch the failure message shows the started intent's extras.
        assertEquals(String.valueOf(next.getIntent().getExtras()), expected, next.getClass().getSimpleName());
        // Only the general web page is recorded, for assertProductPage and signedInProductPage.
        if (next instanceof com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral.WebViewGeneralActivity) lastWeb = next;
        return next;
    }

    /**
     * Takes the next intent the app started, waiting up to the await timeout, and builds its
     * activity by class name.
     */
    private Activity start() {
        Intent intent = await(() -> shadowOf(application()).getNextStartedActivity());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs the activity through create, start and resume before it is returned.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Records gateway and general web page controllers for teardown and for later pause
            // and resume.
            if (controller.get() instanceof IdGatewayActivity) loginPages.add(controller);
            if (controller.get() instanceof com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral.WebViewGeneralActivity) lastWebController = controller;
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T> T await(Supplier<T> value) {
        // Waits at most 15,000 milliseconds; the suppliers in this class return null while a value
        // is not yet ready.
        return IdtmLibTest.await(value, 15_000);
    }
}
