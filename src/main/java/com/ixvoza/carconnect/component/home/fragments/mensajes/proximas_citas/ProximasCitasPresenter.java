package com.ixvoza.carconnect.component.home.fragments.mensajes.proximas_citas;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.data.model.Message;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetInboxMessage;
import com.ixvoza.carconnect.ws.response.ResponseGetNextAppointment;

public class ProximasCitasPresenter extends BasePresenter<ProximasCitasView> {

    private final ProximasCitasInteractor interactor;

    public ProximasCitasPresenter(ProximasCitasView view, ProximasCitasInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void requestGetNextAppointment() {
        if (getView() != null)
            getView().showLoading(true);
        interactor.doGetNextAppointment(new RequestCallback<ResponseGetNextAppointment>() {
            @Override
            public void onSuccess(ResponseGetNextAppointment response) {
                if (getView() != null) {
                    getView().showNextAppointments(response);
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

    public void requestGetInboxMensajes() {
        if (getView() != null)
            getView().showLoading(true);
        interactor.doGetInboxMessages(new RequestCallback<ResponseGetInboxMessage>() {
            @Override
            public void onSuccess(ResponseGetInboxMessage response) {
                if (getView() != null) {
                    int pendingMessages = 0;
                    for (Message message : response.getInboxMessages()) {
                        if (!message.isRead()) {
                            pendingMessages++;
                        }
                    }
                    getView().showPendingMessages(pendingMessages);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public String getUserName() {
        return interactor.getUserName();
    }

}
