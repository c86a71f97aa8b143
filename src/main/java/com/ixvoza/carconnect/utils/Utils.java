package com.ixvoza.carconnect.utils;

import android.content.Context;
import android.util.Patterns;
import android.util.TypedValue;

import com.ixvoza.carconnect.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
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
     * The drive score as the 0-100 points the screens show.
     */
    public static int getDrivingBehaviour(float score) {
        return Math.max(0, Math.min(100, Math.round(score)));
    }

    /**
     * The Lottie animation of an OpenWeatherMap condition id (2xx storm, 3xx/5xx rain, 6xx snow,
     * 7xx mist, 800 clear, 80x clouds).
     */
    public static int getWeatherAnimation(int owmId) {
        switch (owmId / 100) {
            case 2: return R.raw.weather_thunderstorm;
            case 3:
            case 5: return R.raw.weather_rain;
            case 6: return R.raw.weather_snow;
            case 7: return R.raw.weather_mist;
            default: return owmId == 800 ? R.raw.weather_clear : R.raw.weather_clouds;
        }
    }

    public static int convertDpToPixel(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static String getCurrentMonthName() {
        return getMonthName(Calendar.getInstance());
    }

    public static String getPreviousMonthName() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return getMonthName(calendar);
    }

    private static String getMonthName(Calendar calendar) {
        String month = new SimpleDateFormat("LLLL", SPANISH).format(calendar.getTime());
        return month.substring(0, 1).toUpperCase(SPANISH) + month.substring(1);
    }

    private static final Locale SPANISH = new Locale("es", "ES");
    /** The server's date-time format. */
    private static final String API_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * A server date-time as "dd/MM/yyyy HH:mm"; text that is no such date comes back unchanged.
     */
    public static String getFormattedDateTimeFull(String dateTime) {
        try {
            Date date = new SimpleDateFormat(API_DATE_TIME, Locale.US).parse(dateTime);
            return new SimpleDateFormat("dd/MM/yyyy HH:mm", SPANISH).format(date);
        } catch (ParseException | NullPointerException e) {
            return dateTime;
        }
    }
}
