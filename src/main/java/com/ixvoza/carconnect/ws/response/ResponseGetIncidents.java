/*
 * Maps the diagnostic_troubles key of a reply to a list of Averia entries. The list stays null
 * rather than empty when the key is missing, so check it before iterating.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.Averia;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetIncidents implements Serializable {

    @SerializedName("diagnostic_troubles")
    private ArrayList<Averia> diagnostic_troubles;

    public ArrayList<Averia> getDiagnostic_troubles() {
        return diagnostic_troubles;
    }

    public void setDiagnostic_troubles(ArrayList<Averia> diagnostic_troubles) {
        this.diagnostic_troubles = diagnostic_troubles;
    }
}
