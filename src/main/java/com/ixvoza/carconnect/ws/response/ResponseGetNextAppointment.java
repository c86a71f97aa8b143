/*
 * Maps the next_appointments key of a reply to a list of Appointment objects; the list keeps the
 * order of the JSON array and is null when the key is missing.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.Appointment;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetNextAppointment implements Serializable {

    @SerializedName("next_appointments")
    private ArrayList<Appointment> next_appointments;

    public ArrayList<Appointment> getNext_appointments() {
        return next_appointments;
    }

    public void setNext_appointments(ArrayList<Appointment> next_appointments) {
        this.next_appointments = next_appointments;
    }
}
