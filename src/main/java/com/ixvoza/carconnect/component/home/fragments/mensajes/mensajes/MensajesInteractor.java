package com.ixvoza.carconnect.component.home.fragments.mensajes.mensajes;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetInboxMessage;

public class MensajesInteractor {
    private final DataRepository mRepository;

    public MensajesInteractor() {
        mRepository = DataRepository.getInstance();
    }

    public void doGetInboxMessages(RequestCallback<ResponseGetInboxMessage> requestCallback) {
        mRepository.doGetInboxMessages(requestCallback);
    }

    public void doRemoveMessage(int messageId, RequestCallback<Void> requestCallback) {
        mRepository.doDeleteMessage(messageId, requestCallback);
    }

    public String getUserName() {
        return mRepository.getUserName();
    }

}
