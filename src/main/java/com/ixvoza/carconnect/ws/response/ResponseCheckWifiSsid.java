/*
 * Maps the JSON key wifi to a boolean; a missing key leaves it false, the same as an explicit
 * false.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseCheckWifiSsid implements Serializable {

    @SerializedName("wifi")
    private boolean wifi;

    public boolean isWifi() {
        return wifi;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }
}
