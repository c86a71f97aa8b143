/*
 * Holds the armed state of four vehicle alarms for one device, keyed by imei, plus a plate and an
 * active flag. Gson reads and writes it through the @SerializedName keys, and because it is
 * Serializable the whole object can pass through Java serialization.
 */
package com.ixvoza.carconnect.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlarmStatus implements Serializable {

    @SerializedName("imei")
    private String imei;
    @SerializedName("plate")
    private String plate;
    @SerializedName("active")
    private boolean active;
    @SerializedName("armed_moved_alarm")
    private boolean armed_moved_alarm;
    @SerializedName("armed_towing_alarm")
    private boolean armed_towing_alarm;
    @SerializedName("armed_odb_off_alarm")
    private boolean armed_odb_off_alarm;
    @SerializedName("armed_collision_alarm")
    private boolean armed_collision_alarm;

    /**
     * Sets only imei and the four armed flags, so plate stays null and active stays false until
     * their setters run or Gson fills them.
     */
    public AlarmStatus(String imei, boolean armed_moved_alarm, boolean armed_towing_alarm, boolean armed_odb_off_alarm, boolean armed_collision_alarm) {
        this.imei = imei;
        this.armed_moved_alarm = armed_moved_alarm;
        this.armed_towing_alarm = armed_towing_alarm;
        this.armed_odb_off_alarm = armed_odb_off_alarm;
        this.armed_collision_alarm = armed_collision_alarm;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public boolean isArmed_moved_alarm() {
        return armed_moved_alarm;
    }

    public void setArmed_moved_alarm(boolean armed_moved_alarm) {
        this.armed_moved_alarm = armed_moved_alarm;
    }

    public boolean isArmed_towing_alarm() {
        return armed_towing_alarm;
    }

    public void setArmed_towing_alarm(boolean armed_towing_alarm) {
        this.armed_towing_alarm = armed_towing_alarm;
    }

    public boolean isArmed_odb_off_alarm() {
        return armed_odb_off_alarm;
    }

    public void setArmed_odb_off_alarm(boolean armed_odb_off_alarm) {
        this.armed_odb_off_alarm = armed_odb_off_alarm;
    }

    public boolean isArmed_collision_alarm() {
        return armed_collision_alarm;
    }

    public void setArmed_collision_alarm(boolean armed_collision_alarm) {
        this.armed_collision_alarm = armed_collision_alarm;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    /**
     * Primitive, so a response without the active key reads as false rather than null.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
