/*
 * Holds a token, an alias and a vehicle id; with no constructor declared, each value must be set
 * through its setter.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestSetFriendlyName implements Serializable {

    private String usertoken;
    private String alias;
    private String vehicle_id;

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * These camel-case accessors read and write the vehicle_id field directly.
     */
    public String getVehicleId() {
        return vehicle_id;
    }

    public void setVehicleId(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
