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
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's vehicle calls: the catalogue (stubs/data/vehicle_catalogue.json), changes to
 * each user's vehicles (create, edit, delete, main, share; the vehicles live in HomeEndpoints' garages,
 * which also list them), plate checks and ITV estimates, binding a device (dongle) to a vehicle and
 * the devices' fault codes. stubs/data/devices.json stands for the cars' devices: their IMEIs,
 * whether each is connected, whose customer it is, and what it recorded.
 */
public class VehicleEndpoints {

    static final String IMEI_UNKNOWN = "No existe un Dongle con ese IMEI";
    static final String IMEI_TAKEN = "Este dispositivo está asociado a otro vehículo";

    /** A device and what the backend holds of it. */
    public static class Dongle {
        public JsonObject data;
        /** The vehicle the device is bound to, or null. */
        public volatile JsonObject vehicle;
        public final Set<Integer> deletedTravels = ConcurrentHashMap.newKeySet();
        public final Set<Integer> deletedTroubles = ConcurrentHashMap.newKeySet();

        public String imei() {
            return data.get("imei").getAsString();
        }
    }

    private final Users users;
    private final HomeEndpoints home;
    private final JsonArray catalogue = read("vehicle_catalogue.json").getAsJsonArray("types");
    /** What a connected device reports to refresh-main (HomeEndpoints' data file). */
    private final JsonObject deviceReport = read("car_device.json").getAsJsonObject("device");
    public final Map<String, Dongle> dongles = new LinkedHashMap<>();
    /** The vehicles others shared with a user: vehicle id to whether it is the user's main one. */
    final Map<Users.User, Map<Integer, Boolean>> sharedWith = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> sharedVehicles = new ConcurrentHashMap<>();
    private int nextVehicleId = 100;

    static VehicleEndpoints install(BackendServer server) {
        return new VehicleEndpoints(server);
    }

    private VehicleEndpoints(BackendServer server) {
        users = server.users;
        home = server.home;
        for (JsonElement element : read("devices.json").getAsJsonArray("dongles")) {
            Dongle dongle = new Dongle();
            dongle.data = element.getAsJsonObject();
            dongles.put(dongle.imei(), dongle);
        }

        server.route("requestGetVehicleTypes", (body, user) -> {
            JsonObject answer = new JsonObject();
            answer.add("tipo_vehiculo_propuesta", names(catalogue));
            return answer;
        });
        server.route("requestGetBrands", (body, user) ->
                names(find(catalogue, string(body, "vehicle_type")).getAsJsonArray("brands")));
        server.route("requestGetModels", (body, user) ->
                names(find(find(catalogue, string(body, "type_id")).getAsJsonArray("brands"), string(body, "brand_id")).getAsJsonArray("models")));
        server.route("requestGetSubModels", (body, user) -> submodels(string(body, "model_id")));

        server.route("requestValidatePlate", (body, user) -> {
            boolean free = byPlate(string(body, "plate")) == null;
            JsonObject answer = new JsonObject();
            answer.addProperty("plate_validation", free);
            if (!free) answer.addProperty("message", "La matrícula introducida ya está registrada");
            return answer;
        });
        server.route("requestGetItvEstimate", (body, user) -> itvEstimate(string(body, "plate"), LocalDate.now()));

        server.route("requestGetVehicleSharedList", (body, user) -> {
            List<JsonObject> shared = new ArrayList<>();
            sharedWith.getOrDefault(user, Map.of()).forEach((id, main) -> {
                JsonObject vehicle = sharedVehicles.get(id).deepCopy();
                vehicle.addProperty("main", main);
                shared.add(vehicle);
            });
            return list(shared);
        });
        server.route("requestCreateVehicle", (body, user) -> {
            if (byPlate(string(body, "plate")) != null) throw new BackendServer.Reply(409, "La matrícula introducida ya está registrada");
            JsonObject answer = new JsonObject();
            answer.addProperty("vehicle_id", create(user, body, body.get("main").getAsBoolean()).get("id").getAsString());
            return answer;
        });
        server.route("requestEditVehicle", (body, user) -> {
            JsonObject vehicle = ownVehicle(user, body);
            JsonObject other = byPlate(string(body, "plate"));
            if (other != null && other != vehicle) throw new BackendServer.Reply(409, "La matrícula introducida ya está registrada");
            update(vehicle, body);
            return null;
        });
        server.route("requestDeleteVehicle", (body, user) -> {
            JsonObject vehicle = ownVehicle(user, body);
            own(user).remove(vehicle);
            dongles.values().stream().filter(d -> d.vehicle == vehicle).forEach(d -> d.vehicle = null);
            sharedWith.values().forEach(shared -> shared.remove(vehicle.get("id").getAsInt()));
            if (vehicle.get("main").getAsBoolean()) {
                if (own(user).isEmpty()) user.dongle = "";
                else makeMain(user, own(user).get(0));
            }
            if (HomeEndpoints.hasDongle(vehicle)) home.garage(user).devices.remove(imei(vehicle));
            return null;
        });
        server.route("requestSetMain", (body, user) -> {
            int id = Integer.parseInt(string(body, "vehicle_id"));
            Map<Integer, Boolean> shared = sharedWith.getOrDefault(user, Map.of());
            if (shared.containsKey(id)) {
                shared.replaceAll((vehicleId, main) -> vehicleId == id);
            } else {
                makeMain(user, ownVehicle(user, body));
            }
            return null;
        });
        server.route("requestShareVehicle", (body, user) -> {
            JsonObject vehicle = ownVehicle(user, body);
            Users.User friend = users.byEmail(string(body, "email"));
            if (friend == null) throw new BackendServer.Reply(404, "No existe ninguna cuenta con ese email");
            if (friend == user) throw new BackendServer.Reply(400, "No puedes compartir un vehículo contigo mismo");
            share(vehicle, friend);
            users.sentEmails.add(friend.email + ": " + user.email + " ha compartido contigo el vehículo " + vehicle.get("plate").getAsString());
            return null;
        });
        server.route("requestUnshareVehicle", (body, user) -> {
            int id = Integer.parseInt(string(body, "vehicle_id"));
            Map<Integer, Boolean> shared = sharedWith.get(user);
            if (shared != null && shared.remove(id) != null) return null;
            // the owner stops sharing it with everyone
            JsonObject vehicle = ownVehicle(user, body);
            sharedWith.values().forEach(others -> others.remove(id));
            vehicle.addProperty("shared", false);
            return null;
        });
        server.route("requestRegisterDongle", (body, user) -> {
            JsonObject vehicle = ownVehicle(user, body);
            Dongle dongle = dongles.get(string(body, "dongle"));
            if (dongle == null) throw new BackendServer.Reply(404, IMEI_UNKNOWN);
            if (dongle.data.has("bound_elsewhere") || (boundTo(user, dongle) != null && boundTo(user, dongle) != vehicle)) {
                throw new BackendServer.Reply(409, IMEI_TAKEN);
            }
            bind(user, vehicle, dongle);
            return null;
        });
        server.route("requestGetIncidents", (body, user) -> {
            JsonArray troubles = new JsonArray();
            Dongle dongle = mainDongle(user);
            if (dongle != null) {
                for (JsonElement trouble : dongle.data.getAsJsonArray("diagnostic_troubles")) {
                    if (!dongle.deletedTroubles.contains(trouble.getAsJsonObject().get("id").getAsInt())) troubles.add(trouble);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("diagnostic_troubles", troubles);
            return answer;
        });
        server.route("requestDeleteIncidents", (body, user) -> {
            Dongle dongle = mainDongle(user);
            if (dongle == null) throw new BackendServer.Reply(404, "Tu vehículo principal no tiene dispositivo");
            for (JsonElement id : body.getAsJsonArray("incident_ids")) dongle.deletedTroubles.add(id.getAsInt());
            return null;
        });
    }

    /** Adds a vehicle of the catalogue's first version, its form filled in, to a user, bound to a device when imei is not null. */
    public JsonObject addVehicle(Users.User user, String plate, String imei) {
        JsonObject type = catalogue.get(0).getAsJsonObject();
        JsonObject brand = type.getAsJsonArray("brands").get(0).getAsJsonObject();
        JsonObject model = brand.getAsJsonArray("models").get(0).getAsJsonObject();
        JsonObject submodel = model.getAsJsonArray("submodels").get(0).getAsJsonObject();
        JsonObject form = new JsonObject();
        form.add("vehicle_type", type.get("nombre"));
        form.add("vehicle_type_id", type.get("id"));
        form.add("brand_name", brand.get("nombre"));
        form.add("brand_name_id", brand.get("id"));
        form.add("model", model.get("nombre"));
        form.add("model_id", model.get("id"));
        form.add("submodel", submodel.get("nombre"));
        form.add("submodel_id", submodel.get("id"));
        form.addProperty("plate", plate);
        form.addProperty("fuel_tank_status", "50%");
        form.addProperty("fuel_refill_amount", "LLENO");
        form.addProperty("mileage", "42000");
        form.addProperty("insurance_company", "AXA");
        form.addProperty("insurance_type", "Todo riesgo");
        form.addProperty("seniority", "De 1 a 3 años");
        form.addProperty("insurance_expiration", "30/06/2027");
        form.addProperty("next_itv_date", "01/03/2027");
        form.addProperty("tires_date", "15/03/2025");
        JsonObject vehicle = create(user, form, false);
        if (imei != null) bind(user, vehicle, dongles.get(imei));
        return vehicle;
    }

    private JsonObject create(Users.User user, JsonObject form, boolean main) {
        JsonObject vehicle = new JsonObject();
        synchronized (this) {
            vehicle.addProperty("id", nextVehicleId++);
        }
        vehicle.add("dongle", new JsonObject());
        vehicle.addProperty("shared", false);
        vehicle.addProperty("main", false);
        update(vehicle, form);
        vehicle.addProperty("alias", vehicle.get("brand_name").getAsString() + " " + vehicle.get("model").getAsString());
        own(user).add(vehicle);
        if (main || own(user).size() == 1) makeMain(user, vehicle);
        return vehicle;
    }

    private void bind(Users.User user, JsonObject vehicle, Dongle dongle) {
        dongles.values().stream().filter(d -> d.vehicle == vehicle).forEach(d -> d.vehicle = null);
        dongle.vehicle = vehicle;
        JsonObject bound = new JsonObject();
        bound.add("id", dongle.data.get("id"));
        bound.addProperty("imei", dongle.imei());
        bound.addProperty("has_travel", dongle.data.getAsJsonArray("travels").size() > 0);
        bound.add("dongle_status", dongle.data.get("connected"));
        vehicle.add("dongle", bound);
        JsonObject report = deviceReport.deepCopy();
        report.add("connected_status", dongle.data.get("connected"));
        home.garage(user).devices.put(dongle.imei(), report);
        if (dongle.data.get("old_customer").getAsBoolean()) home.garage(user).portfolioImeis.add(dongle.imei());
        if (vehicle.get("main").getAsBoolean()) user.dongle = dongle.imei();
    }

    /** Shares an owner's vehicle with another user, who then lists it among the shared ones. */
    public void share(JsonObject vehicle, Users.User friend) {
        vehicle.addProperty("shared", true);
        sharedWith.computeIfAbsent(friend, f -> new ConcurrentHashMap<>()).put(vehicle.get("id").getAsInt(), false);
        sharedVehicles.put(vehicle.get("id").getAsInt(), vehicle);
    }

    /** The ids of the vehicles shared with the user. */
    public java.util.Set<Integer> sharedWith(Users.User user) {
        return sharedWith.getOrDefault(user, Map.of()).keySet();
    }

    /** The user's own vehicles (their garage's). */
    public List<JsonObject> own(Users.User user) {
        return home.garage(user).vehicles;
    }

    /** The device of the user's main vehicle, or null. */
    public Dongle mainDongle(Users.User user) {
        JsonObject main = home.garage(user).mainVehicle();
        return main == null || !HomeEndpoints.hasDongle(main) ? null : dongles.get(imei(main));
    }

    /** The device bound to a vehicle of the user (own or shared with them), or null. */
    public Dongle dongleOf(Users.User user, int vehicleId) {
        JsonObject vehicle = sharedWith.getOrDefault(user, Map.of()).containsKey(vehicleId) ? sharedVehicles.get(vehicleId)
                : own(user).stream().filter(v -> v.get("id").getAsInt() == vehicleId).findFirst().orElse(null);
        return vehicle == null || !HomeEndpoints.hasDongle(vehicle) ? null : dongles.get(imei(vehicle));
    }

    /** The devices of the user's vehicles, own and shared with them. */
    public List<Dongle> dongles(Users.User user) {
        List<JsonObject> visible = new ArrayList<>(own(user));
        sharedWith.getOrDefault(user, Map.of()).keySet().forEach(id -> visible.add(sharedVehicles.get(id)));
        List<Dongle> devices = new ArrayList<>();
        for (JsonObject vehicle : visible) {
            if (HomeEndpoints.hasDongle(vehicle) && dongles.containsKey(imei(vehicle))) devices.add(dongles.get(imei(vehicle)));
        }
        return devices;
    }

    /** The vehicle the device is bound to: one the app bound, or one of the user's from the start. */
    private JsonObject boundTo(Users.User user, Dongle dongle) {
        if (dongle.vehicle != null) return dongle.vehicle;
        return own(user).stream().filter(v -> HomeEndpoints.hasDongle(v) && dongle.imei().equals(imei(v))).findFirst().orElse(null);
    }

    private static String imei(JsonObject vehicle) {
        return vehicle.getAsJsonObject("dongle").get("imei").getAsString();
    }

    private void makeMain(Users.User user, JsonObject vehicle) {
        own(user).forEach(v -> v.addProperty("main", v == vehicle));
        JsonObject dongle = vehicle.getAsJsonObject("dongle");
        user.dongle = dongle.has("imei") ? dongle.get("imei").getAsString() : "";
    }

    private JsonObject ownVehicle(Users.User user, JsonObject body) throws BackendServer.Reply {
        String id = string(body, "vehicle_id");
        for (JsonObject vehicle : own(user)) {
            if (vehicle.get("id").getAsString().equals(id)) return vehicle;
        }
        throw new BackendServer.Reply(404, "No tienes ningún vehículo con ese identificador");
    }

    /** A vehicle of any user with that plate (spaces aside), or null. */
    private JsonObject byPlate(String plate) {
        for (Users.User user : users.all()) {
            for (JsonObject vehicle : own(user)) {
                if (vehicle.get("plate").getAsString().replace(" ", "").equalsIgnoreCase(plate.replace(" ", ""))) return vehicle;
            }
        }
        return null;
    }

    /** Copies the form's fields (the create and edit requests) into the vehicle, numbers as numbers. */
    private static void update(JsonObject vehicle, JsonObject form) {
        for (String name : new String[] {"brand_name", "model", "submodel", "plate",
                "insurance_company", "insurance_type", "seniority", "vehicle_type", "vehicle_type_id"}) {
            if (form.has(name) && !form.get(name).isJsonNull()) vehicle.add(name, form.get(name));
        }
        // the app sends dates as dd/MM/yyyy and reads them back as API times
        for (String name : new String[] {"next_itv_date", "tires_date", "insurance_expiration"}) {
            String date = form.has(name) && !form.get(name).isJsonNull() ? form.get(name).getAsString() : "";
            if (date.matches("\\d{2}/\\d{2}/\\d{4}")) {
                vehicle.addProperty(name, LocalDate.parse(date, DateTimeFormatter.ofPattern("dd/MM/yyyy")).atStartOfDay(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")));
            }
        }
        for (String name : new String[] {"brand_name_id", "model_id", "submodel_id", "fuel_type", "mileage"}) {
            if (form.has(name) && !form.get(name).isJsonNull()) vehicle.addProperty(name, number(form.get(name).getAsString(), 0));
        }
        // "25%", "Reserva" (0), "50€", "LLENO" (0): the amount; an unset choice stays unset
        for (String name : new String[] {"fuel_tank_status", "fuel_refill_amount"}) {
            if (form.has(name)) {
                String value = form.get(name).isJsonNull() ? "null" : form.get(name).getAsString();
                if (value.equals("null")) vehicle.remove(name);
                else vehicle.addProperty(name, number(value, 0));
            }
        }
        if (form.has("tires_changed")) {
            String value = string(form, "tires_changed");
            vehicle.addProperty("tires_changed", value.equals("1") || value.equalsIgnoreCase("true"));
        }
    }

    private static int number(String text, int otherwise) {
        String digits = text.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? otherwise : Integer.parseInt(digits);
    }

    /**
     * The next ITV (Spanish vehicle inspection) of a plate "1234 BCD": the registration year comes
     * from the letters (the series began at BBB in 2000 and runs through the consonants), the first
     * inspection is at 4 years, then every 2 years up to 10, then every year.
     */
    static JsonObject itvEstimate(String plate, LocalDate today) throws BackendServer.Reply {
        String letters = plate.replaceAll("[^A-Za-z]", "").toUpperCase();
        String consonants = "BCDFGHJKLMNPRSTVWXYZ";
        if (letters.length() != 3) throw new BackendServer.Reply(400, "Matrícula no válida");
        int series = 0;
        for (char c : letters.toCharArray()) {
            int index = consonants.indexOf(c);
            if (index < 0) throw new BackendServer.Reply(400, "Matrícula no válida");
            series = series * consonants.length() + index;
        }
        // about 10 000 plates per series and 1.2 million new cars a year since September 2000
        LocalDate registered = LocalDate.of(2000, 9, 1).plusDays(series * 10_000L * 365 / 1_200_000);
        LocalDate next = registered.plusYears(4);
        while (!next.isAfter(today)) {
            next = next.plusYears(next.isBefore(registered.plusYears(10)) ? 2 : 1);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("year", String.valueOf(next.getYear()));
        answer.addProperty("month", String.valueOf(next.getMonthValue()));
        return answer;
    }

    private JsonObject submodels(String modelId) throws BackendServer.Reply {
        for (JsonElement type : catalogue) {
            for (JsonElement brand : type.getAsJsonObject().getAsJsonArray("brands")) {
                for (JsonElement model : brand.getAsJsonObject().getAsJsonArray("models")) {
                    if (!model.getAsJsonObject().get("id").getAsString().equals(modelId)) continue;
                    JsonArray submodels = model.getAsJsonObject().getAsJsonArray("submodels");
                    JsonObject params = new JsonObject();
                    for (String name : new String[] {"fuel", "displacement", "engine", "doors"}) {
                        Set<String> values = new TreeSet<>();
                        submodels.forEach(s -> values.add(s.getAsJsonObject().get(name).getAsString()));
                        JsonArray array = new JsonArray();
                        values.forEach(array::add);
                        params.add(name, array);
                    }
                    JsonObject answer = new JsonObject();
                    answer.add("submodels", submodels);
                    answer.add("params", params);
                    return answer;
                }
            }
        }
        throw new BackendServer.Reply(404, "No existe ese modelo");
    }

    private static JsonObject find(JsonArray items, String id) throws BackendServer.Reply {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        throw new BackendServer.Reply(404, "No existe ese elemento del catálogo: " + id);
    }

    /** The items as {id, nombre} only. */
    private static JsonArray names(JsonArray items) {
        JsonArray answer = new JsonArray();
        for (JsonElement item : items) {
            JsonObject name = new JsonObject();
            name.add("id", item.getAsJsonObject().get("id"));
            name.add("nombre", item.getAsJsonObject().get("nombre"));
            answer.add(name);
        }
        return answer;
    }

    private static JsonObject list(List<JsonObject> vehicles) {
        JsonArray array = new JsonArray();
        vehicles.forEach(array::add);
        JsonObject answer = new JsonObject();
        answer.add("vehicles", array);
        return answer;
    }

    /** A data file of stubs/data (the stand-in runs from the project's root). */
    static JsonObject read(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "data", name)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
