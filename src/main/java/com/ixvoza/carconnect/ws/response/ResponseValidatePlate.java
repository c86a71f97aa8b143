/*
 * Holds the plate validation outcome as a boolean plus a server message, bound to plate_validation
 * and message.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseValidatePlate implements Serializable{

    @SerializedName("plate_validation")
    private boolean plate_validation;

    public boolean isPlate_validation() {
        return plate_validation;
    }

    public void setPlate_validation(boolean plate_validation) {
        this.plate_validation = plate_validation;
    }

    /**
     * The message is left null when the server omits it, independently of the validation flag.
     */
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
