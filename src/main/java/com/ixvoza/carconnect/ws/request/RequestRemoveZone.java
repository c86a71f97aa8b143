/*
 * Holds a user token, a dongle and a sectorcode. It carries none of the name, address, position or
 * radius values that RequestEditZone holds.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestRemoveZone implements Serializable {

    private String usertoken;
    private String dongle;
    private String sectorcode;

    /**
     * The only constructor, so all three values must be supplied when the object is created. The
     * setters can replace them afterwards.
     */
    public RequestRemoveZone(String usertoken, String dongle, String sectorcode) {
        this.usertoken = usertoken;
        this.dongle = dongle;
        this.sectorcode = sectorcode;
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

    public String getSectorcode() {
        return sectorcode;
    }

    public void setSectorcode(String sectorcode) {
        this.sectorcode = sectorcode;
    }
}
