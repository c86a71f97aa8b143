/*
 * Passes travel requests from ListadoViajesPresenter to the DataRepository singleton, fetching a
 * vehicle's travels or deleting a travel by its String id, and hands on the caller's
 * RequestCallback unchanged.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.listado_viajes;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetTravels;

public class ListadoViajesInteractor {

    private final DataRepository mRepository;

    public ListadoViajesInteractor(){
        mRepository = DataRepository.getInstance();
    }

    public void dogetTravels(int vehicleId,RequestCallback<ResponseGetTravels> callback) {
        mRepository.doGetTravels(vehicleId,callback);
    }

    public void doDeleteTravel(String travelId, RequestCallback<Void> callback) {
        mRepository.doDeleteTravel(travelId, callback);
    }

}
