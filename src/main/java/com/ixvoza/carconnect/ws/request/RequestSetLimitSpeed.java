/*
 * Carries a token, a vehicle id and a speed limit, built through the three-argument constructor or
 * through the empty one plus setters.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestSetLimitSpeed implements Serializable {

    private String usertoken;
    private String vehicle_id;
    /**
     * Stored as given with no range check, so zero or negative values pass through unchanged; an
     * unset bean holds 0.
     */
    private int limit_speed;

    public RequestSetLimitSpeed() {
    }

    public RequestSetLimitSpeed(String usertoken, String vehicle_id, int limit_speed) {
        this.usertoken = usertoken;
        this.vehicle_id = vehicle_id;
        this.limit_speed = limit_speed;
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

    public int getLimit_speed() {
        return limit_speed;
    }

    public void setLimit_speed(int limit_speed) {
        this.limit_speed = limit_speed;
    }
}
