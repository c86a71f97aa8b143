package com.ixvoza.carconnect.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Patterns;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
     * The value rounded half up to the given number of decimals.
     */
    public static double round(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The first address line at a position, or "" when the geocoder knows none.
     */
    public static String getAddress1FromPos(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? "" : addresses.get(0).getAddressLine(0);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * An API time (as NewUtils.parseApiTime reads it) as "dd/MM/yy HH:mm".
     */
    public static String getFormattedDateTimeCompact(String apiTime) {
        return OffsetDateTime.parse(apiTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
                .format(DateTimeFormatter.ofPattern("dd/MM/yy HH:mm"));
    }
}
