/*
 * Thin pass-through from the detail presenter to the DataRepository singleton. Fetching a
 * message's detail, marking it read, reading the stored user name and logging an analytics event
 * are each forwarded unchanged.
 */
package com.ixvoza.carconnect.component.home.fragments.mensajes.detalle_mensaje;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetMessageDetail;

public class DetalleMensajeInteractor {

    private final DataRepository mRepository;

    public DetalleMensajeInteractor() {
        // The shared instance is taken once at construction and reused for every call.
        mRepository = DataRepository.getInstance();

    }

    public void doGetMessageDetail(int id , RequestCallback<ResponseGetMessageDetail> callback){
        mRepository.doGetMessageDetail(id, callback);
    }

    public void doReadMessage(int id , RequestCallback<Void> callback){
        mRepository.doReadMessage(id, callback);
    }

    public String getUserName() {
        return mRepository.getUserName();
    }

    public void doLogEvent(String evetnCat, String eventAct, String eventTit, int eventVal) {
        mRepository.logEvent(evetnCat, eventAct, eventTit, eventVal);
    }
}
