/*
 * Pairs a user token with a dongle String and carries no zone data itself. Both fields stay null
 * after the no-arg constructor until the setters or the two-argument constructor fill them.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestGetMyZones implements Serializable {

    private String usertoken;
    private String dongle;

    public RequestGetMyZones() {
    }

    public RequestGetMyZones(String usertoken, String dongle) {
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
