/*
 * Forwards the presenter's three requests, unchanged with their callbacks, to the shared
 * DataRepository. The presenter calls them in order: profile, vehicle list, then parking token.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.home;

import com.ixvoza.carconnect.data.model.Vehicle;
import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.request.RequestGetLetMeParkToken;
import com.ixvoza.carconnect.ws.response.ResponseGetLetMeParkToken;
import com.ixvoza.carconnect.ws.response.ResponseGetProfile;

import java.util.List;

public class TrayectosHomeInteractor {

    /**
     * Fetched once, when the interactor is built.
     */
    private final DataRepository mRepository = DataRepository.getInstance();

    public TrayectosHomeInteractor() {
    }

    public void doGetProfile(RequestCallback<ResponseGetProfile> requestCallback) {
        mRepository.getProfile(requestCallback);
    }

    public void doGetVehicleList(RequestCallback<List<Vehicle>> requestCallback) {
        mRepository.getVehicleList(requestCallback);
    }

    public void doGetLetmeparkToken(RequestGetLetMeParkToken body, RequestCallback<ResponseGetLetMeParkToken> requestCallback){
        mRepository.doGetLetMeParkToken(body, requestCallback);
    }

}
