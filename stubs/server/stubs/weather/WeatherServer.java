/*
 * Answers OpenWeatherMap-style requests with invented but repeatable weather. Each request picks
 * the city nearest to the given position from a JSON file that the constructor reads once. The
 * date, the city's name and that month's climate figures then set the temperature and the
 * condition, so the same place and day always give the same answer. Unlike OpenWeatherMap, this
 * stub looks places up only by position: a request without lat and lon gets 400 even when it names
 * a city.
 */
package stubs.weather;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import stubs.StandInServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * STAND-IN for OpenWeatherMap (current weather "weather" and daily forecast "forecast/daily"),
 * which can't be had. It answers from the climate of the nearest city in
 * stubs/data/weather_cities.json for the asked date: the month's mean temperature, a rain or clear
 * sky drawn from the month's rainy days, and sunrise and sunset computed for the position. It needs
 * an appid and a position, and honours units (metric ºC, imperial ºF, else kelvin) and cnt.
 * Setting: carconnect_weather_url.
 */
public class WeatherServer extends StandInServer {

    public static final String URL_SETTING = "carconnect_weather_url";

    private final JsonArray cities;
    /** The city each forecast was asked for, in order. */
    public final List<String> forecasts = new CopyOnWriteArrayList<>();

    public WeatherServer() throws IOException {
        cities = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/weather_cities.json")),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("cities");
    }

    public String startForApp() throws IOException {
        return startForApp(URL_SETTING, "/", this::serve);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JsonObject answer;
        if (query.getOrDefault("appid", "").isEmpty()) {
            status = 401;
            answer = error(401, "Invalid API key");
        } else if (!query.containsKey("lat") || !query.containsKey("lon")) {
            status = 400;
            answer = error(400, "Nothing to geocode");
        } else {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            JsonObject city = nearest(lat, lon);
            String units = query.getOrDefault("units", "standard");
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            if (path.endsWith("/weather")) {
                answer = current(city, lat, lon, today, units);
            } else if (path.endsWith("/forecast/daily")) {
                forecasts.add(city.get("name").getAsString());
                answer = new JsonObject();
                JsonObject cityInfo = new JsonObject();
                cityInfo.add("name", city.get("name"));
                answer.add("city", cityInfo);
                int count = Integer.parseInt(query.getOrDefault("cnt", "7"));
                JsonArray list = new JsonArray();
                for (int i = 0; i < count; i++) {
                    LocalDate date = today.plusDays(i);
                    JsonObject day = new JsonObject();
                    day.addProperty("dt", date.atTime(12, 0).toEpochSecond(ZoneOffset.UTC));
                    // OpenWeatherMap's daily temp object also carries night, eve and morn; this
                    // stub sends only day, min and max, set at 3 above, 4 below and 5 above the
                    // day's mean before unit conversion.
                    JsonObject temp = new JsonObject();
                    double mean = meanTemp(city, date);
                    temp.addProperty("day", convert(mean + 3, units));
                    temp.addProperty("min", convert(mean - 4, units));
                    temp.addProperty("max", convert(mean + 5, units));
                    day.add("temp", temp);
                    day.add("weather", condition(city, date, mean));
                    day.add("humidity", city.get("humidity"));
                    list.add(day);
                }
                answer.addProperty("cnt", count);
                answer.add("list", list);
            } else {
                status = 404;
                answer = error(404, "Internal error");
            }
        }
        sendJson(exchange, status, answer);
    }

    private JsonObject current(JsonObject city, double lat, double lon, LocalDate date, String units) {
        double mean = meanTemp(city, date);
        JsonObject answer = new JsonObject();
        answer.add("name", city.get("name"));
        JsonObject coord = new JsonObject();
        coord.addProperty("lat", lat);
        coord.addProperty("lon", lon);
        answer.add("coord", coord);
        JsonObject main = new JsonObject();
        main.addProperty("temp", convert(mean, units));
        main.add("humidity", city.get("humidity"));
        answer.add("main", main);
        answer.add("weather", condition(city, date, mean));
        JsonObject wind = new JsonObject();
        double speed = city.get("wind").getAsDouble();
        wind.addProperty("speed", "imperial".equals(units) ? Math.round(speed * 2.237 * 10) / 10.0 : speed);
        answer.add("wind", wind);
        JsonObject sys = new JsonObject();
        long noon = date.atStartOfDay().toEpochSecond(ZoneOffset.UTC) + Math.round((12 - lon / 15) * 3600);
        long half = Math.round(dayLengthHours(lat, date.getDayOfYear()) / 2 * 3600);
        sys.addProperty("sunrise", noon - half);
        sys.addProperty("sunset", noon + half);
        answer.add("sys", sys);
        return answer;
    }

    /** The month's mean with a small day-to-day swing. */
    private static double meanTemp(JsonObject city, LocalDate date) {
        double mean = city.getAsJsonArray("temp").get(date.getMonthValue() - 1).getAsDouble();
        return mean + ((date.getDayOfYear() * 7 + city.get("name").getAsString().length()) % 5 - 2);
    }

    /** Rain on as many days as the month's rainy days (snow when cold), else clear or cloudy. */
    private static JsonArray condition(JsonObject city, LocalDate date, double temp) {
        int rainDays = city.getAsJsonArray("rain_days").get(date.getMonthValue() - 1).getAsInt();
        int draw = (date.getDayOfMonth() * 17 + city.get("name").getAsString().hashCode()) % 30;
        int id = Math.floorMod(draw, 30) < rainDays ? (temp < 2 ? 600 : 500) : (date.getDayOfMonth() % 3 == 0 ? 803 : 800);
        // OpenWeatherMap's weather entries also carry main, description and icon; this stub sends
        // the condition id alone.
        JsonObject weather = new JsonObject();
        weather.addProperty("id", id);
        JsonArray list = new JsonArray();
        list.add(weather);
        return list;
    }

    /** Hours of daylight at a latitude on a day of the year (solar declination). */
    private static double dayLengthHours(double lat, int dayOfYear) {
        double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + dayOfYear) / 365.0);
        double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(declination);
        return 24 / Math.PI * Math.acos(Math.max(-1, Math.min(1, cos)));
    }

    private static double convert(double celsius, String units) {
        double value = "metric".equals(units) ? celsius : "imperial".equals(units) ? celsius * 9 / 5 + 32 : celsius + 273.15;
        return Math.round(value * 100) / 100.0;
    }

    private JsonObject nearest(double lat, double lon) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < cities.size(); i++) {
            JsonObject city = cities.get(i).getAsJsonObject();
            double dLat = city.get("lat").getAsDouble() - lat;
            double dLon = (city.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = city;
            }
        }
        return best;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("cod", code);
        error.addProperty("message", message);
        return error;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }
}
