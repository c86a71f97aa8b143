/*
 * Passes a travel's coordinate request to the shared DataRepository, forwarding the id string and
 * the callback unchanged.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.detalle_viaje;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetTravelCoordinates;

public class DetalleViajeInteractor {

    private final DataRepository mRepository = DataRepository.getInstance();

    public void doGetTravelCoordinates(String travelId, RequestCallback<ResponseGetTravelCoordinates> callback) {
        mRepository.doGetTravelCoordinates(travelId, callback);
    }

}
