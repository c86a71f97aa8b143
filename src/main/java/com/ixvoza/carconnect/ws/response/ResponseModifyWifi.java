/*
 * Carries the outcome of a wifi modification as a single boolean bound to the JSON key message,
 * false when absent.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseModifyWifi implements Serializable{


    @SerializedName("message")
    private boolean message;

    public boolean isMessage() {
        return message;
    }

    public void setMessage(boolean message) {
        this.message = message;
    }
}
