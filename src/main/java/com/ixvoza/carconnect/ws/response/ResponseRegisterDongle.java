/*
 * Carries the account flags returned after registering a dongle: has_dongle, has_vehicle and
 * vehicle_set, mapped onto camelCase boolean fields.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseRegisterDongle implements Serializable{

    @SerializedName("has_dongle")
    private boolean hasDongle;

    public boolean isHasDongle() {
        return hasDongle;
    }

    public void setHasDongle(boolean hasDongle) {
        this.hasDongle = hasDongle;
    }

    @SerializedName("has_vehicle")
    private boolean hasVehicle;

    public boolean isHasVehicle() {
        return hasVehicle;
    }

    public void setHasVehicle(boolean hasVehicle) {
        this.hasVehicle = hasVehicle;
    }

    /**
     * The annotation supplies the snake_case key, so the camelCase field name can change freely.
     * An absent key reads as false.
     */
    @SerializedName("vehicle_set")
    private boolean vehicleSet;

    public boolean isVehicleSet() {
        return vehicleSet;
    }

    public void setVehicleSet(boolean vehicleSet) {
        this.vehicleSet = vehicleSet;
    }

}
