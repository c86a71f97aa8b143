/*
 * Holds a vehicle id, an insurance expiration and a token, set only through setters because no
 * constructor is declared.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestSetInsuranceExp implements Serializable {

    /**
     * Typed as int here, while the other request beans keep vehicle_id as a String; it is 0 until
     * set.
     */
    private int vehicle_id;
    /**
     * Kept as raw text; no date format is checked or parsed.
     */
    private String insurance_expiration;
    private String usertoken;

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getInsurance_expiration() {
        return insurance_expiration;
    }

    public void setInsurance_expiration(String insurance_expiration) {
        this.insurance_expiration = insurance_expiration;
    }

    public int getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(int vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
