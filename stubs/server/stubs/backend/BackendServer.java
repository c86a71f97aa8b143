package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * STAND-IN for the CarConnect backend (the server behind WebServiceClient.getResourcesInterface()),
 * which can't be had. It listens on 127.0.0.1 on a free port and speaks the app's protocol: one path
 * per call, JSON bodies, 2xx on success and {"message": ...} on errors. It keeps its data in memory:
 * registered users and the session tokens it issues (a call that needs a session answers 401 to an
 * unknown token). Each part of the app adds its endpoints with route(); the sign-in ones are in
 * SignInEndpoints.
 */
public class BackendServer {

    /** Setting (string resource / system property) that points WebServiceClient at this server. */
    public static final String BASE_URL_SETTING = "carconnect_base_url";

    /** What an endpoint does with a request; user is the token's owner, null on public routes. */
    public interface Endpoint {
        Object handle(JsonObject body, Users.User user) throws Reply;
    }

    /** An error answer: the HTTP status and the message the app shows. */
    public static class Reply extends Exception {
        final int status;

        public Reply(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final Gson GSON = new Gson();

    public final Users users = new Users();
    /** Screens and events the app logged, in arrival order. */
    public final List<JsonObject> usageLog = new CopyOnWriteArrayList<>();
    private final Map<String, Endpoint> publicRoutes = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> sessionRoutes = new ConcurrentHashMap<>();
    private HttpServer server;
    /** The home screens' calls and each user's vehicles and devices. */
    public final HomeEndpoints home;
    /** Changes to the vehicles, devices and their breakdowns (trips and statistics: TravelEndpoints). */
    public final VehicleEndpoints vehicles;

    public BackendServer() {
        SignInEndpoints.install(this);
        home = HomeEndpoints.install(this);
        DrawerEndpoints.install(this);
        vehicles = VehicleEndpoints.install(this);
        TravelEndpoints.install(this);
    }

    /** A call anyone may make (before sign-in the app sends an empty or stale token). */
    public void routePublic(String path, Endpoint endpoint) {
        publicRoutes.put(path, endpoint);
    }

    /** A call that needs the session token of a user in the body's "usertoken". */
    public void route(String path, Endpoint endpoint) {
        sessionRoutes.put(path, endpoint);
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.createContext("/img/", HomeEndpoints::serveImage);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts and points the app at this server through its setting. */
    public String startForApp() throws IOException {
        String url = start();
        System.setProperty(BASE_URL_SETTING, url);
        return url;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        Object answer;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : wrap(parsed);
            if (publicRoutes.containsKey(path)) {
                answer = publicRoutes.get(path).handle(body, null);
            } else if (sessionRoutes.containsKey(path)) {
                Users.User user = users.byToken(string(body, "usertoken"));
                if (user == null) throw new Reply(401, "Tu sesión ha caducado. Vuelve a iniciar sesión.");
                answer = sessionRoutes.get(path).handle(body, user);
            } else {
                throw new Reply(404, "Servicio desconocido: " + path);
            }
        } catch (Reply reply) {
            status = reply.status;
            JsonObject error = new JsonObject();
            error.addProperty("message", reply.getMessage());
            answer = error;
        } catch (RuntimeException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("message", "Petición incorrecta: " + e.getMessage());
            answer = error;
        }
        byte[] out = answer == null ? new byte[0] : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A body that is a JSON array (list uploads) arrives under "items". */
    private static JsonObject wrap(JsonElement element) {
        JsonObject body = new JsonObject();
        body.add("items", element);
        return body;
    }

    /** A string field of the body, "" when absent or null. */
    public static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
