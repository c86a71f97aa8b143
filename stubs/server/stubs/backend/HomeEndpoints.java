/*
 * Reads the data file once at install and registers the home session routes, each of which reads
 * or changes the caller's Garage. garage() builds that state on first use from a copy of the
 * file's messages. When the user's dongle is non-empty, it also adds a copy of the file's vehicle
 * with its imei set to the dongle, plus a copy of the device keyed by that imei. Coupon savings
 * need requestAcceptConditions first and grow with each use: at 0.5 per use, three uses give
 * "1.50". Image routes serve a generated placeholder PNG.
 */
package stubs.backend;

import static stubs.backend.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's home calls: the user's vehicles and what their connected devices report
 * (refresh-main, dongle check, driving score, alarms), the profile, the OBD-port guide, the CEPSA
 * coupon campaign, the inbox and the client type. Content comes from stubs/data/car_device.json,
 * which stands for the car's device: a user with a dongle has that file's car with that dongle,
 * a user without one has no vehicle. Each user's state (a Garage) lives in memory and changes with
 * what the app sends.
 */
public class HomeEndpoints {

    /** One user's vehicles, their devices by imei, coupon, inbox and client type. */
    public static class Garage {
        public final List<JsonObject> vehicles = new CopyOnWriteArrayList<>();
        public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
        public boolean couponAccepted;
        public int couponUses;
        public JsonArray messages;
        /** Imeis whose owner is a portfolio client of the operator (not a new client). */
        public final List<String> portfolioImeis = new CopyOnWriteArrayList<>();
        public String picture = "";

        public JsonObject mainVehicle() {
            return vehicles.stream().filter(v -> v.get("main").getAsBoolean()).findFirst().orElse(null);
        }

        public JsonObject mainDevice() {
            JsonObject vehicle = mainVehicle();
            return vehicle == null || !hasDongle(vehicle) ? null
                    : devices.get(vehicle.getAsJsonObject("dongle").get("imei").getAsString());
        }
    }

    static final String DATA_FILE = "stubs/data/car_device.json";
    static final String[] ALARM_KEYS = {"armed_moved_alarm", "armed_towing_alarm", "armed_odb_off_alarm", "armed_collision_alarm"};

    private final JsonObject data;
    private final Map<Users.User, Garage> garages = new ConcurrentHashMap<>();

    private HomeEndpoints() {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("missing " + DATA_FILE, e);
        }
    }

    /** The user's garage, made on first use from the data file. */
    public Garage garage(Users.User user) {
        return garages.computeIfAbsent(user, u -> {
            Garage garage = new Garage();
            garage.messages = data.getAsJsonArray("messages").deepCopy();
            if (!u.dongle.isEmpty()) {
                JsonObject vehicle = data.getAsJsonObject("vehicle").deepCopy();
                vehicle.getAsJsonObject("dongle").addProperty("imei", u.dongle);
                garage.vehicles.add(vehicle);
                garage.devices.put(u.dongle, data.getAsJsonObject("device").deepCopy());
            }
            return garage;
        });
    }

    static HomeEndpoints install(BackendServer server) {
        HomeEndpoints home = new HomeEndpoints();
        Users users = server.users;

        server.route("requestGetVehicleList", (body, user) -> {
            JsonObject answer = new JsonObject();
            JsonArray vehicles = new JsonArray();
            home.garage(user).vehicles.forEach(vehicles::add);
            answer.add("vehicles", vehicles);
            return answer;
        });

        server.route("requestGetRefreshMain", (body, user) -> {
            Garage garage = home.garage(user);
            JsonObject device = garage.mainDevice();
            if (device == null) throw new BackendServer.Reply(404, "No tienes ningún dispositivo conectado");
            JsonObject vehicle = garage.mainVehicle();
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"connected_status", "wifi_ssid", "fuel", "actual_position_lat",
                    "actual_position_lon", "actual_position_date", "acceped_last_tos", "driving_score", "vf_alarms_status"}) {
                answer.add(key, device.get(key));
            }
            answer.addProperty("vehicle_name", vehicle.get("alias").getAsString());
            answer.add("pending_alarms", alarmsOf(vehicle, device.getAsJsonArray("pending_alarms")));
            answer.add("triggered_alarms", alarmsOf(vehicle, device.getAsJsonArray("pending_alarms")));
            return answer;
        });

        server.route("requestCheckDongle", (body, user) -> {
            JsonObject vehicle = home.vehicleWithImei(home.garage(user), string(body, "dongle"));
            JsonObject answer = new JsonObject();
            answer.add("has_travel", vehicle.getAsJsonObject("dongle").get("has_travel"));
            return answer;
        });

        server.route("requestIsOldCustomer", (body, user) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("is_old_customer", home.garage(user).portfolioImeis.contains(string(body, "imei")));
            return answer;
        });

        server.route("requestGetProfile", (body, user) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("name", user.name == null ? "" : user.name);
            answer.addProperty("surname", user.surname == null ? "" : user.surname);
            answer.addProperty("email", user.email);
            answer.addProperty("mobile_phone", user.phone == null ? "" : user.phone);
            answer.addProperty("picture", home.garage(user).picture);
            return answer;
        });

        server.route("requestGetObd", (body, user) -> {
            JsonObject guide = home.data.getAsJsonObject("obd_guide");
            String modelId = string(body, "id");
            JsonObject answer = new JsonObject();
            answer.addProperty("data", (guide.has(modelId) ? guide.get(modelId) : guide.get("default")).getAsString());
            answer.addProperty("image", Base64.getEncoder().encodeToString(png(new Color(0xE60000))));
            return answer;
        });

        server.route("requestGetDrivingScore", (body, user) -> {
            JsonObject device = home.garage(user).mainDevice();
            if (device == null) throw new BackendServer.Reply(404, "No tienes ningún dispositivo conectado");
            JsonObject answer = new JsonObject();
            answer.add("current_score", device.get("driving_score"));
            answer.add("last_score", device.get("last_score"));
            return answer;
        });

        server.route("requestGetAlarms", (body, user) -> {
            JsonArray answer = new JsonArray();
            Garage garage = home.garage(user);
            for (JsonObject vehicle : garage.vehicles) {
                if (!hasDongle(vehicle)) continue;
                String imei = vehicle.getAsJsonObject("dongle").get("imei").getAsString();
                JsonObject device = garage.devices.get(imei);
                JsonObject status = new JsonObject();
                status.addProperty("imei", imei);
                status.add("plate", vehicle.get("plate"));
                status.addProperty("active", !"not_active".equals(device.get("vf_alarms_status").getAsString()));
                for (String key : ALARM_KEYS) status.add(key, device.get(key));
                answer.add(status);
            }
            return answer;
        });

        server.route("requestDiscardAlarm", (body, user) -> {
            Garage garage = home.garage(user);
            home.vehicleWithImei(garage, string(body, "imei"));
            JsonArray pending = garage.devices.get(string(body, "imei")).getAsJsonArray("pending_alarms");
            for (JsonElement alarm : pending) {
                if (alarm.getAsJsonObject().get("alarm_type").getAsString().equals(string(body, "alarm_type") + "_alarm")) {
                    pending.remove(alarm);
                    return null;
                }
            }
            throw new BackendServer.Reply(404, "No hay ninguna alarma pendiente de ese tipo");
        });

        server.route("requestGetInboxMessage", (body, user) -> {
            JsonObject answer = new JsonObject();
            JsonArray messages = home.garage(user).messages.deepCopy();
            // the art's path in the data file, served by this server
            messages.forEach(m -> m.getAsJsonObject().addProperty("image", server.baseUrl() + m.getAsJsonObject().get("image").getAsString()));
            answer.add("messages", messages);
            return answer;
        });

        server.route("requestGetCepsaCoupon", (body, user) -> home.coupon(home.garage(user), server));

        server.route("requestGetCepsaCouponConditions", (body, user) -> {
            JsonObject coupon = home.campaign(string(body, "campaign_code"));
            JsonObject answer = new JsonObject();
            answer.add("campaign_code", coupon.get("campaign_code"));
            answer.add("qr_code", coupon.get("conditions"));
            return answer;
        });

        server.route("requestAcceptConditions", (body, user) -> {
            home.campaign(string(body, "campaign_code"));
            home.garage(user).couponAccepted = true;
            return null;
        });

        server.route("requestDoSavingCoupon", (body, user) -> {
            JsonObject campaign = home.data.getAsJsonObject("coupon");
            Garage garage = home.garage(user);
            if (!campaign.get("id").getAsString().equals(string(body, "campaign_code"))) {
                throw new BackendServer.Reply(404, "Ese cupón no existe");
            }
            if (!garage.couponAccepted) throw new BackendServer.Reply(403, "Acepta antes las condiciones del cupón");
            garage.couponUses++;
            double perUse = campaign.get("saving_per_use").getAsDouble();
            JsonObject answer = new JsonObject();
            answer.addProperty("total_savings", String.format(java.util.Locale.US, "%.2f", perUse * garage.couponUses));
            answer.addProperty("potential_savings", String.format(java.util.Locale.US, "%.2f", perUse));
            answer.addProperty("percent", String.valueOf(Math.round(campaign.get("discount").getAsDouble() * 100)));
            return answer;
        });
        return home;
    }

    private JsonObject vehicleWithImei(Garage garage, String imei) throws BackendServer.Reply {
        return garage.vehicles.stream()
                .filter(v -> hasDongle(v) && imei.equals(v.getAsJsonObject("dongle").get("imei").getAsString()))
                .findFirst().orElseThrow(() -> new BackendServer.Reply(404, "Ese dispositivo no es de tus vehículos"));
    }

    private JsonObject campaign(String code) throws BackendServer.Reply {
        JsonObject coupon = data.getAsJsonObject("coupon");
        if (!coupon.get("campaign_code").getAsString().equals(code)) throw new BackendServer.Reply(404, "Esa campaña no existe");
        return coupon;
    }

    private JsonObject coupon(Garage garage, BackendServer server) {
        JsonObject campaign = data.getAsJsonObject("coupon");
        JsonObject coupon = new JsonObject();
        coupon.add("id", campaign.get("id"));
        coupon.add("campaign_code", campaign.get("campaign_code"));
        coupon.add("discount", campaign.get("discount"));
        coupon.addProperty("campaign_accepted", garage.couponAccepted);
        coupon.addProperty("uses", garage.couponUses);
        // the code the station's till reads from the QR
        coupon.addProperty("qr_code", campaign.get("campaign_code").getAsString() + "-" + Integer.toHexString(garage.hashCode()));
        coupon.addProperty("image", server.baseUrl() + "img/cepsa_coupon.png");
        return coupon;
    }

    /** A vehicle has a device when its dongle has an id (as the app reads it). */
    public static boolean hasDongle(JsonObject vehicle) {
        return vehicle.has("dongle") && vehicle.getAsJsonObject("dongle").has("id");
    }

    /** The alarms of a device with the vehicle's plate and imei, as the app lists them. */
    private static JsonArray alarmsOf(JsonObject vehicle, JsonArray alarms) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : alarms) {
            JsonObject alarm = element.getAsJsonObject().deepCopy();
            alarm.add("plate", vehicle.get("plate"));
            alarm.add("imei", vehicle.getAsJsonObject("dongle").get("imei"));
            answer.add(alarm);
        }
        return answer;
    }

    /** GET img/...: the campaign's art, a plain placeholder. */
    static void serveImage(HttpExchange exchange) throws IOException {
        byte[] image = png(new Color(0xF5A000));
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, image.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(image);
        }
    }

    /** A placeholder image: one solid shape. */
    static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 160, 90);
        graphics.setColor(color);
        graphics.fillRoundRect(10, 10, 140, 70, 16, 16);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
