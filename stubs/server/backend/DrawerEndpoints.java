package stubs.backend;

import static stubs.backend.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's calls behind the drawer, alerts, alarms and safe-zone screens: the user's
 * vehicle and its device state (refresh main), alerts and their settings, safe zones, alarms,
 * messages and surveys, appointments, profile, FAQ and the device's Wi-Fi. Each user's car starts
 * from car_device.json (it stands for the car's device and what it reported) and keeps what the
 * app sends, so a change is seen on the next load.
 */
public class DrawerEndpoints {

    /** What the backend holds for one user: the JSON of car_device.json, changed by the calls. */
    public static class Car {
        public final JsonObject data;
        int nextId = 1;

        Car(JsonObject data) {
            this.data = data;
            for (String list : new String[]{"alerts", "messages", "zones"}) {
                for (JsonElement item : data.getAsJsonArray(list)) newId(item.getAsJsonObject(), list);
            }
        }

        void newId(JsonObject item, String list) {
            int id = nextId++;
            if (list.equals("zones")) item.addProperty("SectorCode", "Z" + id);
            else item.addProperty("id", id);
        }

        public JsonObject refreshMain() {
            return data.getAsJsonObject("refresh_main");
        }

        public JsonArray list(String name) {
            return data.getAsJsonArray(name);
        }

        JsonObject find(String list, String key, String value) throws BackendServer.Reply {
            for (JsonElement item : list(list)) {
                if (string(item.getAsJsonObject(), key).equals(value)) return item.getAsJsonObject();
            }
            throw new BackendServer.Reply(404, "No se ha encontrado el elemento " + value);
        }
    }

    private static final Map<BackendServer, Map<Users.User, Car>> CARS = new ConcurrentHashMap<>();

    /** The device data file, read anew for each user. */
    static JsonObject deviceData() {
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/backend/car_device.json")), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The car of a user of a server; made from car_device.json on first use. */
    public static Car car(BackendServer server, Users.User user) {
        return CARS.computeIfAbsent(server, s -> new ConcurrentHashMap<>())
                .computeIfAbsent(user, u -> new Car(deviceData()));
    }

    private static int number(JsonObject body, String name) {
        return body.get(name).getAsInt();
    }

    private static JsonObject object(String name, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add(name, value);
        return answer;
    }

    static void install(BackendServer server) {
        server.route("requestGetVehicleList", (body, user) -> {
            JsonArray vehicles = new JsonArray();
            vehicles.add(car(server, user).data.get("vehicle"));
            return object("vehicles", vehicles);
        });
        server.route("requestGetRefreshMain", (body, user) -> car(server, user).refreshMain());
        server.routePublic("requestFaq", (body, none) -> deviceData().get("faq"));

        // Alerts: the list the device raised, and per vehicle which alerts are on.
        server.route("requestGetMyAlerts", (body, user) -> object("alerts", car(server, user).list("alerts")));
        server.route("requestDeleteMyAlert", (body, user) -> {
            Car car = car(server, user);
            car.list("alerts").remove(car.find("alerts", "id", string(body, "alert_id")));
            return null;
        });
        server.route("requestDeleteAllAlert", (body, user) -> {
            car(server, user).data.add("alerts", new JsonArray());
            return null;
        });
        server.route("requestGetAlerts", (body, user) -> settings(car(server, user), body));
        server.route("requestSetAlert", (body, user) -> {
            JsonObject settings = settings(car(server, user), body);
            String type = string(body, "alert_type");
            if (!settings.has(type) || type.equals("limit_speed")) throw new BackendServer.Reply(400, "Tipo de alerta desconocido: " + type);
            settings.addProperty(type, body.get("alert_value").getAsBoolean());
            return null;
        });
        server.route("requestSetLimitSpeed", (body, user) -> {
            JsonObject settings = settings(car(server, user), body);
            if (number(body, "limit_speed") <= 0) throw new BackendServer.Reply(400, "El límite de velocidad debe ser mayor que 0");
            settings.addProperty("limit_speed", number(body, "limit_speed"));
            return null;
        });

        // Safe zones of the user's device.
        server.route("requestGetMyZones", (body, user) -> object("data", object("sectors", car(server, user).list("zones"))));
        server.route("requestRemoveZone", (body, user) -> {
            Car car = car(server, user);
            car.list("zones").remove(car.find("zones", "SectorCode", string(body, "sectorcode")));
            return new JsonObject();
        });
        server.route("requestAddNewZone", (body, user) -> {
            Car car = car(server, user);
            JsonObject zone = new JsonObject();
            car.newId(zone, "zones");
            zone.addProperty("DeviceCode", car.data.getAsJsonObject("vehicle").getAsJsonObject("dongle").get("imei").getAsString());
            fillZone(zone, body);
            car.list("zones").add(zone);
            return new JsonObject();
        });
        server.route("requestEditZone", (body, user) -> {
            fillZone(car(server, user).find("zones", "SectorCode", string(body, "sectorcode")), body);
            return new JsonObject();
        });

        // Alarms: armed types per device, the pending (triggered) ones in refresh main.
        server.route("requestGetAlarms", (body, user) -> car(server, user).list("alarms"));
        server.route("requestSetAlarms", (body, user) -> {
            Car car = car(server, user);
            String key = "armed_" + string(body, "alarm") + "_alarm";
            JsonObject alarm = car.find("alarms", "imei", string(body, "imei"));
            if (!alarm.has(key)) throw new BackendServer.Reply(400, "Alarma desconocida: " + string(body, "alarm"));
            alarm.addProperty(key, body.get("status").getAsBoolean());
            updateAlarmsStatus(car);
            return null;
        });
        server.route("requestArmAllAlarms", (body, user) -> armAll(car(server, user), true));
        server.route("requestDisarmAllAlarms", (body, user) -> armAll(car(server, user), false));
        server.route("requestDiscardAlarm", (body, user) -> {
            JsonArray pending = car(server, user).refreshMain().getAsJsonArray("pending_alarms");
            String type = string(body, "alarm_type") + "_alarm";
            boolean found = false;
            for (int i = pending.size() - 1; i >= 0; i--) {
                JsonObject alarm = pending.get(i).getAsJsonObject();
                if (string(alarm, "imei").equals(string(body, "imei")) && string(alarm, "alarm_type").equals(type)) {
                    pending.remove(i);
                    found = true;
                }
            }
            if (!found) throw new BackendServer.Reply(404, "No hay ninguna alarma pendiente de ese tipo");
            return null;
        });

        // Messages, surveys and appointments.
        server.route("requestGetInboxMessage", (body, user) -> {
            JsonArray messages = new JsonArray();
            for (JsonElement item : car(server, user).list("messages")) {
                JsonObject message = item.getAsJsonObject().deepCopy();
                message.remove("detail");
                messages.add(message);
            }
            return object("messages", messages);
        });
        server.route("requestGetMessageDetail", (body, user) -> {
            JsonObject message = car(server, user).find("messages", "id", string(body, "message_id"));
            JsonObject detail = message.getAsJsonObject("detail").deepCopy();
            detail.add("id", message.get("id"));
            detail.add("title", message.get("title"));
            return detail;
        });
        server.route("requestReadMessage", (body, user) -> {
            car(server, user).find("messages", "id", string(body, "message_id")).addProperty("read", true);
            return null;
        });
        server.route("requestDeleteMessage", (body, user) -> {
            Car car = car(server, user);
            car.list("messages").remove(car.find("messages", "id", string(body, "message_id")));
            return null;
        });
        server.route("requestSendSurvey", (body, user) -> {
            JsonObject message = car(server, user).find("messages", "id", string(body, "message_id"));
            if (string(body, "answer").isEmpty()) throw new BackendServer.Reply(400, "La respuesta está vacía");
            message.getAsJsonObject("detail").addProperty("answer", string(body, "answer"));
            return null;
        });
        server.route("requestGetNextAppointment", (body, user) -> object("next_appointments", car(server, user).list("appointments")));

        // Profile and the device's Wi-Fi.
        server.route("requestGetProfile", (body, user) -> {
            JsonObject profile = new JsonObject();
            profile.addProperty("email", user.email);
            profile.addProperty("name", user.name);
            profile.addProperty("surname", user.surname);
            profile.addProperty("mobile_phone", user.phone);
            profile.addProperty("picture", string(car(server, user).data, "picture"));
            return profile;
        });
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
            car(server, user).data.addProperty("picture", image.substring(image.indexOf('(') + 1, image.length() - 1));
            return null;
        });
        server.route("requestModifyWifi", (body, user) -> {
            String ssid = string(body, "ssid");
            if (ssid.isEmpty() || ssid.length() > 31 || string(body, "password").length() < 8) {
                throw new BackendServer.Reply(400, "El nombre o la contraseña de la red no son válidos");
            }
            Car car = car(server, user);
            car.refreshMain().addProperty("wifi_ssid", ssid);
            car.data.addProperty("wifi_password", string(body, "password"));
            JsonObject answer = new JsonObject();
            answer.addProperty("message", true);
            return answer;
        });
    }

    /** The alert settings of the vehicle in the body's vehicle_id; only the user's vehicle has them. */
    private static JsonObject settings(Car car, JsonObject body) throws BackendServer.Reply {
        if (!string(body, "vehicle_id").equals(string(car.data.getAsJsonObject("vehicle"), "id"))) {
            throw new BackendServer.Reply(404, "No se ha encontrado el vehículo " + string(body, "vehicle_id"));
        }
        return car.data.getAsJsonObject("alert_settings");
    }

    private static void fillZone(JsonObject zone, JsonObject body) {
        zone.addProperty("SectorName", string(body, "sectorname"));
        zone.addProperty("SectorDescription", string(body, "sectoraddress"));
        zone.addProperty("PolygonType", 1);
        JsonObject radius = new JsonObject();
        radius.addProperty("value", String.valueOf(number(body, "radius")));
        JsonArray polygon = new JsonArray();
        polygon.add(radius);
        zone.add("PolygonData", polygon);
        JsonObject centre = new JsonObject();
        centre.add("latitude", body.get("latitude"));
        centre.add("longitude", body.get("longitude"));
        JsonArray coordinates = new JsonArray();
        coordinates.add(centre);
        zone.add("Coordinates", coordinates);
    }

    private static final String[] ALARM_KEYS = {"armed_moved_alarm", "armed_towing_alarm", "armed_odb_off_alarm", "armed_collision_alarm"};

    private static Object armAll(Car car, boolean armed) {
        for (JsonElement alarm : car.list("alarms")) {
            for (String key : ALARM_KEYS) alarm.getAsJsonObject().addProperty(key, armed);
        }
        updateAlarmsStatus(car);
        return null;
    }

    /** vf_alarms_status: armed when every alarm is on, disarmed when none is, parcial otherwise. */
    private static void updateAlarmsStatus(Car car) {
        int on = 0, all = 0;
        for (JsonElement alarm : car.list("alarms")) {
            for (String key : ALARM_KEYS) {
                all++;
                if (alarm.getAsJsonObject().get(key).getAsBoolean()) on++;
            }
        }
        car.refreshMain().addProperty("vf_alarms_status", on == all ? "armed" : on == 0 ? "disarmed" : "parcial");
    }
}
