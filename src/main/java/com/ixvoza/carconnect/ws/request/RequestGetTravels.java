/*
 * Pairs a user token with an int vehicle id. Because vehicle_id is primitive, an instance made
 * with the no-arg constructor and never set holds 0 there, not null.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestGetTravels implements Serializable {

    private String usertoken;
    private int vehicle_id;

    public RequestGetTravels () {
    }

    public RequestGetTravels (String usertoken, int vehicle_id) {
        this.usertoken = usertoken;
        this.vehicle_id = vehicle_id;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public int getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(int vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

}
