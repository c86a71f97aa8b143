package com.ixvoza.carconnect.utils;

import android.util.Patterns;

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
}
