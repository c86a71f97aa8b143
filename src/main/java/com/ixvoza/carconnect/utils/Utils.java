package com.ixvoza.carconnect.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Patterns;
import android.util.TypedValue;

import androidx.annotation.RawRes;

import com.ixvoza.carconnect.R;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by the screens: input rules, API dates, units, weather art and labels.
 */
public class Utils {

    private static final Locale SPANISH = new Locale("es", "ES");
    /** Times as the API sends them (see NewUtils.parseApiTime). */
    private static final DateTimeFormatter API_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * At least 8 characters, with a letter and a digit (R.string.la_pass_debe_tener).
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 8
                && password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }

    /**
     * A 9-digit phone number, optionally after a + country code (R.string.introduce_telefono_correct).
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.replace(" ", "").matches("(\\+[0-9]{1,3})?[0-9]{9}");
    }

    /**
     * A driving score as a whole percentage, 0 to 100.
     */
    public static int getDrivingBehaviour(float score) {
        return Math.max(0, Math.min(100, Math.round(score)));
    }

    /**
     * The animation for an OpenWeatherMap condition id (2xx storm, 3xx drizzle, 5xx rain, 6xx snow,
     * 7xx mist, 800 clear, 80x clouds).
     */
    @RawRes
    public static int getWeatherAnimation(int owmId) {
        switch (owmId / 100) {
            case 2: return R.raw.weather_thunderstorm;
            case 3: return R.raw.weather_drizzle;
            case 5: return R.raw.weather_rain;
            case 6: return R.raw.weather_snow;
            case 7: return R.raw.weather_mist;
            default: return owmId == 800 ? R.raw.weather_clear : R.raw.weather_clouds;
        }
    }

    public static int convertDpToPixel(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static double round(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** "16/12/26 09:30" */
    public static String getFormattedDateTimeCompact(String apiTime) {
        return format(apiTime, "dd/MM/yy HH:mm");
    }

    /** "16/12/2026 09:30" */
    public static String getFormattedDateTimeFull(String apiTime) {
        return format(apiTime, "dd/MM/yyyy HH:mm");
    }

    /** The time of day, "09:30". */
    public static String getFormattedDateTime(String apiTime) {
        return format(apiTime, "HH:mm");
    }

    /** "16 dic." */
    public static String getFormattedDateDayMonth(String apiTime) {
        return format(apiTime, "d MMM");
    }

    /** Unreadable times are shown as they came. */
    private static String format(String apiTime, String pattern) {
        try {
            return OffsetDateTime.parse(apiTime, API_TIME).format(DateTimeFormatter.ofPattern(pattern, SPANISH));
        } catch (DateTimeParseException | NullPointerException e) {
            return apiTime;
        }
    }

    public static String getCurrentMonthName() {
        return monthName(LocalDate.now());
    }

    public static String getPreviousMonthName() {
        return monthName(LocalDate.now().minusMonths(1));
    }

    private static String monthName(LocalDate date) {
        String name = date.getMonth().getDisplayName(TextStyle.FULL_STANDALONE, SPANISH);
        return name.substring(0, 1).toUpperCase(SPANISH) + name.substring(1);
    }

    /**
     * The street address of a position, or its coordinates when the geocoder knows none.
     */
    public static String getAddress1FromPos(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, SPANISH).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // no address: the coordinates are shown instead
        }
        return String.format(Locale.ROOT, "%.5f, %.5f", latitude, longitude);
    }

    /**
     * The SSID of the Wi-Fi the phone is on, without quotes; null when it is on none or can't tell.
     */
    public static String getConnectedWifiSsid(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID) || ssid.isEmpty()) return null;
        return ssid.replaceAll("^\"|\"$", "");
    }

    /**
     * The label of an alert type (keys in Alertas.kt); geofence labels get the zone appended.
     */
    public static String getAlertFromType(String type) {
        if (type == null) return "";
        switch (type) {
            case AlertasKt.EMISIONES: return "Emisiones";
            case AlertasKt.TEMPERATURA_MOTOR: return "Temperatura del motor";
            case AlertasKt.DISPOSITIVO_DESCONECTADO: return "Dispositivo desconectado";
            case AlertasKt.DISPOSITIVO_CONECTADO: return "Dispositivo conectado";
            case AlertasKt.MOVIMIENTO_VEHICULO: return "Movimiento del vehículo";
            case AlertasKt.MOVIMIENTO_VEHICULO_REMOLCADO: return "Vehículo remolcado";
            case AlertasKt.EXCESO_VELOCIDAD: return "Exceso de velocidad";
            case AlertasKt.IMPACTO: return "Impacto";
            case AlertasKt.REVOLUCIONES_MOTOR: return "Revoluciones del motor";
            case "alert_geofence": return "Zona segura: ";
            case "alert_personal": return "Alerta personal";
            default: return type;
        }
    }
}
