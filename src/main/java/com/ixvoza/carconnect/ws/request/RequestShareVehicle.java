/*
 * Carries a user token, a vehicle id and an email address, set through the three-argument
 * constructor or through setters.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestShareVehicle implements Serializable {

    private String usertoken;
    private String vehicle_id;
    private String email;

    public RequestShareVehicle() {
    }

    public RequestShareVehicle(String usertoken, String vehicle_id, String email) {
        this.usertoken = usertoken;
        this.vehicle_id = vehicle_id;
        // The email is stored as given, so an empty or malformed address passes through unchanged
        // because no format check happens here.
        this.email = email;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
