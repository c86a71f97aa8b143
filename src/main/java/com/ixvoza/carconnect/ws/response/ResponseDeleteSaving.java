/*
 * Maps three numeric JSON keys, total_savings, potential_savings and percent, onto doubles.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseDeleteSaving implements Serializable {

    /**
     * Primitive doubles default to 0.0, so a reply that is missing a key reads as zero rather than
     * null.
     */
    @SerializedName("total_savings")
    private double total_savings;

    @SerializedName("potential_savings")
    private double potential_savings;

    /**
     * Taken as sent; nothing here scales it or derives it from the other two values.
     */
    @SerializedName("percent")
    private double percent;

    public double getTotal_savings() {
        return total_savings;
    }

    public void setTotal_savings(double total_savings) {
        this.total_savings = total_savings;
    }

    public double getPotential_savings() {
        return potential_savings;
    }

    public void setPotential_savings(double potential_savings) {
        this.potential_savings = potential_savings;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
