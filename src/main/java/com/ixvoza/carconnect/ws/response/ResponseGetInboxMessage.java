/*
 * Maps the messages key of a reply to a list of Message objects, which is null when the key is
 * absent.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.Message;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetInboxMessage implements Serializable {

    @SerializedName("messages")
    private ArrayList<Message> messages;

    public ArrayList<Message> getInboxMessages() {
        return messages;
    }

    /**
     * Replaces the messages list that getInboxMessages returns.
     */
    public void setDay_messages(ArrayList<Message> messages) {
        this.messages = messages;
    }
}
