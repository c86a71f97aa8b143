/*
 * Reads the JSON key pending into alertsPending; a missing key yields 0, the same as a real count
 * of zero.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseGetMyAlertsPending implements Serializable {

    @SerializedName("pending")
    private int alertsPending;

    public int getAlertsPending() {
        return alertsPending;
    }

    public void setAlertsPending(int alertsPending) {
        this.alertsPending = alertsPending;
    }
}
