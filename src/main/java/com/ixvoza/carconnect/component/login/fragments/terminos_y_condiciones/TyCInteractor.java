package com.ixvoza.carconnect.component.login.fragments.terminos_y_condiciones;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;

/**
 * Pass-through to the shared DataRepository for the terms and conditions text.
 */
public class TyCInteractor {
    private final DataRepository mRepository;

    public TyCInteractor() {
        mRepository = DataRepository.getInstance();
    }

    public void doGetTyC(RequestCallback<String> callback) {
        mRepository.getTos(callback);
    }
}
