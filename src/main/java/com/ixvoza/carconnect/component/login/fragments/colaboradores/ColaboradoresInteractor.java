/*
 * Forwards the request for the HTML text to the shared DataRepository singleton, which delivers
 * the text or an error message through the given callback.
 */
package com.ixvoza.carconnect.component.login.fragments.colaboradores;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;

public class ColaboradoresInteractor {

    private final DataRepository mRepository;

    public ColaboradoresInteractor() {
        mRepository = DataRepository.getInstance();
    }

    public void getColaboradoresHtml(RequestCallback<String> callback) {
        mRepository.getColaboradoresHtml(callback);
    }
}
