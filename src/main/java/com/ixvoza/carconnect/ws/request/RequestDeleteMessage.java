/*
 * Pairs a user token with an int message id. After the no-arg constructor, message_id is 0 and
 * usertoken is null until set, and nothing here rejects either value.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestDeleteMessage implements Serializable {

    private String usertoken;
    private int message_id;

    public RequestDeleteMessage () {
    }

    public RequestDeleteMessage(String usertoken, int message_id) {
        this.usertoken = usertoken;
        this.message_id = message_id;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }
}
