package stubs.calendar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import stubs.StandInServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the Calendar API that receives the phone's calendars (uploadCalendars) and their
 * events (uploadCalendarEvents), which can't be had. It keeps them in memory: calendars by their
 * identifier with the owner's e-mail, and events by their identifier. An upload without an e-mail,
 * or an event of a calendar never uploaded, is refused with 400. Setting: carconnect_calendar_url.
 */
public class CalendarServer extends StandInServer {

    public static final String URL_SETTING = "carconnect_calendar_url";

    /** Uploaded calendars by calendarIdentifier; each carries the uploader's "email". */
    public final Map<String, JsonObject> calendars = new ConcurrentHashMap<>();
    /** Uploaded events by eventIdentifier. */
    public final Map<String, JsonObject> events = new ConcurrentHashMap<>();

    public String startForApp() throws IOException {
        return startForApp(URL_SETTING, "/", this::serve);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String message = null;
        try {
            JsonElement body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.endsWith("/uploadCalendars")) {
                JsonObject upload = body.getAsJsonObject();
                String email = upload.has("email") && !upload.get("email").isJsonNull() ? upload.get("email").getAsString() : "";
                if (email.isEmpty()) {
                    message = "email required";
                } else {
                    for (JsonElement element : upload.getAsJsonArray("calendars")) {
                        JsonObject calendar = element.getAsJsonObject().deepCopy();
                        calendar.addProperty("email", email);
                        calendars.put(calendar.get("calendarIdentifier").getAsString(), calendar);
                    }
                }
            } else if (path.endsWith("/uploadCalendarEvents")) {
                for (JsonElement element : body.getAsJsonArray()) {
                    if (!calendars.containsKey(element.getAsJsonObject().get("calendarIdentifier").getAsString())) {
                        message = "unknown calendar";
                    }
                }
                if (message == null) {
                    for (JsonElement element : body.getAsJsonArray()) {
                        events.put(element.getAsJsonObject().get("eventIdentifier").getAsString(), element.getAsJsonObject());
                    }
                }
            } else {
                message = "unknown service";
            }
        } catch (RuntimeException e) {
            message = "bad request: " + e.getMessage();
        }
        byte[] out = message == null ? new byte[0] : ("{\"message\":\"" + message + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(message == null ? 200 : 400, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
