/*
 * Holds the email validation outcome as a boolean plus a server message, each bound to its JSON
 * key.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseValidateEmail implements Serializable{

    @SerializedName("email_validation")
    private boolean email_validation;

    /**
     * This boolean accessor uses a get prefix, so it is called getEmail_validation rather than
     * isEmail_validation. An absent key returns false.
     */
    public boolean getEmail_validation() {
        return email_validation;
    }

    public void setEmail_validation(boolean email_validation) {
        this.email_validation = email_validation;
    }

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
