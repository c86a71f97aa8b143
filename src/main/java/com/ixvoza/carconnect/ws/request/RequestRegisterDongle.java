/*
 * Carries a user token, a dongle String and a vehicle id String. All three are null after the
 * no-arg constructor.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestRegisterDongle implements Serializable {

    private String usertoken;
    private String dongle;
    /**
     * Exposed only as id: the constructor parameter id and getId/setId all read or write this
     * vehicle_id field. It is a String here, while RequestGetTravels holds its vehicle_id as an
     * int.
     */
    private String vehicle_id;

    public RequestRegisterDongle () {
    }

    public RequestRegisterDongle (String usertoken, String dongle, String id) {
        this.usertoken = usertoken;
        this.dongle = dongle;
        this.vehicle_id = id;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getDongle() {
        return dongle;
    }

    public void setDongle(String dongle) {
        this.dongle = dongle;
    }

    public String getId() {
        return vehicle_id;
    }

    public void setId(String id) {
        this.vehicle_id = id;
    }
}
