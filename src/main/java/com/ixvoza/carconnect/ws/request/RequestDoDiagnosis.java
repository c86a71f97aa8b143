/*
 * Holds devicesn and type as two Strings. No constructor is declared, so both start null and are
 * filled through the setters.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestDoDiagnosis implements Serializable {

    private String devicesn;
    private String type;

    public String getDevicesn() {
        return devicesn;
    }

    public void setDevicesn(String devicesn) {
        this.devicesn = devicesn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
