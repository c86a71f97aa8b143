/*
 * Sends a discard request for the view and turns the result into view calls. Loading is shown
 * before the request. On success the presenter asks the view to refresh the main data, and that
 * refresh hides loading. On error it only hides loading.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas.historico;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;

public class AlarmasHistoricoPresenter extends BasePresenter<AlarmasHistoricoView> {

    private final AlarmasHistoricoInteractor interactor;

    public AlarmasHistoricoPresenter(AlarmasHistoricoView view, AlarmasHistoricoInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void requestDiscardAlarm(String imei, String type) {
        // getView() is null-checked before each UI call; when it is null the request still runs
        // but no view update happens.
        if (getView() != null) {
            getView().showLoading(true);
        }
        interactor.doDiscardAlarm(imei, type, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                // Loading is not hidden here; the view's forceRefreshMain callbacks turn it off
                // when the refresh finishes.
                if (getView() != null) {
                    getView().forceRefreshMain();
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    getView().showLoading(false);
                }
            }
        });
    }

}
