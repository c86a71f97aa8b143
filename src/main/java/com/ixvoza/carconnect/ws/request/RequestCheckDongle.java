/*
 * Holds a user token and a dongle value as one serializable request object. Both fields are null
 * after the no-arg constructor and are filled only by the two-argument constructor or the setters.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestCheckDongle implements Serializable {

    private String usertoken;
    private String dongle;

    public RequestCheckDongle() {
    }

    public RequestCheckDongle(String usertoken, String dongle) {
        this.usertoken = usertoken;
        this.dongle = dongle;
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
}
