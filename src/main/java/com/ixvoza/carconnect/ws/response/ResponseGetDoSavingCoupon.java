/*
 * Maps total_savings, potential_savings and percent as Strings; ResponseDeleteSaving reads the
 * same keys as doubles, but here the values stay as text for the caller to parse.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseGetDoSavingCoupon implements Serializable {

    /**
     * Each field is null when its key is absent, so check for null before passing a value to a
     * parser such as Double.parseDouble.
     */
    @SerializedName("total_savings")
    private String total_savings;

    @SerializedName("potential_savings")
    private String potential_savings;

    @SerializedName("percent")
    private String percent;

    public String getTotal_savings() {
        return total_savings;
    }

    public void setTotal_savings(String total_savings) {
        this.total_savings = total_savings;
    }

    public String getPotential_savings() {
        return potential_savings;
    }

    public void setPotential_savings(String potential_savings) {
        this.potential_savings = potential_savings;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
