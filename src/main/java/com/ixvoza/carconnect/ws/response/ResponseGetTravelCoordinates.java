/*
 * Wraps the list of travel coordinates returned by the server under the coordinates key.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.TravelCoordinates;

import java.io.Serializable;
import java.util.List;

public class ResponseGetTravelCoordinates implements Serializable {

    @SerializedName("coordinates")
    @Expose
    private List<TravelCoordinates> coordinates = null;

    public List<TravelCoordinates> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<TravelCoordinates> coordinates) {
        this.coordinates = coordinates;
    }

}
