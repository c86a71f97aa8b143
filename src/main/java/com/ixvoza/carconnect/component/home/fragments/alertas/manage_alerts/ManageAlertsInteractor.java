/*
 * A thin pass-through from the presenter to `DataRepository`. Each method forwards its arguments
 * and callback unchanged, so results and errors come back only through that callback.
 */
package com.ixvoza.carconnect.component.home.fragments.alertas.manage_alerts;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetAlerts;

public class ManageAlertsInteractor {

    // ---------------------------------
    // PRIVATE VARS
    // ---------------------------------

    private final DataRepository mRepository;

    // ---------------------------------
    // CONSTRUCTOR
    // ---------------------------------

    public ManageAlertsInteractor() {
        // The repository comes from `DataRepository.getInstance()` once, when the interactor is
        // built.
        this.mRepository = DataRepository.getInstance();
    }

    public void doGetAlerts(String vehicleId, final RequestCallback<ResponseGetAlerts>callback){
        mRepository.doGetAlerts(vehicleId, callback);
    }

    public void doSetAlert(String vehicleId, String alerta, boolean enable, final RequestCallback<Void> callback){
        mRepository.doSetAlert(vehicleId, alerta, enable, callback);
    }

    public void doSetLimitSpeed(String vehicleId, int velocity, final RequestCallback<Void>callback){
        mRepository.doSetLimitSpeed(vehicleId, velocity, callback);
    }

}
