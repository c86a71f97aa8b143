/*
 * Maps a reply's campaign_code and qr_code keys to two Strings, each null when its key is absent;
 * these are the same two keys the larger coupon bean reads, without its other fields.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseGetConditions implements Serializable {

    @SerializedName("campaign_code")
    private String campaign_code;

    @SerializedName("qr_code")
    private String qr_code;

    public String getCampaign_code() {
        return campaign_code;
    }

    public void setCampaign_code(String campaign_code) {
        this.campaign_code = campaign_code;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }
}
