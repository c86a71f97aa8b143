/*
 * Pairs a user token with a vehicle id, built in one step through the two-argument constructor or
 * field by field through the setters.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestSetMain implements Serializable {

    private String usertoken;
    private String vehicle_id;

    public RequestSetMain() {
    }

    /**
     * Both arguments are stored as given, nulls included.
     */
    public RequestSetMain(String usertoken, String vehicle_id) {
        this.usertoken = usertoken;
        this.vehicle_id = vehicle_id;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
