/*
 * A thin layer that forwards the presenter's calls to the shared DataRepository singleton: the OBD
 * fetch with its callback, and the write of the user-confirmed connection flag.
 */
package com.ixvoza.carconnect.component.home.fragments.home.connect_obd;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetOdb;

public class ConnectObdInteractor {

    private final DataRepository mRepository = DataRepository.getInstance();

    /**
     * idModel arrives as a String because the presenter converts the int id first.
     */
    public void doGetObd(String idModel, RequestCallback<ResponseGetOdb> callback) {
        mRepository.doGetObd(idModel, callback);
    }

    public void setDispositivoYaConectado(boolean dispositivoYaConectado){
        mRepository.saveDispositivoConectadoPorUsuario(dispositivoYaConectado);
    }

}
