/*
 * Holds the data-plan state the server reports: purchased, consumed and remaining gigabytes, an
 * expiration string and remaining days, each bound to its key.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseGetWifidata implements Serializable {
    public float getGb_purchased() {
        return gb_purchased;
    }

    public void setGb_purchased(float gb_purchased) {
        this.gb_purchased = gb_purchased;
    }

    /**
     * The three gigabyte figures are stored independently and nothing here derives one from
     * another. With 10 purchased and 4 consumed, gb_remaining is whatever the server sent, not a
     * computed 6.
     */
    @SerializedName("gb_purchased")
    private float gb_purchased;

    public float getGb_consumed() {
        return gb_consumed;
    }

    public void setGb_consumed(float gb_consumed) {
        this.gb_consumed = gb_consumed;
    }

    @SerializedName("gb_consumed")
    private float gb_consumed;

    public float getGb_remaining() {
        return gb_remaining;
    }

    public void setGb_remaining(float gb_remaining) {
        this.gb_remaining = gb_remaining;
    }

    @SerializedName("gb_remaining")
    private float gb_remaining;

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    /**
     * Kept as the raw string, with no date parsing in this class.
     */
    @SerializedName("expiration")
    private String expiration;

    public int getDays_remaining() {
        return days_remaining;
    }

    public void setDays_remaining(int days_remaining) {
        this.days_remaining = days_remaining;
    }

    /**
     * An int, so Gson rejects a fractional JSON value here, while an absent key leaves 0.
     */
    @SerializedName("days_remaining")
    private int days_remaining;


}
