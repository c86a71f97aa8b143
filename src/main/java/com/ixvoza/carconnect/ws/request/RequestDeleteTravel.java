/*
 * Pairs a user token with a travel id. Unlike the int ids in the other request classes, travel_id
 * is a String, so it is passed on as text and is null, not 0, when never set.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestDeleteTravel implements Serializable {

    private String usertoken;
    private String travel_id;

    public RequestDeleteTravel() {
    }

    public RequestDeleteTravel(String usertoken, String travel_id) {
        this.usertoken = usertoken;
        this.travel_id = travel_id;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getTravel_id() {
        return travel_id;
    }

    public void setTravel_id(String travel_id) {
        this.travel_id = travel_id;
    }


}
