/*
 * Reads the vehicle_id key of a JSON reply into a String, which is null when the reply omits it.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseCreateVehicle implements Serializable {

    @SerializedName("vehicle_id")
    private String vehicle_id;

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
