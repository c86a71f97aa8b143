/*
 * Holds the GDPR update result, with the acceptance value and its date bound to their keys as
 * strings.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseUpdateUserGdpr implements Serializable{

    /**
     * The acceptance is a String, not a boolean, so callers compare text, and a missing key gives
     * null.
     */
    @SerializedName("gdpr_accepted")
    private String gdpr_accepted;

    public String getGdpr_accepted() {
        return gdpr_accepted;
    }

    public void setGdpr_accepted(String gdpr_accepted) {
        this.gdpr_accepted = gdpr_accepted;
    }

    @SerializedName("gdpr_date")
    private String gdpr_date;

    public String getGdpr_date() {
        return gdpr_date;
    }

    public void setGdpr_date(String gdpr_date) {
        this.gdpr_date = gdpr_date;
    }
}
