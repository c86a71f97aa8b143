/*
 * Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK, not served by any
 * registry): only the members CarConnect calls. It keeps the API key that the app hands in; the
 * autocomplete stand-in refuses to work before it is set, as the SDK does.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Places must be initialized with a valid API key.");
        }
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
