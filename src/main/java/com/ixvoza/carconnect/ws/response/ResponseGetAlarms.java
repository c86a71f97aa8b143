/*
 * Holds a list of AlarmStatus entries; with no annotation, Gson's default naming uses the field
 * name alarms as the key, and the list stays null when that key is absent.
 */
package com.ixvoza.carconnect.ws.response;

import com.ixvoza.carconnect.data.model.AlarmStatus;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetAlarms implements Serializable {

    private ArrayList<AlarmStatus> alarms;

    public ArrayList<AlarmStatus> getAlarms() {
        return alarms;
    }

    public void setAlarms(ArrayList<AlarmStatus> alarms) {
        this.alarms = alarms;
    }
}
