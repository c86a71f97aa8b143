/*
 * Holds a survey answer as a plain bean with a token, a message id and the answer text, filled
 * either through the three-argument constructor or through the setters.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestSendSurvey implements Serializable {

    private String usertoken;
    /**
     * Primitive int, so a bean built with the empty constructor and never given an id holds 0.
     */
    private int message_id;
    private String answer;

    public RequestSendSurvey() {
    }

    public RequestSendSurvey(String usertoken, int message_id, String answer) {
        this.usertoken = usertoken;
        this.message_id = message_id;
        this.answer = answer;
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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
