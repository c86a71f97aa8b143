package stubs.letmepark;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import stubs.StandInServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the LetMePark token service (WebServiceClient.getResourcesInterfaceLetMePark()), which
 * can't be had. It listens on 127.0.0.1 on a free port. POST requestDoGetTokenLetMePark with the
 * driver and the car (first_name, surname, email, phone, plate, brand, model) gives an access token
 * for the LetMePark page, {"access_token": ...}; the e-mail and the plate are required, else 400
 * with {"message": ...}. It keeps the drivers it issued tokens to.
 */
public class LetMeParkServer extends StandInServer {

    /** Setting (string resource / system property) that points the app at this server. */
    public static final String URL_SETTING = "carconnect_letmepark_url";

    /** The token's driver and car, as the app sent them. */
    public final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();

    /** Starts on a free port of 127.0.0.1 and points the app at it. */
    public String startForApp() throws IOException {
        return startForApp(URL_SETTING, "/requestDoGetTokenLetMePark", this::token);
    }

    private void token(HttpExchange exchange) throws IOException {
        JsonObject driver = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject answer = new JsonObject();
        int status = 200;
        if (!"POST".equals(exchange.getRequestMethod()) || blank(driver, "email") || blank(driver, "plate")) {
            status = 400;
            answer.addProperty("message", "Faltan el email del conductor o la matrícula");
        } else {
            String token = UUID.randomUUID().toString();
            tokens.put(token, driver);
            answer.addProperty("access_token", token);
        }
        sendJson(exchange, status, answer);
    }

    private static boolean blank(JsonObject body, String name) {
        return !body.has(name) || body.get(name).isJsonNull() || body.get(name).getAsString().trim().isEmpty();
    }
}
