/*
 * Pairs a user token with an int message id, the same shape as RequestDeleteMessage but a separate
 * type. The no-arg constructor leaves message_id at 0 and usertoken null.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestMessageDetail implements Serializable{

    private String usertoken;
    private int message_id;

    public RequestMessageDetail () {
    }

    public RequestMessageDetail(String usertoken, int message_id) {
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
