/*
 * Reads the pending_messages key into an int count; if the reply omits it, the count is 0 rather
 * than null.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseGetPendingMessages implements Serializable {

    @SerializedName("pending_messages")
    private int pending_messages;

    public int getPending_messages() {
        return pending_messages;
    }

    public void setPending_messages(int pending_messages) {
        this.pending_messages = pending_messages;
    }
}
