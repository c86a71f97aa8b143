package com.ixvoza.carconnect.component.home.fragments.mensajes.mensajes;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetInboxMessage;

public class MensajesPresenter extends BasePresenter<MensajesView> {

    private final MensajesInteractor interactor;

    public MensajesPresenter(MensajesView view, MensajesInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void requestGetInboxMensajes() {
        if (getView() != null)
            getView().showLoading(true);
        interactor.doGetInboxMessages(new RequestCallback<ResponseGetInboxMessage>() {
            @Override
            public void onSuccess(ResponseGetInboxMessage response) {
                if (getView() != null) {
                    getView().showMensajes(response);
                    getView().showLoading(false);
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

    public void requestDeleteMessage(int messageId) {
        if (getView() != null)
            getView().showLoading(true);
        interactor.doRemoveMessage(messageId, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                requestGetInboxMensajes();
            }

            @Override
            public void onError(String error) {
                if (getView() != null)
                    getView().showLoading(false);
            }
        });
    }

    public String getUserName() {
        return interactor.getUserName();
    }

}
