/*
 * Pairs a user token with a vehicle type value. Both fields are null after the no-arg constructor.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestGetBrands implements Serializable {

    private String usertoken;
    private String vehicle_type;


    public RequestGetBrands() {
    }

    public RequestGetBrands(String usertoken, String vehicle_type) {
        this.usertoken = usertoken;
        this.vehicle_type = vehicle_type;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    /**
     * Named for vehicle_type_id, this getter and setVehicle_type_id read and write the
     * vehicle_type field. No accessor carries the field's own name.
     */
    public String getVehicle_type_id() {
        return vehicle_type;
    }

    public void setVehicle_type_id(String vehicle_type_id) {
        this.vehicle_type = vehicle_type_id;
    }
}
