package com.ixvoza.carconnect.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.net.wifi.WifiManager;
import android.util.Patterns;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by the screens.
 */
public class Utils {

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
     * An API time (ISO 8601 with offset, as NewUtils.parseApiTime reads it) in the given pattern.
     */
    private static String formatApiTime(String apiTime, String pattern) {
        return OffsetDateTime.parse(apiTime).format(DateTimeFormatter.ofPattern(pattern, new Locale("es", "ES")));
    }

    public static String getFormattedDateTimeFull(String apiTime) {
        return formatApiTime(apiTime, "dd/MM/yyyy HH:mm");
    }

    public static String getFormattedDateDayMonth(String apiTime) {
        return formatApiTime(apiTime, "dd MMM");
    }

    public static String getFormattedDateTime(String apiTime) {
        return formatApiTime(apiTime, "HH:mm");
    }

    /**
     * The label of an alert type (keys as in Alertas.kt); a geofence label is followed by the zone.
     */
    public static String getAlertFromType(String alertType) {
        switch (alertType.toLowerCase(Locale.ROOT)) {
            case "alert_collision": return "Impacto";
            case "alert_move": return "Movimiento";
            case "alert_obd_off": return "Dispositivo desconectado";
            case "alert_obd_on": return "Dispositivo conectado";
            case "alert_rpm": return "Revoluciones del motor";
            case "alert_temp": return "Temperatura del motor";
            case "alert_towing": return "Grúa";
            case "alert_emision": return "Emisiones";
            case "alert_speed": return "Exceso de velocidad";
            case "alert_geofence": return "Zona segura: ";
            default: return "Alerta";
        }
    }

    public static int convertDpToPixel(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The SSID of the Wi-Fi the phone is on, without quotes; null when it is on none.
     */
    public static String getConnectedWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifiManager.getConnectionInfo() == null ? null : wifiManager.getConnectionInfo().getSSID();
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) {
            return null;
        }
        return ssid.replace("\"", "");
    }

    /**
     * The first address line at a position, or "" when the geocoder finds none.
     */
    public static String getAddress1FromPos(Context context, double lat, double lon) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lon, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            // no geocoder service or no network: no address
        }
        return "";
    }
}
