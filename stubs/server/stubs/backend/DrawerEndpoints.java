/*
 * Registers the public FAQ route, which reads the data file again on each call, and session routes
 * for alerts, alert settings, zones, alarms, messages, surveys, profile, password, picture and
 * Wi-Fi over in-memory JSON. A user's Drawer is built from the data file on the first drawer()
 * call and kept in a static map, so it outlives one BackendServer. One counter numbers the loaded
 * alerts 1, 2, … and then the zones Z plus the following numbers, and new zones continue from it.
 * Vehicles, devices, messages and the picture live in the HomeEndpoints garage, so install must
 * run after server.home is set.
 */
package stubs.backend;

import static stubs.backend.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's calls behind the drawer, alerts, alarms and safe-zone screens: alerts and
 * their settings per vehicle, safe zones, alarm switches, message details and surveys, appointments,
 * profile, picture and password, FAQ and the device's Wi-Fi. Vehicles, devices, the inbox and the
 * picture are the user's garage of HomeEndpoints; the rest starts from stubs/data/drawer_data.json.
 * Everything keeps what the app sends, so a change is seen on the next load.
 */
public class DrawerEndpoints {

    static final String DATA_FILE = "stubs/data/drawer_data.json";

    /** What the backend holds for one user besides the garage: a copy of drawer_data.json, changed by the calls. */
    public static class Drawer {
        public final JsonObject data;
        int nextId = 1;

        Drawer(JsonObject data) {
            this.data = data;
            for (JsonElement alert : list("alerts")) alert.getAsJsonObject().addProperty("id", nextId++);
            for (JsonElement zone : list("zones")) zone.getAsJsonObject().addProperty("SectorCode", "Z" + nextId++);
        }

        public JsonArray list(String name) {
            return data.getAsJsonArray(name);
        }

        /** Alert settings of a vehicle, made from the file's defaults on first use. */
        JsonObject alertSettings(String vehicleId) {
            JsonObject settings = data.getAsJsonObject("settings_by_vehicle");
            if (!settings.has(vehicleId)) settings.add(vehicleId, data.getAsJsonObject("alert_settings").deepCopy());
            return settings.getAsJsonObject(vehicleId);
        }
    }

    private static final Map<Users.User, Drawer> DRAWERS = new ConcurrentHashMap<>();

    /** The user's drawer state; made from the data file on first use. */
    public static Drawer drawer(Users.User user) {
        return DRAWERS.computeIfAbsent(user, u -> {
            try {
                JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
                data.add("settings_by_vehicle", new JsonObject());
                return new Drawer(data);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** The FAQ of the data file (public: the app asks for it without a session). */
    private static JsonArray faq() throws BackendServer.Reply {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("faq");
        } catch (IOException e) {
            throw new BackendServer.Reply(500, "FAQ no disponible");
        }
    }

    private static int number(JsonObject body, String name) {
        return body.get(name).getAsInt();
    }

    private static JsonObject object(String name, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add(name, value);
        return answer;
    }

    private static JsonObject find(JsonArray list, String key, String value) throws BackendServer.Reply {
        for (JsonElement item : list) {
            if (string(item.getAsJsonObject(), key).equals(value)) return item.getAsJsonObject();
        }
        throw new BackendServer.Reply(404, "No se ha encontrado el elemento " + value);
    }

    static void install(BackendServer server) {
        HomeEndpoints home = server.home;
        server.routePublic("requestFaq", (body, none) -> faq());

        // Alerts: the list the device raised, and per vehicle which alerts are on.
        server.route("requestGetMyAlerts", (body, user) -> {
            JsonObject vehicle = home.garage(user).mainVehicle();
            JsonArray alerts = new JsonArray();
            for (JsonElement item : drawer(user).list("alerts")) {
                JsonObject alert = item.getAsJsonObject().deepCopy();
                alert.add("vehicle_name", vehicle == null ? null : vehicle.get("alias"));
                alerts.add(alert);
            }
            return object("alerts", alerts);
        });
        server.route("requestDeleteMyAlert", (body, user) -> {
            JsonArray alerts = drawer(user).list("alerts");
            alerts.remove(find(alerts, "id", string(body, "alert_id")));
            return null;
        });
        server.route("requestDeleteAllAlert", (body, user) -> {
            drawer(user).data.add("alerts", new JsonArray());
            return null;
        });
        server.route("requestGetAlerts", (body, user) -> settings(home, user, body));
        server.route("requestSetAlert", (body, user) -> {
            JsonObject settings = settings(home, user, body);
            String type = string(body, "alert_type");
            if (!settings.has(type) || type.equals("limit_speed")) throw new BackendServer.Reply(400, "Tipo de alerta desconocido: " + type);
            settings.addProperty(type, body.get("alert_value").getAsBoolean());
            return null;
        });
        server.route("requestSetLimitSpeed", (body, user) -> {
            JsonObject settings = settings(home, user, body);
            if (number(body, "limit_speed") <= 0) throw new BackendServer.Reply(400, "El límite de velocidad debe ser mayor que 0");
            settings.addProperty("limit_speed", number(body, "limit_speed"));
            return null;
        });

        // Safe zones of the user's device.
        server.route("requestGetMyZones", (body, user) -> object("data", object("sectors", drawer(user).list("zones"))));
        server.route("requestRemoveZone", (body, user) -> {
            JsonArray zones = drawer(user).list("zones");
            zones.remove(find(zones, "SectorCode", string(body, "sectorcode")));
            return new JsonObject();
        });
        server.route("requestAddNewZone", (body, user) -> {
            Drawer drawer = drawer(user);
            JsonObject zone = new JsonObject();
            zone.addProperty("SectorCode", "Z" + drawer.nextId++);
            zone.addProperty("DeviceCode", string(body, "dongle"));
            fillZone(zone, body);
            drawer.list("zones").add(zone);
            return new JsonObject();
        });
        server.route("requestEditZone", (body, user) -> {
            fillZone(find(drawer(user).list("zones"), "SectorCode", string(body, "sectorcode")), body);
            return new JsonObject();
        });

        // Alarm switches of each device; vf_alarms_status follows them.
        server.route("requestSetAlarms", (body, user) -> {
            JsonObject device = device(home, user, string(body, "imei"));
            String key = "armed_" + string(body, "alarm") + "_alarm";
            if (!device.has(key)) throw new BackendServer.Reply(400, "Alarma desconocida: " + string(body, "alarm"));
            device.addProperty(key, body.get("status").getAsBoolean());
            updateAlarmsStatus(device);
            return null;
        });
        server.route("requestArmAllAlarms", (body, user) -> armAll(home.garage(user), true));
        server.route("requestDisarmAllAlarms", (body, user) -> armAll(home.garage(user), false));

        // Message details, read marks, deletion, surveys and appointments.
        server.route("requestGetMessageDetail", (body, user) -> {
            JsonObject message = find(home.garage(user).messages, "id", string(body, "message_id"));
            JsonObject detail = drawer(user).data.getAsJsonObject("message_details").getAsJsonObject(string(body, "message_id")).deepCopy();
            detail.add("id", message.get("id"));
            detail.add("title", message.get("title"));
            detail.addProperty("image", server.baseUrl() + message.get("image").getAsString());
            return detail;
        });
        server.route("requestReadMessage", (body, user) -> {
            find(home.garage(user).messages, "id", string(body, "message_id")).addProperty("read", true);
            return null;
        });
        server.route("requestDeleteMessage", (body, user) -> {
            JsonArray messages = home.garage(user).messages;
            messages.remove(find(messages, "id", string(body, "message_id")));
            return null;
        });
        server.route("requestSendSurvey", (body, user) -> {
            JsonObject message = find(home.garage(user).messages, "id", string(body, "message_id"));
            if (!"Encuesta".equals(string(message, "type"))) throw new BackendServer.Reply(400, "Ese mensaje no es una encuesta");
            if (string(body, "answer").isEmpty()) throw new BackendServer.Reply(400, "La respuesta está vacía");
            message.addProperty("answer", string(body, "answer"));
            return null;
        });
        server.route("requestGetNextAppointment", (body, user) -> object("next_appointments", drawer(user).list("appointments")));

        // Profile, picture, password and the device's Wi-Fi.
        server.route("requestSetProfile", (body, user) -> {
            if (string(body, "email").isEmpty()) throw new BackendServer.Reply(400, "El email es obligatorio");
            user.email = string(body, "email");
            user.name = string(body, "name");
            user.surname = string(body, "surname");
            user.phone = string(body, "mobile_phone");
            return null;
        });
        server.route("requestChangePassword", (body, user) -> {
            if (!user.password.equals(string(body, "old_password"))) throw new BackendServer.Reply(400, "La contraseña actual no es correcta");
            user.password = string(body, "new_password");
            return null;
        });
        server.route("requestSetImage", (body, user) -> {
            // "data:image/jpeg;base64,(<Base64>)": the picture is the Base64 inside the parentheses.
            String image = string(body, "image");
            if (!image.startsWith("data:image/jpeg;base64,(") || !image.endsWith(")")) throw new BackendServer.Reply(400, "Imagen no válida");
            home.garage(user).picture = image.substring(image.indexOf('(') + 1, image.length() - 1);
            return null;
        });
        server.route("requestModifyWifi", (body, user) -> {
            String ssid = string(body, "ssid");
            if (ssid.isEmpty() || ssid.length() > 31 || string(body, "password").length() < 8) {
                throw new BackendServer.Reply(400, "El nombre o la contraseña de la red no son válidos");
            }
            JsonObject device = home.garage(user).mainDevice();
            if (device == null) throw new BackendServer.Reply(404, "No tienes ningún dispositivo conectado");
            device.addProperty("wifi_ssid", ssid);
            device.addProperty("wifi_password", string(body, "password"));
            JsonObject answer = new JsonObject();
            answer.addProperty("message", true);
            return answer;
        });
    }

    /** The alert settings of the body's vehicle_id, which must be one of the user's vehicles. */
    private static JsonObject settings(HomeEndpoints home, Users.User user, JsonObject body) throws BackendServer.Reply {
        String id = string(body, "vehicle_id");
        if (home.garage(user).vehicles.stream().noneMatch(vehicle -> string(vehicle, "id").equals(id))) {
            throw new BackendServer.Reply(404, "No se ha encontrado el vehículo " + id);
        }
        return drawer(user).alertSettings(id);
    }

    private static JsonObject device(HomeEndpoints home, Users.User user, String imei) throws BackendServer.Reply {
        JsonObject device = home.garage(user).devices.get(imei);
        if (device == null) throw new BackendServer.Reply(404, "Ese dispositivo no es de tus vehículos");
        return device;
    }

    private static void fillZone(JsonObject zone, JsonObject body) {
        zone.addProperty("SectorName", string(body, "sectorname"));
        zone.addProperty("SectorDescription", string(body, "sectoraddress"));
        zone.addProperty("PolygonType", 1);
        zone.add("PolygonData", single("value", new JsonPrimitive(String.valueOf(number(body, "radius")))));
        JsonObject centre = new JsonObject();
        centre.add("latitude", body.get("latitude"));
        centre.add("longitude", body.get("longitude"));
        JsonArray coordinates = new JsonArray();
        coordinates.add(centre);
        zone.add("Coordinates", coordinates);
    }

    private static JsonArray single(String name, JsonElement value) {
        JsonArray array = new JsonArray();
        array.add(object(name, value));
        return array;
    }

    private static Object armAll(HomeEndpoints.Garage garage, boolean armed) {
        for (JsonObject device : garage.devices.values()) {
            for (String key : HomeEndpoints.ALARM_KEYS) device.addProperty(key, armed);
            updateAlarmsStatus(device);
        }
        return null;
    }

    /** vf_alarms_status: armed when every alarm is on, disarmed when none is, parcial otherwise. */
    private static void updateAlarmsStatus(JsonObject device) {
        int on = 0;
        for (String key : HomeEndpoints.ALARM_KEYS) {
            if (device.get(key).getAsBoolean()) on++;
        }
        device.addProperty("vf_alarms_status", on == HomeEndpoints.ALARM_KEYS.length ? "armed" : on == 0 ? "disarmed" : "parcial");
    }
}
