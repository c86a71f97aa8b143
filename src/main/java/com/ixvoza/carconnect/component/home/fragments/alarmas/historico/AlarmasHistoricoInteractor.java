/*
 * Passes discard requests from the presenter straight to the shared DataRepository instance,
 * adding no logic of its own.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas.historico;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;

public class AlarmasHistoricoInteractor {

    private final DataRepository mRepository;

    public AlarmasHistoricoInteractor() {
        // The repository comes from its singleton accessor, so every interactor shares one
        // instance.
        mRepository = DataRepository.getInstance();
    }

    public void doDiscardAlarm(String imei, String type, RequestCallback<Void> callback) {
        mRepository.doDiscardAlarm(imei, type, callback);
    }
}
