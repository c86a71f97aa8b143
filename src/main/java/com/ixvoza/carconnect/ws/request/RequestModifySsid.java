/*
 * Holds devicesn and an ssid String. No constructor is declared, so both start null, and the ssid
 * is stored as given without any length or character check.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestModifySsid implements Serializable {

    private String devicesn;
    private String ssid;

    public String getDevicesn() {
        return devicesn;
    }

    public void setDevicesn(String devicesn) {
        this.devicesn = devicesn;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
