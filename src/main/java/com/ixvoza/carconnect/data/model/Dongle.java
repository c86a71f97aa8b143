/*
 * Describes one device by id and imei, with two boolean flags, has_travel and dongle_status, bound
 * to JSON keys by Gson.
 */
package com.ixvoza.carconnect.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dongle implements Serializable {

    @SerializedName("id")
    private Integer id;
    /**
     * Absent keys leave both flags false.
     */
    @SerializedName("has_travel")
    private boolean has_travel;
    @SerializedName("imei")
    private String imei;
    @SerializedName("dongle_status")
    private boolean dongle_status;

    /**
     * Returns Integer, so it is null when the key was absent, even though setId only accepts an
     * int and boxes it.
     */
    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isHas_travel() {
        return has_travel;
    }

    public void setHas_travel(boolean has_travel) {
        this.has_travel = has_travel;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public boolean isDongle_status() {
        return dongle_status;
    }

    public void setDongle_status(boolean dongle_status) {
        this.dongle_status = dongle_status;
    }

}
