/*
 * Maps the total, potential and percent keys of a JSON reply to Strings, so any numbers stay as
 * text for the caller to parse.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDoSaving {

    @SerializedName("total")
    @Expose
    private String total;

    @SerializedName("potential")
    @Expose
    private String potential;

    @SerializedName("percent")
    @Expose
    private String percent;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPotential() {
        return potential;
    }

    public void setPotential(String potential) {
        this.potential = potential;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
