/*
 * Holds the server's answer to a login: the auth token plus flags and ids describing the account's
 * vehicle, dongle, travel, terms and profile state. Gson fills each private field from the
 * snake_case key named in its @SerializedName, and the accessors only read or replace that value.
 * Every boolean and int is primitive, so any missing key reads as false or 0.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseLoginUser implements Serializable{

    /**
     * Stays null if the response carries no auth_token key.
     */
    @SerializedName("auth_token")
    private String auth_token;

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    /**
     * The JSON key comes from the annotation, not the field name. Renaming hasVehicle or hasDongle
     * is harmless as long as the annotation keeps has_vehicle or has_dongle.
     */
    @SerializedName("has_vehicle")
    private boolean hasVehicle;

    public boolean isHasVehicle() {
        return hasVehicle;
    }

    public void setHasVehicle(boolean hasVehicle) {
        this.hasVehicle = hasVehicle;
    }

    /**
     * The id reads 0 both when the server sends 0 and when the key is absent.
     */
    @SerializedName("vehicle_id")
    private int vehicle_id;

    public int getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(int vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    @SerializedName("has_dongle")
    private boolean hasDongle;

    public boolean isHasDongle() {
        return hasDongle;
    }

    public void setHasDongle(boolean hasDongle) {
        this.hasDongle = hasDongle;
    }

    @SerializedName("has_travel")
    private boolean has_travel;

    public boolean isHas_travel() {
        return has_travel;
    }

    public void setHas_travel(boolean has_travel) {
        this.has_travel = has_travel;
    }

    @SerializedName("model_id")
    private int model_id;

    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    /**
     * The dongle string and the hasDongle flag come from separate keys and are not kept consistent
     * here. One can be set while the other is null or false.
     */
    @SerializedName("dongle")
    private String dongle;

    public String getDongle() {
        return dongle;
    }

    public void setDongle(String dongle) {
        this.dongle = dongle;
    }

    /**
     * Boolean getters use the is prefix prepended to the field name, giving names such as
     * isHas_tos and isIs_dni_filled.
     */
    @SerializedName("has_tos")
    private boolean has_tos;


    public boolean isHas_tos() {
        return has_tos;
    }

    public void setHas_tos(boolean has_tos) {
        this.has_tos = has_tos;
    }

    @SerializedName("is_dni_filled")
    private boolean is_dni_filled;

    public boolean isIs_dni_filled() {
        return is_dni_filled;
    }

    public void setIs_dni_filled(boolean is_dni_filled) {
        this.is_dni_filled = is_dni_filled;
    }

    /**
     * The two filled flags, like has_tos, default to false when the server omits them.
     */
    @SerializedName("is_insurance_expiration_filled")
    private boolean is_insurance_expiration_filled;


    public boolean isIs_insurance_expiration_filled() {
        return is_insurance_expiration_filled;
    }

    public void setIs_insurance_expiration_filled(boolean is_insurance_expiration_filled) {
        this.is_insurance_expiration_filled = is_insurance_expiration_filled;
    }
}
