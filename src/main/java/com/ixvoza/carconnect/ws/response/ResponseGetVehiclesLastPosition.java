/*
 * Wraps the last known positions of vehicles, read by Gson from the vehicles JSON key.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.VehicleLastPos;

import java.io.Serializable;
import java.util.List;

public class ResponseGetVehiclesLastPosition implements Serializable {

    /**
     * The null initializer equals the default. A response without vehicles therefore yields null,
     * not an empty list.
     */
    @SerializedName("vehicles")
    @Expose
    private List<VehicleLastPos> vehicles = null;

    public List<VehicleLastPos> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<VehicleLastPos> vehicles) {
        this.vehicles = vehicles;
    }

}
