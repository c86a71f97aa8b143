/*
 * Holds the main-screen refresh state: connection status, vehicle and wifi names, fuel, latest
 * position with its date, terms acceptance, driving score, an alarm status string and two alarm
 * lists. Gson fills the private fields through their @SerializedName keys. The twelve-argument
 * constructor lets code build the same state directly. The getters and setters only read and
 * replace single fields.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.Alarm;

import java.io.Serializable;
import java.util.List;

public class ResponseRefreshMain implements Serializable {

    /**
     * Gson uses this no-argument constructor and then sets fields reflectively. Any key missing
     * from the JSON keeps the Java default: false, 0 or null.
     */
    public ResponseRefreshMain(){

    }

    /**
     * Parameters map one-to-one onto the twelve fields. Neighbours of the same type, such as
     * vehicle_name and wifi_ssid or the latitude and longitude doubles, still compile when
     * swapped, so order must be checked by hand. The alarm lists are stored as the given
     * references, so later changes to the caller's list show through this object.
     */
    public ResponseRefreshMain(boolean connected_status, String vehicle_name, String wifi_ssid, float fuel, double actual_position_lat, double actual_position_lon, String actual_position_date, boolean acceped_last_tos, float driving_score, String vf_alarms_status, List<Alarm> pending_alarms, List<Alarm> triggered_alarms) {
        this.connected_status = connected_status;
        this.vehicle_name = vehicle_name;
        this.wifi_ssid = wifi_ssid;
        this.fuel = fuel;
        this.actual_position_lat = actual_position_lat;
        this.actual_position_lon = actual_position_lon;
        this.actual_position_date = actual_position_date;
        this.acceped_last_tos = acceped_last_tos;
        this.driving_score = driving_score;
        this.vf_alarms_status = vf_alarms_status;
        this.pending_alarms = pending_alarms;
        this.triggered_alarms = triggered_alarms;

    }

    @SerializedName("connected_status")
    private boolean connected_status;

    public boolean isConnected_status() {
        return connected_status;
    }

    public void setConnected_status(boolean connected_status) {
        this.connected_status = connected_status;
    }

    @SerializedName("vehicle_name")
    private String vehicle_name;

    public String getVehicle_name() {
        return vehicle_name;
    }

    public void setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
    }

    @SerializedName("wifi_ssid")
    private String wifi_ssid;

    public String getWifi_ssid() {
        return wifi_ssid;
    }

    public void setWifi_ssid(String wifi_ssid) {
        this.wifi_ssid = wifi_ssid;
    }

    /**
     * A primitive float, so a missing fuel key reads as 0.0 rather than null.
     */
    @SerializedName("fuel")
    private float fuel;

    public float getFuel() {
        return fuel;
    }

    public void setFuel(float fuel) {
        this.fuel = fuel;
    }

    /**
     * Latitude and longitude default to 0.0 each, which is itself a valid coordinate, so absence
     * cannot be detected from these fields.
     */
    @SerializedName("actual_position_lat")
    private double actual_position_lat;

    public double getActual_position_lat() {
        return actual_position_lat;
    }

    public void setActual_position_lat(double actual_position_lat) {
        this.actual_position_lat = actual_position_lat;
    }

    @SerializedName("actual_position_lon")
    private double actual_position_lon;

    public double getActual_position_lon() {
        return actual_position_lon;
    }

    public void setActual_position_lon(double actual_position_lon) {
        this.actual_position_lon = actual_position_lon;
    }

    /**
     * Kept as the server's string, with no date parsing here.
     */
    @SerializedName("actual_position_date")
    private String actual_position_date;

    public String getActual_position_date() {
        return actual_position_date;
    }

    public void setActual_position_date(String actual_position_date) {
        this.actual_position_date = actual_position_date;
    }

    /**
     * The annotation must match the server's key exactly as spelled, acceped_last_tos. The field
     * and accessor names repeat that spelling.
     */
    @SerializedName("acceped_last_tos")
    private boolean acceped_last_tos;

    public boolean isAcceped_last_tos() {
        return acceped_last_tos;
    }

    public void setAcceped_last_tos(boolean acceped_last_tos) {
        this.acceped_last_tos = acceped_last_tos;
    }

    @SerializedName("driving_score")
    private float driving_score;

    public float getDriving_score() {
        return driving_score;
    }

    public void setDriving_score(float driving_score) {
        this.driving_score = driving_score;
    }

    /**
     * A plain string with no mapping to an enum or flag in this class.
     */
    @SerializedName("vf_alarms_status")
    private String vf_alarms_status;

    public String getVf_alarms_status() {
        return vf_alarms_status;
    }

    public void setVf_alarms_status(String vf_alarms_status) {
        this.vf_alarms_status = vf_alarms_status;
    }

    /**
     * The pending and triggered lists come from separate keys and are independent. Either is null
     * when its key is absent.
     */
    @SerializedName("pending_alarms")
    private List<Alarm> pending_alarms;

    public List<Alarm> getPending_alarms() {
        return pending_alarms;
    }

    public void setPending_alarms(List<Alarm> pending_alarms) {
        this.pending_alarms = pending_alarms;
    }

    @SerializedName("triggered_alarms")
    private List<Alarm> triggered_alarms;

    public List<Alarm> getTriggered_alarms() {
        return triggered_alarms;
    }

    public void setTriggered_alarms(List<Alarm> triggered_alarms) {
        this.triggered_alarms = triggered_alarms;
    }
}
