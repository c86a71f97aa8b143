/*
 * Forwards the privacy-policy request to the shared DataRepository singleton, which answers
 * through the given callback with the policy text or an error.
 */
package com.ixvoza.carconnect.component.login.fragments.politica_privacidad;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;

public class PoliticaPrivInteractor {

    private final DataRepository mRepository;

    public PoliticaPrivInteractor() {
        mRepository = DataRepository.getInstance();
    }

    public void doGetPoliticaPriv(RequestCallback<String> callback) {
        mRepository.getPoliticaDePrivacidad(callback);
    }
}
