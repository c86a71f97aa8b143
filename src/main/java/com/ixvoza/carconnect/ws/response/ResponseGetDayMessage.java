/*
 * Maps the day_messages key of a reply to a list of DayMessage objects; the list is null, not
 * empty, when the key is missing, so check it before iterating.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.DayMessage;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetDayMessage implements Serializable {

    @SerializedName("day_messages")
    private ArrayList<DayMessage> day_messages;

    public ArrayList<DayMessage> getDay_messages() {
        return day_messages;
    }

    public void setDay_messages(ArrayList<DayMessage> day_messages) {
        this.day_messages = day_messages;
    }
}
