// Stand-in for IdtmLib's identity server and its ID Gateway sign-in page (a sign-in service: not
// rebuilt). It registers SDKs (setup: sdk id + AES key + certificate hashes), answers client details
// encrypted under the SDK's key, shows a small login page that redirects with a one-time code,
// exchanges codes for tokens, refreshes and revokes them, and refuses what it cannot verify.
// Plain HTTP on 127.0.0.1: the certificate hashes it hands out are not enforced there.
package stubs.idtm;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class IdtmServer {
    private static final int TOKEN_LIFETIME_S = 3600;

    private record Sdk(String clientId, String redirectUri, byte[] key) {}
    private record Grant(String sdkId, String sub, String acr, String nonce, String redirectUri) {}

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String pin;
    private final Map<String, Sdk> sdks = new ConcurrentHashMap<>();
    private final Map<String, String[]> users = new ConcurrentHashMap<>(); // name -> {password, sub}
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    private final Set<String> revoked = ConcurrentHashMap.newKeySet();

    private IdtmServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The pin is the SHA-256 of 32 random bytes, so it matches no certificate, unlike a real
        // "sha256/" pin, which hashes a certificate's public key.
        pin = "sha256/" + Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(randomBytes(32)));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on a free port of 127.0.0.1. */
    public static IdtmServer start() throws Exception {
        return new IdtmServer();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A user who can sign in on the login page. */
    public void addUser(String name, String password) {
        users.put(name, new String[] {password, "sub-" + UUID.randomUUID()});
    }

    /** Whether the server still accepts this access or refresh token. */
    public boolean isActive(String token) {
        // An access token stays active until it is revoked, even after the expires_in seconds it
        // was issued with, whereas an OAuth server stops accepting a token once its lifetime ends.
        return !revoked.contains(token) && (accessTokens.containsKey(token) || refreshTokens.containsKey(token));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            switch (path) {
                case "/sdk/setup" -> setup(exchange, gson.fromJson(gson.fromJson(body, JsonObject.class).get("data").getAsString(), JsonObject.class));
                case "/sdk/client-details" -> clientDetails(exchange, query);
                case "/idgateway/authorize" -> authorize(exchange, query, form(body));
                case "/oauth/token" -> token(exchange, gson.fromJson(body, JsonObject.class));
                case "/oauth/refresh" -> refresh(exchange, gson.fromJson(body, JsonObject.class));
                case "/oauth/revoke" -> revoke(exchange, form(body));
                default -> error(exchange, 404, "not_found", path);
            }
        } catch (Exception e) {
            error(exchange, 400, "invalid_request", String.valueOf(e));
        }
    }

    private void setup(HttpExchange exchange, JsonObject registration) throws Exception {
        String clientId = string(registration, "clientId");
        String redirectUri = string(registration, "redirectUri");
        if (clientId.isEmpty() || redirectUri.isEmpty()) {
            error(exchange, 400, "invalid_client", "client id and redirect URI are required");
            return;
        }
        String sdkId = UUID.randomUUID().toString();
        byte[] key = randomBytes(32);
        sdks.put(sdkId, new Sdk(clientId, redirectUri, key));
        Map<String, Object> setup = setupData();
        setup.put("sdkId", sdkId);
        setup.put("symmetricKey", Map.of("kty", "oct", "k", Base64.getUrlEncoder().withoutPadding().encodeToString(key)));
        json(exchange, 200, Map.of("context", "setup", "data", gson.toJson(setup)));
    }

    private void clientDetails(HttpExchange exchange, Map<String, String> query) throws Exception {
        Sdk sdk = sdks.get(query.getOrDefault("sdkId", ""));
        if (sdk == null) {
            error(exchange, 404, "SDK_NOT_FOUND", "unknown SDK");
        } else if (!sdk.clientId.equals(query.get("clientId"))
                || !query.get("sdkId").equals(aes(Cipher.DECRYPT_MODE, sdk.key, query.get("encryptedSdkId")))) {
            error(exchange, 401, "unauthorized", "client or SDK id does not match");
        } else {
            json(exchange, 200, Map.of("context", "client-details", "data", aes(Cipher.ENCRYPT_MODE, sdk.key, gson.toJson(setupData()))));
        }
    }

    private Map<String, Object> setupData() {
        Map<String, Object> data = new HashMap<>();
        data.put("certificates", List.of(Map.of("domain", "127.0.0.1", "hash", List.of(pin))));
        return data;
    }

    /** The login page: GET shows it, POST checks the user and redirects with a code (or an error on cancel). */
    private void authorize(HttpExchange exchange, Map<String, String> query, Map<String, String> posted) throws IOException {
        String redirectUri = query.getOrDefault("redirect_uri", "");
        String sdkId = sdks.entrySet().stream()
                .filter(e -> e.getValue().clientId.equals(query.get("client_id")) && e.getValue().redirectUri.equals(redirectUri))
                .map(Map.Entry::getKey).reduce((a, b) -> b).orElse(null);
        if (sdkId == null || !"code".equals(query.get("response_type"))) {
            page(exchange, 400, "<p>Unknown client or redirect URI.</p>");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            page(exchange, 200, loginForm(query.getOrDefault("login_hint", ""), ""));
        } else if (posted.containsKey("cancel")) {
            redirect(exchange, redirectUri + (redirectUri.contains("?") ? "&" : "?") + "error=access_denied");
        } else {
            String[] user = users.get(posted.getOrDefault("username", ""));
            if (user == null || !user[0].equals(posted.get("password"))) {
                page(exchange, 200, loginForm(posted.getOrDefault("username", ""), "<p>Wrong user name or password.</p>"));
                return;
            }
            String code = UUID.randomUUID().toString();
            String acr = query.getOrDefault("acr_values", "").split(" ")[0];
            codes.put(code, new Grant(sdkId, user[1], acr, query.getOrDefault("nonce", ""), redirectUri));
            redirect(exchange, redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + URLEncoder.encode(code, StandardCharsets.UTF_8));
        }
    }

    private static String loginForm(String userName, String message) {
        return "<h1>Sign in</h1>" + message + "<form method=\"post\">"
                + "<p><input name=\"username\" placeholder=\"User name\" value=\"" + userName.replace("\"", "&quot;") + "\"></p>"
                + "<p><input name=\"password\" type=\"password\" placeholder=\"Password\"></p>"
                + "<p><button type=\"submit\">Sign in</button> <button name=\"cancel\" value=\"1\">Cancel</button></p></form>";
    }

    private void token(HttpExchange exchange, JsonObject request) throws IOException {
        Grant grant = codes.remove(string(request, "code"));
        if (grant == null || !grant.sdkId.equals(string(request, "sdkId")) || !grant.nonce.equals(string(request, "nonce"))
                || !grant.redirectUri.equals(string(request, "redirectUri"))) {
            error(exchange, 401, "invalid_grant", "unknown or used code");
            return;
        }
        issue(exchange, grant, UUID.randomUUID().toString());
    }

    private void refresh(HttpExchange exchange, JsonObject request) throws IOException {
        String refreshToken = string(request, "refreshToken");
        Grant grant = refreshTokens.get(refreshToken);
        if (grant == null || revoked.contains(refreshToken) || !grant.sdkId.equals(string(request, "sdkId"))) {
            error(exchange, 401, "invalid_grant", "unknown or revoked refresh token");
            return;
        }
        issue(exchange, grant, refreshToken);
    }

    private void issue(HttpExchange exchange, Grant grant, String refreshToken) throws IOException {
        String accessToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, grant);
        refreshTokens.put(refreshToken, grant);
        json(exchange, 200, Map.of("oauthToken", Map.of("access_token", accessToken, "acr", grant.acr,
                "expires_in", TOKEN_LIFETIME_S, "refresh_token", refreshToken, "token_type", "Bearer", "sub", grant.sub)));
    }

    private void revoke(HttpExchange exchange, Map<String, String> request) throws IOException {
        String token = request.getOrDefault("token", "");
        Grant grant = accessTokens.containsKey(token) ? accessTokens.get(token) : refreshTokens.get(token);
        if (grant == null || !grant.sdkId.equals(request.get("sdkId"))) {
            error(exchange, 401, "invalid_token", "unknown token");
            return;
        }
        revoked.add(token);
        json(exchange, 200, Map.of());
    }

    private String aes(int mode, byte[] key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKeySpec spec = new SecretKeySpec(key, "AES");
        if (mode == Cipher.ENCRYPT_MODE) {
            byte[] iv = randomBytes(12);
            cipher.init(mode, spec, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[12 + sealed.length];
            System.arraycopy(iv, 0, out, 0, 12);
            System.arraycopy(sealed, 0, out, 12, sealed.length);
            return Base64.getUrlEncoder().withoutPadding().encodeToString(out);
        }
        byte[] in = Base64.getUrlDecoder().decode(data);
        cipher.init(mode, spec, new GCMParameterSpec(128, in, 0, 12));
        return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
    }

    private byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        random.nextBytes(bytes);
        return bytes;
    }

    private static String string(JsonObject object, String name) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private void error(HttpExchange exchange, int status, String error, String description) throws IOException {
        json(exchange, status, Map.of("error", error, "description", description));
    }

    private void json(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json", gson.toJson(body));
    }

    private static void page(HttpExchange exchange, int status, String content) throws IOException {
        send(exchange, status, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>" + content + "</body></html>");
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        send(exchange, 302, "text/plain", "");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
