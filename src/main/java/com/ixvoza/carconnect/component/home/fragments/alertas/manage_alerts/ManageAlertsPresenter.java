/*
 * Runs the alert requests for `ManageAlertsView`. Each request shows loading, calls the interactor
 * and ends with a reload of the alerts, so the screen is redrawn from server state whether the
 * write succeeded or failed. Enabling the speed alert chains three calls: `requestSetLimitSpeed`,
 * then `requestSetAlert("alert_speed", true)`, then `requestGetAlerts`. The `getView()` null
 * checks let callbacks arrive after the view is gone.
 */
package com.ixvoza.carconnect.component.home.fragments.alertas.manage_alerts;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetAlerts;

public class ManageAlertsPresenter extends BasePresenter<ManageAlertsView> {

    // ---------------------------------
    // PRIVATE VARS
    // ---------------------------------

    private final ManageAlertsInteractor interactor;

    // ---------------------------------
    // CONSTRUCTOR
    // ---------------------------------

    public ManageAlertsPresenter(ManageAlertsView view, ManageAlertsInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void requestGetAlerts(String vehicleId){
        if (getView()!=null) {
            getView().showLoading(true);
        }
        interactor.doGetAlerts(vehicleId, new RequestCallback<ResponseGetAlerts>() {
            @Override
            public void onSuccess(ResponseGetAlerts response) {
                if (getView()!=null){
                    // Switches are set before loading is hidden, so the user never sees stale
                    // values at full opacity.
                    getView().loadAlerts(response);
                    getView().showLoading(false);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On failure, loading is hidden and the switches keep whatever they last showed;
                // no error text reaches the view.
                if (getView()!=null) {
                    getView().showLoading(false);
                }
            }
        });
    }

    public void requestSetAlert(String vehicleId, String alerta, boolean enable){
        if (getView()!=null) {
            getView().showLoading(true);
        }
        interactor.doSetAlert(vehicleId, alerta, enable, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                // Both outcomes reload. After a failed write, the reload puts the switch back to
                // its server value, and the loading state stays on because `requestGetAlerts` sets
                // it again.
                requestGetAlerts(vehicleId);
            }

            @Override
            public void onError(String errorMsg) {
                requestGetAlerts(vehicleId);
            }
        });
    }

    public void requestSetLimitSpeed(String vehicleId, int speed) {
        if (getView()!=null) {
            getView().showLoading(true);
        }
        interactor.doSetLimitSpeed(vehicleId, speed, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                // The alert is enabled only after the limit is saved. If saving the limit fails,
                // the error branch just reloads, and the switch shows the server's state.
                requestSetAlert(vehicleId, "alert_speed", true);
            }

            @Override
            public void onError(String errorMsg) {
                requestGetAlerts(vehicleId);
            }
        });
    }

}
