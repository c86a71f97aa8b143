package stubs.backend;

import static stubs.backend.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToDoubleFunction;

/**
 * The backend stand-in's trip calls: a vehicle's trips as its device recorded them (devices.json),
 * deleting one, a trip's route, and the four statistics of the main vehicle's trips of the last 30
 * days (kilometres, hours, grams of CO2, litres), each trip's share and the total.
 */
class TravelEndpoints {

    private static final DateTimeFormatter API_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final VehicleEndpoints vehicles;
    /** When the server started: a trip's date is its days_ago before this. */
    private final LocalDate today = LocalDate.now();

    static TravelEndpoints install(BackendServer server) {
        return new TravelEndpoints(server);
    }

    private TravelEndpoints(BackendServer server) {
        vehicles = server.vehicles;

        server.route("requestGetTravels", (body, user) -> {
            VehicleEndpoints.Dongle dongle = vehicles.dongleOf(user, body.get("vehicle_id").getAsInt());
            JsonArray travels = new JsonArray();
            if (dongle != null) travels(dongle).forEach(travel -> travels.add(asTravel(travel)));
            JsonObject answer = new JsonObject();
            answer.add("travels", travels);
            return answer;
        });
        server.route("requestDeleteTravel", (body, user) -> {
            JsonObject travel = travel(user, string(body, "travel_id"));
            dongleOf(travel).deletedTravels.add(travel.get("id").getAsInt());
            return null;
        });
        server.route("requestGetTravelCoordinates", (body, user) -> {
            JsonArray coordinates = new JsonArray();
            for (JsonElement point : travel(user, string(body, "travel_id")).getAsJsonArray("route")) {
                JsonObject coordinate = new JsonObject();
                coordinate.add("lat", point.getAsJsonArray().get(0));
                coordinate.add("lon", point.getAsJsonArray().get(1));
                coordinates.add(coordinate);
            }
            JsonObject answer = new JsonObject();
            answer.add("coordinates", coordinates);
            return answer;
        });

        server.route("requestGetDrivingKms", (body, user) -> stats(user, t -> t.get("distance").getAsDouble()));
        server.route("requestGetDrivingHours", (body, user) -> stats(user, t -> t.get("travel_time").getAsDouble() / 3600));
        server.route("requestGetCarbonFootprint", (body, user) -> stats(user, t -> t.get("carbon_footprint_avg").getAsDouble()));
        server.route("requestGetGasConsumption", (body, user) -> stats(user, t -> t.get("gas_end").getAsDouble()));
    }

    /** The device's trips that are not deleted, newest first (as devices.json lists them). */
    private static List<JsonObject> travels(VehicleEndpoints.Dongle dongle) {
        List<JsonObject> travels = new ArrayList<>();
        for (JsonElement travel : dongle.data.getAsJsonArray("travels")) {
            if (!dongle.deletedTravels.contains(travel.getAsJsonObject().get("id").getAsInt())) travels.add(travel.getAsJsonObject());
        }
        return travels;
    }

    /** A trip of one of the user's vehicles. */
    private JsonObject travel(Users.User user, String id) throws BackendServer.Reply {
        for (VehicleEndpoints.Dongle dongle : vehicles.dongles(user)) {
            for (JsonObject travel : travels(dongle)) {
                if (travel.get("id").getAsString().equals(id)) return travel;
            }
        }
        throw new BackendServer.Reply(404, "No existe ese trayecto");
    }

    private VehicleEndpoints.Dongle dongleOf(JsonObject travel) {
        for (VehicleEndpoints.Dongle dongle : vehicles.dongles.values()) {
            if (dongle.data.getAsJsonArray("travels").contains(travel)) return dongle;
        }
        return null;
    }

    private ZonedDateTime start(JsonObject travel) {
        return today.minusDays(travel.get("days_ago").getAsInt())
                .atTime(LocalTime.parse(travel.get("start_time").getAsString())).atZone(ZoneId.systemDefault());
    }

    /** A recorded trip as the app's Travel: dates, ends of the route and the device's figures. */
    private JsonObject asTravel(JsonObject recorded) {
        JsonObject travel = new JsonObject();
        for (String name : new String[] {"id", "start_time", "end_time", "distance", "travel_time", "gas_start", "gas_end",
                "speed_avg", "rpm_avg", "temp_avg", "carbon_footprint_avg"}) {
            travel.add(name, recorded.get(name));
        }
        travel.addProperty("end_date", start(recorded).format(DAY));
        JsonArray route = recorded.getAsJsonArray("route");
        travel.add("origin_lat", route.get(0).getAsJsonArray().get(0));
        travel.add("origin_lon", route.get(0).getAsJsonArray().get(1));
        travel.add("destiny_lat", route.get(route.size() - 1).getAsJsonArray().get(0));
        travel.add("destiny_lon", route.get(route.size() - 1).getAsJsonArray().get(1));
        int hour = LocalTime.parse(recorded.get("start_time").getAsString()).getHour();
        travel.addProperty("get_day", hour >= 7 && hour < 21 ? 1 : 0);
        travel.addProperty("get_night", hour >= 7 && hour < 21 ? 0 : 1);
        travel.addProperty("deleted", false);
        return travel;
    }

    /** One statistic of the main vehicle's trips of the last 30 days: each trip's value and the total. */
    private JsonObject stats(Users.User user, ToDoubleFunction<JsonObject> value) {
        VehicleEndpoints.Dongle dongle = vehicles.mainDongle(user);
        JsonArray travels = new JsonArray();
        double total = 0;
        if (dongle != null) {
            for (JsonObject travel : travels(dongle)) {
                if (travel.get("days_ago").getAsInt() >= 30) continue;
                double amount = value.applyAsDouble(travel);
                JsonObject consumption = new JsonObject();
                consumption.addProperty("date", start(travel).format(API_TIME));
                consumption.addProperty("travel", amount);
                travels.add(consumption);
                total += amount;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("monthly_total", total);
        answer.add("travels", travels);
        return answer;
    }
}
