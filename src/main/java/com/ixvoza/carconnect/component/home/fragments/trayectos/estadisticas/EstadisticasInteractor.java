/*
 * Forwards each of the four statistics requests to the shared repository instance, passing the
 * caller's callback unchanged so results go straight back to the presenter. Time maps to the hours
 * request, footprint to the carbon footprint request, and consume to the gas consumption request.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetStats;

public class EstadisticasInteractor {

    private final DataRepository mRepository = DataRepository.getInstance();

    public void doGetGetDrvingKms(RequestCallback<ResponseGetStats> callback) {
        mRepository.doGetDrivingKms(callback);
    }

    public void doGetGetDrvingTime(RequestCallback<ResponseGetStats> callback) {
        mRepository.doGetDrivingHours(callback);
    }

    public void doGetGetDrvingFootprint(RequestCallback<ResponseGetStats> callback) {
        mRepository.doGetCarbonFootprint(callback);
    }

    public void doGetGetDrvingConsume(RequestCallback<ResponseGetStats> callback) {
        mRepository.doGetGasConsumption(callback);
    }
}
