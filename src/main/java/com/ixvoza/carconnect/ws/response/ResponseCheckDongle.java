/*
 * Maps the has_travel key of a JSON reply to a boolean, which stays false when the key is missing.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseCheckDongle implements Serializable {

    @SerializedName("has_travel")
    private boolean has_travel;

    public boolean isHas_travel() {
        return has_travel;
    }

    public void setHas_travel(boolean has_travel) {
        this.has_travel = has_travel;
    }
}
