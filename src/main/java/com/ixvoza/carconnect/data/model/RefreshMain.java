/*
 * Stores a snapshot of one vehicle's state as a Room row in the refreshmain table. The row holds
 * connection state, name, Wi-Fi SSID, fuel, last position and its date, terms acceptance, driving
 * score, an alarm status string and two lists of Alarm. Room builds instances through the single
 * constructor, so its parameters, the fields and the accessors must stay in step.
 */
package com.ixvoza.carconnect.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "refreshmain")
public class RefreshMain {

    @PrimaryKey
    int id;
    boolean connected_status;
    String vehicle_name;
    String wifi_ssid;
    float fuel;
    /**
     * Latitude and longitude are plain doubles, so a snapshot without a position cannot store null
     * and holds whatever number the caller passed, such as 0.0.
     */
    double actual_position_lat;
    double actual_position_lon;
    String actual_position_date;
    boolean acceped_last_tos;
    float driving_score;
    /**
     * The alarm status is kept as a single unparsed String column.
     */
    String vfAlarmsStatus;
    /**
     * Room cannot store a List of Alarm directly, so these two columns need a TypeConverter
     * registered with the database to turn them into a storable type.
     */
    List<Alarm> pending_alarms;
    List<Alarm> triggered_alarms;

    /**
     * Room matches each parameter to the field with the same name, so renaming a parameter without
     * renaming its field stops Room from using this constructor.
     */
    public RefreshMain(int id, boolean connected_status, String vehicle_name, String wifi_ssid, float fuel, double actual_position_lat, double actual_position_lon, String actual_position_date, boolean acceped_last_tos, float driving_score, String vfAlarmsStatus, List<Alarm> pending_alarms, List<Alarm> triggered_alarms) {
        this.id = id;
        this.connected_status = connected_status;
        this.vehicle_name = vehicle_name;
        this.wifi_ssid = wifi_ssid;
        this.fuel = fuel;
        this.actual_position_lat = actual_position_lat;
        this.actual_position_lon = actual_position_lon;
        this.actual_position_date = actual_position_date;
        this.acceped_last_tos = acceped_last_tos;
        this.driving_score = driving_score;
        this.vfAlarmsStatus = vfAlarmsStatus;
        this.pending_alarms = pending_alarms;
        this.triggered_alarms = triggered_alarms;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isConnected_status() {
        return connected_status;
    }

    public void setConnected_status(boolean connected_status) {
        this.connected_status = connected_status;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public void setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
    }

    public String getWifi_ssid() {
        return wifi_ssid;
    }

    public void setWifi_ssid(String wifi_ssid) {
        this.wifi_ssid = wifi_ssid;
    }

    public float getFuel() {
        return fuel;
    }

    public void setFuel(float fuel) {
        this.fuel = fuel;
    }

    public double getActual_position_lat() {
        return actual_position_lat;
    }

    public void setActual_position_lat(double actual_position_lat) {
        this.actual_position_lat = actual_position_lat;
    }

    public double getActual_position_lon() {
        return actual_position_lon;
    }

    public void setActual_position_lon(double actual_position_lon) {
        this.actual_position_lon = actual_position_lon;
    }

    public String getActual_position_date() {
        return actual_position_date;
    }

    public void setActual_position_date(String actual_position_date) {
        this.actual_position_date = actual_position_date;
    }

    public boolean isAcceped_last_tos() {
        return acceped_last_tos;
    }

    public void setAcceped_last_tos(boolean acceped_last_tos) {
        this.acceped_last_tos = acceped_last_tos;
    }

    public float getDriving_score() {
        return driving_score;
    }

    public void setDriving_score(float driving_score) {
        this.driving_score = driving_score;
    }

    public String getVfAlarmsStatus() {
        return vfAlarmsStatus;
    }

    public void setVfAlarmsStatus(String vfAlarmsStatus) {
        this.vfAlarmsStatus = vfAlarmsStatus;
    }

    public List<Alarm> getPending_alarms() {
        return pending_alarms;
    }

    public void setPending_alarms(List<Alarm> pending_alarms) {
        this.pending_alarms = pending_alarms;
    }

    public List<Alarm> getTriggered_alarms() {
        return triggered_alarms;
    }

    public void setTriggered_alarms(List<Alarm> triggered_alarms) {
        this.triggered_alarms = triggered_alarms;
    }
}
