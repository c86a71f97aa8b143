/*
 * Thin layer over the DataRepository singleton that forwards alert fetch and delete calls with the
 * presenter's callbacks and reduces the main vehicle lookup to its id.
 */
package com.ixvoza.carconnect.component.home.fragments.alertas.home;

import com.ixvoza.carconnect.data.model.Vehicle;
import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetMyAlerts;

public class AlertasHomeInteractor {

    private final DataRepository mRepository;

    public AlertasHomeInteractor() {
        mRepository = DataRepository.getInstance();
    }

    public void doGetMyAlerts(RequestCallback<ResponseGetMyAlerts> callback) {
        mRepository.doGetMyAlerts(callback);
    }

    public void doDeleteAlert(int alertId, RequestCallback<Void> callback) {
        mRepository.doDeleteMyAlert(alertId, callback);
    }

    public void doDeleteAllAlert(RequestCallback<Void> callback) {
        mRepository.doDeleteAllAlerts(callback);
    }

    public void getMainVehicleId(RequestCallback<Integer> callback) {
        mRepository.getMainVehicle(new RequestCallback<Vehicle>() {
            @Override
            public void onSuccess(Vehicle response) {
                // A missing main vehicle becomes a null id rather than an error, so the caller
                // must check for null. For example, no vehicle gives onSuccess(null).
                callback.onSuccess(response != null ? response.getId() : null);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }

}
