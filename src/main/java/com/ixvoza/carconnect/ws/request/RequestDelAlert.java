/*
 * Pairs a user token with the numeric id of an alert. With the no-arg constructor, alert_id stays
 * 0 and usertoken stays null until the setters run.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestDelAlert implements Serializable {

    private String usertoken;
    /**
     * A primitive int, so an unset id reads as 0 rather than null.
     */
    private int alert_id;

    public RequestDelAlert() {
    }

    public RequestDelAlert(String usertoken, int alert_id) {
        this.usertoken = usertoken;
        this.alert_id = alert_id;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public int getAlert_id() {
        return alert_id;
    }

    public void setAlert_id(int alert_id) {
        this.alert_id = alert_id;
    }
}
