/*
 * Carries travel statistics from the server: a monthly total and the per-travel consumption
 * records, each bound to its JSON key by @SerializedName.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.TravelConsumption;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetStats implements Serializable{

    /**
     * A primitive double, so a response missing monthly_total reads as 0.0 and cannot be told
     * apart from a real zero.
     */
    @SerializedName("monthly_total")
    private double monthly_total;



    /**
     * Unlike the primitive total, this list is null when the key is missing.
     */
    @SerializedName("travels")
    private ArrayList<TravelConsumption> travels;

    public double getMonthly_total() {
        return monthly_total;
    }

    public void setMonthly_total(double monthly_total) {
        this.monthly_total = monthly_total;
    }

    public ArrayList<TravelConsumption> getTravels() {
        return travels;
    }

    public void setTravels(ArrayList<TravelConsumption> travels) {
        this.travels = travels;
    }
}
