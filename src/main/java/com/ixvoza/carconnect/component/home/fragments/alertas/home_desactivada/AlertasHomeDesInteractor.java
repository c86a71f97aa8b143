package com.ixvoza.carconnect.component.home.fragments.alertas.home_desactivada;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetMyAlerts;

/**
 * Pass-through to the shared DataRepository singleton for listing and deleting the user's alerts.
 * Results are delivered only through the callback.
 */
public class AlertasHomeDesInteractor {

    private final DataRepository mRepository;

    public AlertasHomeDesInteractor(){
        mRepository = DataRepository.getInstance();
    }

    public void doGetMyAlerts(RequestCallback<ResponseGetMyAlerts> callback){
        mRepository.doGetMyAlerts(callback);
    }
    
    public void doDeleteAlert(int id, RequestCallback<Void> callback){
        mRepository.doDeleteMyAlert(id, callback);
    }
    
}
