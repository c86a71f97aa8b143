/*
 * Keeps login data, tokens, flags, the current vehicle info and per-imei SDK results in one
 * private SharedPreferences file, reached through a lazily created single instance. Each save
 * method opens an editor, writes one key and calls apply. That updates the in-memory values at
 * once and writes to disk in the background, so a following get already sees the new value. Each
 * getter supplies its own default when its key is absent. Vehicle info is stored as a Gson JSON
 * string and parsed back on read.
 */
package com.ixvoza.carconnect.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvoza.carconnect.NextApplication;
import com.ixvoza.carconnect.data.model.VehicleInfo;

public class ApplicationPreferences {

    /**
     * Name of the preferences file that holds every key below.
     */
    private static final String NEXT_BBDD = "next_bbdd";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_PASS = "user_pass";
    private static final String USER_TOKEN = "user_token";
    private static final String USER_FIREBASE_TOKEN = "user_firebase_token";
    private static final String VEHICLE_INFO = "vehicle_info";
    private static final String DEVICE_CONNECTED_BY_USER = "device_connected";
    private static final String FIRST_TIME = "first_time";
    private static final String USER_DONGLE = "user_dongle";
    private static final String SUBSCRIPTION_DONE = "suscripcion_realizada";
    private static final String USERNAME="user_name";
    private static final String VOICE_NOTES="voice_notes";

    private final SharedPreferences mSharedPreferences;
    /**
     * Created on the first getInstance call and reused afterwards, so all callers share one
     * SharedPreferences handle.
     */
    private static ApplicationPreferences sAppliationPreferences =null;

    public static ApplicationPreferences getInstance() {
        if(sAppliationPreferences==null)
            sAppliationPreferences = new ApplicationPreferences();
        return sAppliationPreferences;
    }

    /**
     * Needs NextApplication.getContext() to return a usable context, so getInstance must not be
     * called before that context is available.
     */
    private ApplicationPreferences() {
        mSharedPreferences = NextApplication.getContext().getSharedPreferences(NEXT_BBDD, Context.MODE_PRIVATE);
    }

    public void saveToken(String token) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(USER_TOKEN, token);
        edit.apply();
    }

    public String getToken() {
        // Returns an empty string, not null, when no token has been saved, so callers must test
        // for emptiness rather than null.
        return mSharedPreferences.getString(USER_TOKEN, "");
    }

    public void saveFirebaseToken(String token) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(USER_FIREBASE_TOKEN, token);
        edit.apply();
    }

    public String getFirebaseToken() {
        return mSharedPreferences.getString(USER_FIREBASE_TOKEN, "");
    }

    public void saveUserDongle(String dongle) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(USER_DONGLE, dongle);
        edit.apply();
    }

    public String getUserDongle() {
        return mSharedPreferences.getString(USER_DONGLE, "");
    }

    public void saveUserEmail(String userEmail) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(USER_EMAIL, userEmail);
        edit.apply();
    }

    public String getUserEmail() {
        return mSharedPreferences.getString(USER_EMAIL, "");
    }

    public void saveUserName(String userName) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(USERNAME, userName);
        edit.apply();
    }

    public String getUserName() {
        return mSharedPreferences.getString(USERNAME, "");
    }

    public void saveUserPass(String userPass) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(USER_PASS, userPass);
        edit.apply();
    }

    public String getUserPass() {
        return mSharedPreferences.getString(USER_PASS, "");
    }

    public void saveVoiceNotesActivated(boolean voiceNotesActivated) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(VOICE_NOTES, voiceNotesActivated);
        edit.apply();
    }

    public boolean getVoiceNotesActivated() {
        // Defaults to true, so voice notes count as enabled until false is saved.
        return mSharedPreferences.getBoolean(VOICE_NOTES, true);
    }

    public void saveVehicleInfo(VehicleInfo vehicleInfo) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        // Passing null stores the text null, which getVehicleInfo parses back to null.
        Gson gson = new Gson();
        edit.putString(VEHICLE_INFO, gson.toJson(vehicleInfo));
        edit.apply();
    }

    public void clearVehicleInfo() {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.remove(VEHICLE_INFO);
        edit.apply();
    }

    public VehicleInfo getVehicleInfo() {
        // The null default marks the never-saved or cleared case, which returns null without
        // parsing. A stored string that is not valid JSON for VehicleInfo makes fromJson throw.
        String vehicleInfoString = mSharedPreferences.getString(VEHICLE_INFO, null);

        if (vehicleInfoString != null) {
            Gson gson = new Gson();
            return gson.fromJson(vehicleInfoString, VehicleInfo.class);
        } else {
            return null;
        }
    }

    public void saveDispositivoConectadoPorUsuario(boolean yaConectado) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(DEVICE_CONNECTED_BY_USER, yaConectado);
        edit.apply();
    }

    public boolean isDispositivoConectadoPorUsuario() {
        // Defaults to false until a value is saved.
        return mSharedPreferences.getBoolean(DEVICE_CONNECTED_BY_USER, false);
    }

    public void saveFirstTime(boolean isFirstTime) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(FIRST_TIME, isFirstTime);
        edit.apply();
    }

    public boolean isFirstTime() {
        // Defaults to true, so the first-time state holds until false is saved.
        return mSharedPreferences.getBoolean(FIRST_TIME, true);
    }

    public void saveSdkResult(String imei, String sdkResult) {
        // Uses the imei itself as the key, so these entries share the file with the fixed keys
        // above. One entry is kept per imei, and saving again for the same imei replaces it.
        mSharedPreferences.edit().putString(imei, sdkResult).apply();
    }

    public String getSdkResult(String imei) {
        // When nothing is stored for the imei, returns a JSON string whose status is undefined, so
        // callers get parseable JSON instead of null.
        return mSharedPreferences.getString(imei, "{\"status\":\"undefined\"}");
    }

    public void clearSdkResult(String imei) {
        // After removal, getSdkResult falls back to its default string again.
        mSharedPreferences.edit().remove(imei).apply();
    }
}
