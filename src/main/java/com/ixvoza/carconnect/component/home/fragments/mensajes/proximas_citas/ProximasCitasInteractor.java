package com.ixvoza.carconnect.component.home.fragments.mensajes.proximas_citas;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetInboxMessage;
import com.ixvoza.carconnect.ws.response.ResponseGetNextAppointment;
import com.ixvoza.carconnect.ws.response.ResponseGetPendingMessages;

public class ProximasCitasInteractor {

    private final DataRepository mRepository;

    public ProximasCitasInteractor() {
        mRepository = DataRepository.getInstance();
    }

    public void doGetNextAppointment(RequestCallback<ResponseGetNextAppointment> requestCallback) {
        mRepository.doGetNextAppointment(requestCallback);
    }

    public void doGetPendingMessages(RequestCallback<ResponseGetPendingMessages> requestCallback) {
        mRepository.doGetPendingMessages(requestCallback);
    }

    public void doGetInboxMessages(RequestCallback<ResponseGetInboxMessage> requestCallback) {
        mRepository.doGetInboxMessages(requestCallback);
    }

    public String getUserName() {
        return mRepository.getUserName();
    }

}
