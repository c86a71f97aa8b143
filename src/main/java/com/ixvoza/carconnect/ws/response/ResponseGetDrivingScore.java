/*
 * Maps last_score and current_score from a reply to floats. Both default to 0.0 when missing, so a
 * missing score reads as zero, and nothing here compares the two.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseGetDrivingScore implements Serializable {

    @SerializedName("last_score")
    private float last_score;

    @SerializedName("current_score")
    private float current_score;

    public float getCurrent_score() {
        return current_score;
    }

    public void setCurrent_score(float current_score) {
        this.current_score = current_score;
    }

    public float getLast_score() {
        return last_score;
    }

    public void setLast_score(float last_score) {
        this.last_score = last_score;
    }
}
