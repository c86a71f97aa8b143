/*
 * Pairs a user token with a plate String. The plate is stored exactly as given, with no trimming
 * or format check, and both fields are null after the no-arg constructor.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestGetItvEstimate implements Serializable {

    private String usertoken;
    private String plate;

    public RequestGetItvEstimate() {
    }

    public RequestGetItvEstimate (String usertoken, String plate) {
        this.usertoken = usertoken;
        this.plate = plate;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }
}
