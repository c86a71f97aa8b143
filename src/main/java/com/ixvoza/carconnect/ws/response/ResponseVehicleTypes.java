/*
 * Wraps the list of vehicle types sent by the server under the key tipo_vehiculo_propuesta.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.VehicleType;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseVehicleTypes implements Serializable{


    public ArrayList<VehicleType> getTipo_vehiculo_propuesta() {
        return tipo_vehiculo_propuesta;
    }

    public void setTipo_vehiculo_propuesta(ArrayList<VehicleType> tipo_vehiculo_propuesta) {
        this.tipo_vehiculo_propuesta = tipo_vehiculo_propuesta;
    }

    /**
     * The field name and accessors repeat the JSON key, and the list stays null when that key is
     * missing.
     */
    @SerializedName("tipo_vehiculo_propuesta")
    private ArrayList<VehicleType> tipo_vehiculo_propuesta;
}
