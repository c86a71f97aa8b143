/*
 * Drives the alarm configuration screen through its view interface. Each request checks that a
 * view is attached, shows loading and then calls the interactor. Every change request (one alarm,
 * arm all or disarm all) reloads the statuses on success, while an error only hides loading.
 * Callbacks check the view again, since it may be gone by the time they arrive.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas.configuracion;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.data.model.AlarmStatus;
import com.ixvoza.carconnect.ws.RequestCallback;

import java.util.ArrayList;

public class AlarmasConfigPresenter extends BasePresenter<AlarmasConfigView> {

    private final AlarmasConfigInteractor interactor;

    public AlarmasConfigPresenter(AlarmasConfigView view, AlarmasConfigInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    //Solicita el estado de las alarmas y lo muestra en la pantalla
    public void requestGetAlarms() {
        // Nothing is requested when no view is attached, because the result would have nowhere to
        // go.
        if (getView() == null) return;
        getView().showLoading(true);

        interactor.doGetAlarms(new RequestCallback<ArrayList<AlarmStatus>>() {
            @Override
            public void onSuccess(ArrayList<AlarmStatus> response) {
                if (getView() != null) {
                    //Invocación al View para mostrar los resultados en la interfaz
                    getView().showAlarmsStatus(response);
                    getView().showLoading(false);
                    // The master switch is set from the same response, after the rows are rebuilt
                    // and loading has re-enabled it.
                    getView().checkAllAlarmsArmed(response);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {
                    getView().showLoading(false);
                }
            }
        });
    }

    public void requestSetAlarm(String imei, String alarm, boolean newStatus) {
        if (getView() == null) return;
        getView().showLoading(true);

        interactor.doSetAlarm(imei, alarm, newStatus, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                // Loading is not hidden here; requestGetAlarms shows it again and its own callback
                // hides it, so the busy state lasts until the fresh list is shown.
                requestGetAlarms();
            }

            @Override
            public void onError(String error) {
                // The error text is not used; only the loading state is cleared.
                if (getView() != null) {
                    getView().showLoading(false);
                }
            }
        });
    }

    public void requestArmAllAlarms() {
        if (getView() == null) return;
        getView().showLoading(true);

        interactor.doArmAllAlarms(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                requestGetAlarms();
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {
                    getView().showLoading(false);
                }
            }
        });
    }

    public void requestDisarmAllAlarms() {
        if (getView() == null) return;
        getView().showLoading(true);

        interactor.doDisarmAllAlarms(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                requestGetAlarms();
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {
                    getView().showLoading(false);
                }
            }
        });
    }

    /**
     * Logging skips the view check and does not touch the loading state.
     */
    public void onLogScreen(String screen) {
        interactor.logScreen(screen);
    }

}
