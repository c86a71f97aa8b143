// Stand-in for vPartner's servers (not public; one host for all three, as the vpartner_base_url setting says):
// the config server (master.json, default configs with each partner's credentials AES-encrypted under its
// password, market configs, translations), the customer API (customer details for a bearer token the identity
// server still accepts) and the vPartner web pages (small pages that talk to the app through its "Android" bridge).
package stubs.vpartner;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class VPartnerServer {
    private static final String[] MARKETS = {"de", "es", "gb", "gr", "ie", "it", "nl", "pt", "za"};
    private static final String[] LOCALES = {"de_DE", "el_GR", "en_GB", "pt_PT", "it_IT", "es_ES", "en_ZA", "en_MY", "nl_NL", "is_IS", "en_IE"};
    private record Partner(String password, String clientId, String grantId, String productCode) {}

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Partner> partners = new ConcurrentHashMap<>();
    private final Predicate<String> activeToken;
    private final List<String> requests = new ArrayList<>();
    private volatile boolean unreachable;
    private volatile Map<String, Object> customer = Map.of("countryCode", "ES", "market", "ES", "address", Map.of(),
            "email_verified", true, "phone_number", "34600111222", "phone_number_verified", true);

    private VPartnerServer(Predicate<String> activeToken) throws IOException {
        this.activeToken = activeToken;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port; activeToken tells which bearer tokens the identity server still accepts. */
    public static VPartnerServer start(Predicate<String> activeToken) throws IOException {
        return new VPartnerServer(activeToken);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Registers a partner app: its code, the 32-character password its credentials are encrypted with, and its ids. */
    public void addPartner(String code, String password, String clientId, String grantId, String productCode) {
        partners.put(code, new Partner(password, clientId, grantId, productCode));
    }

    public void setCustomer(String market, String phoneNumber, String countryCode) {
        customer = Map.of("countryCode", countryCode, "market", market, "address", Map.of(),
                "email_verified", true, "phone_number", phoneNumber, "phone_number_verified", true);
    }

    /** The paths asked for so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    /** While set, every request is dropped unanswered, as by a host that can't be reached. */
    public void setUnreachable(boolean unreachable) {
        this.unreachable = unreachable;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (unreachable) {
            exchange.close(); // no answer: the connection is closed
            return;
        }
        String path = exchange.getRequestURI().getPath();
        synchronized (this) { requests.add(path); }
        try {
            if (path.equals("/vpartner/configs/v1/master.json")) {
                Map<String, String> master = new LinkedHashMap<>();
                master.put("default-configs", baseUrl() + "vpartner/configs/v1/default/configs.v1.json");
                for (String m : MARKETS) master.put(m + "-configs", baseUrl() + "vpartner/configs/v1/" + m + "/configs.v1.json");
                json(exchange, 200, master);
            } else if (path.equals("/vpartner/configs/v1/default/configs.v1.json")) {
                json(exchange, 200, defaultConfigs());
            } else if (path.matches("/vpartner/configs/v1/[a-z]{2}/configs\\.v1\\.json")) {
                json(exchange, 200, marketConfigs(path.split("/")[4]));
            } else if (path.equals("/vpartner/translations/v1/master.json")) {
                Map<String, String> master = new LinkedHashMap<>();
                for (String l : LOCALES) master.put(l + "-translations", baseUrl() + "vpartner/translations/v1/" + l + ".json");
                json(exchange, 200, master);
            } else if (path.matches("/vpartner/translations/v1/[a-z]{2}_[A-Z]{2}\\.json")) {
                json(exchange, 200, translations());
            } else if (path.equals("/ciotCustomers/v1/customers")) {
                String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
                if (auth.startsWith("Bearer ") && activeToken.test(auth.substring(7))) json(exchange, 200, customer);
                else json(exchange, 401, Map.of("message", "invalid or expired token"));
            } else if (path.equals("/product-confirmation") || path.equals("/subscription-list")
                    || path.equals("/vodafone-account") || path.equals("/qrcode-info")) {
                send(exchange, 200, "text/html", page(path.substring(1)));
            } else {
                json(exchange, 404, Map.of("message", "not found: " + path));
            }
        } catch (Exception e) {
            json(exchange, 500, Map.of("message", String.valueOf(e)));
        }
    }

    private Map<String, Object> defaultConfigs() throws Exception {
        List<Object> configs = new ArrayList<>();
        List<Object> mapping = new ArrayList<>();
        for (Map.Entry<String, Partner> e : partners.entrySet()) {
            Partner p = e.getValue();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(p.password.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("partnerappvector".getBytes(StandardCharsets.UTF_8)));
            String data = Base64.getEncoder().encodeToString(cipher.doFinal(
                    gson.toJson(Map.of("clientID", p.clientId, "grantID", p.grantId)).getBytes(StandardCharsets.UTF_8)));
            configs.add(Map.of("homeDeeplink", e.getKey() + "://home", "partnerCode", e.getKey(),
                    "sdkFeatures", Map.of("vaa", false),
                    "sdkTheme", Map.of("backgroundColor", "#FFFFFF", "primaryButtonColorDisabled", "#CCCCCC",
                            "primaryButtonColorEnabled", "#E60000", "secondaryButtonColorDisabled", "#CCCCCC",
                            "secondaryButtonColorEnabled", "#333333"),
                    "idGatewayScope", List.of("openid", "profile"),
                    "sdkEndpoints", Map.of("productCatalog", baseUrl() + "vpartner/catalog/v1/products.json",
                            "translations", baseUrl() + "vpartner/translations/v1/master.json"),
                    "data", data));
            mapping.add(Map.of("partnerCode", e.getKey(), "partnerName", e.getKey()));
        }
        Map<String, Object> urls = new LinkedHashMap<>();
        urls.put("apixBaseUrl", baseUrl());
        urls.put("idmtRedirectUri", baseUrl() + "redirect/");
        urls.put("myVCallbackUrl", baseUrl() + "callback/myv");
        urls.put("netverifyCallbackUrl", baseUrl() + "callback/netverify");
        urls.put("redirectToPartnerUrl", baseUrl() + "back-to-partner");
        urls.put("selfCareUrl", baseUrl() + "selfcare");
        urls.put("selfcareRedirectUrl", baseUrl() + "selfcare-done");
        urls.put("smartLifeBaseUrl", baseUrl());
        urls.put("paymentRedirectUrl", baseUrl() + "payment-done");
        urls.put("boBaseUrl", baseUrl());
        return Map.of("partnerConfigs", configs, "partnerMapping", mapping, "vPartnerUrls", urls,
                "androidVersionControl", List.of(Map.of("mobileVersion", "3.0.0", "webViewVersion", "3.0.0")));
    }

    private Map<String, Object> marketConfigs(String market) {
        List<Object> products = new ArrayList<>();
        List<Object> names = new ArrayList<>();
        for (Partner p : partners.values()) {
            products.add(Map.of("productCode", p.productCode, "productIdLocationDescription", "On the back of the device",
                    "qrCodeLocationDescription", "On the box", "qrCodeLocationImageUrl", baseUrl() + "qr.png",
                    "maxProductIdLength", 15));
            names.add(Map.of("productCode", p.productCode, "productName", p.productCode));
        }
        return Map.of("marketConfigs", Map.of("vdfTermsAndConditions", baseUrl() + market + "/terms",
                        "vdfPrivacyPolicy", baseUrl() + market + "/privacy", "videoCertificationUrl", baseUrl() + market + "/video"),
                "partnerMarketConfigs", products, "productMapping", names);
    }

    private Map<String, Object> translations() {
        String[][] texts = {
            {"TC_and_privacy_policy_title1", "Terms and privacy"},
            {"TC_and_privacy_policy_description1", "I accept the <terms_and_conditions_splash_url>terms and conditions<terms_and_conditions_splash_url> and the <privacy_policy_splash_url>privacy policy<privacy_policy_splash_url>."},
            {"TC_and_privacy_policy_button1", "Accept"},
            {"add_device_title", "Add a device"}, {"add_device_description", "Scan its QR code or type its id."},
            {"enter_id_button", "Enter the id"}, {"scan_qr_code_button", "Scan the QR code"},
            {"scan_qr_code_title", "Scan the QR code"}, {"scan_qr_code_description_1", "Point the camera at the code."},
            {"scan_qr_code_message_1", "Where is the code?"},
            {"scan_idle_title", "Having trouble?"}, {"scan_idle_try_again_button", "Try again"},
            {"scan_idle_enter_manually_button", "Enter it manually"},
            {"product_id_form_title_1", "Product id"}, {"product_id_form_description", "Type the <number> digits of the id."},
            {"product_id_form_floating_input", "Product id"}, {"product_id_form_primary_button", "Continue"},
            {"camara_access_pop_up_title", "Camera access"}, {"camara_access_pop_up_description", "Allow the camera in the settings."},
            {"camara_access_pop_up_settings_button", "Settings"}, {"camara_access_pop_up_cancel_button", "Cancel"},
            {"gallery_access_pop_up_title", "Gallery access"}, {"gallery_access_pop_up_description", "Allow the gallery in the settings."},
            {"vaa_permission_screen_title", "Contacts"}, {"vaa_permission_screen_description", "Allow access to your contacts."},
            {"vaa_permission_screen_primary_button", "Settings"}, {"vaa_permission_screen_secondary_button", "Not now"},
            {"edit_device_pop_up_title", "Device photo"}, {"edit_device_pop_up_take_photo", "Take a photo"},
            {"edit_device_pop_up_gallery", "Gallery"}, {"edit_device_pop_up_cancel_button", "Cancel"},
            {"exit_popup_title", "Leave?"}, {"exit_popup_no_button", "No"}, {"exit_popup_yes_button", "Yes"},
            {"onboarding_logout_title", "Switch account"}, {"onboarding_logout_message", "You will be signed out."},
            {"onboarding_logout_description", "Signed in as <number>"}, {"onboarding_logout_primary_button", "Continue"},
            {"onboarding_logout_secondary_button", "Switch account"}, {"onboarding_logout_confirm_button", "Sign out"},
            {"onboarding_logout_cancel_button", "Cancel"},
            {"internet_no_connection_title", "No connection"}, {"internet_no_connection_description", "Check your connection."},
            {"internet_no_connection_button", "Retry"},
            {"login_error_message", "Sign-in failed"}, {"login_error_description", "Please <contact_support_url>contact support<contact_support_url>."},
            {"login_error_button", "Try again"},
            {"generic_error_message", "Something went wrong"}, {"generic_error_description", "Please <contact_support_url>contact support<contact_support_url>."},
            {"generic_error_try_again_button", "Try again"}, {"generic_error_go_to_homepage_button", "Go to the home page"},
            {"contact_support_url", baseUrl() + "support"}, {"qr_code_info_try_again_button", "Try again"},
            {"invoice_details_download_success", "Invoice saved"}, {"invoice_details_download_failed", "Invoice not saved"},
        };
        List<Object> copyTexts = new ArrayList<>();
        for (String[] t : texts) copyTexts.add(Map.of("name", t[0], "value", t[1]));
        return Map.of("copyTexts", copyTexts);
    }

    /** A page of the web flow: it shows what the app tells it and answers through the bridge. */
    private static String page(String name) {
        String script = switch (name) {
            case "product-confirmation" -> "var p = JSON.parse(Android.sendProductId());"
                    + "document.getElementById('info').textContent = 'Device ' + p.value + ' (' + p.inputMethod + ')';"
                    + "function done(){ Android.sendOnboardingStatus(JSON.stringify({status:'success'})); Android.closeSdk(); }";
            case "subscription-list" -> "document.getElementById('info').textContent = 'Subscriptions of partner ' + Android.getPartnerCode();"
                    + "function done(){ Android.closeSdk(); }";
            case "vodafone-account" -> "function done(){ Android.setAccountStatus('READY'); Android.closeSdk(); }";
            default -> "function done(){ Android.backToAddDevice(); }";
        };
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + name
                + "</title></head><body><h1>" + name + "</h1><p id=\"info\"></p><button onclick=\"done()\">Done</button>"
                + "<button onclick=\"Android.closeSdk()\">Close</button><script>" + script + "</script></body></html>";
    }

    private void json(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json", gson.toJson(body));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
