/*
 * Holds a savings summary that Gson builds from JSON, with @SerializedName binding the keys total,
 * potential and percent to private String fields.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseGetSavingsSummary implements Serializable{
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @SerializedName("total")
    private String total;

    public String getPotential() {
        return potential;
    }

    public void setPotential(String potential) {
        this.potential = potential;
    }

    @SerializedName("potential")
    private String potential;

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    /**
     * Like total and potential, percent stays a String with no parsing here, so callers must
     * convert it before any arithmetic, and an absent key leaves null.
     */
    @SerializedName("percent")
    private String percent;

}
