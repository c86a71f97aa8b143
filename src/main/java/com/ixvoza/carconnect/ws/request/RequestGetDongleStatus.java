/*
 * Wraps a single devicesn String. No constructor is declared, so the value stays null until
 * setDevicesn is called.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestGetDongleStatus implements Serializable {

    private String devicesn;

    public String getDevicesn() {
        return devicesn;
    }

    public void setDevicesn(String devicesn) {
        this.devicesn = devicesn;
    }
}
