/*
 * Wraps a plate string with a user token. The constructor takes the plate first and the token
 * second, unlike the request constructors alongside it, and both are Strings, so swapping them
 * still compiles.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestValidatePlate implements Serializable {

    private String plate;
    private String usertoken;

    public RequestValidatePlate() {
    }

    public RequestValidatePlate(String plate, String usertoken) {
        this.plate = plate;
        this.usertoken = usertoken;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }
}
