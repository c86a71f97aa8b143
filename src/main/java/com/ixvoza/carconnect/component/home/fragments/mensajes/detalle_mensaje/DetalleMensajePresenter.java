/*
 * Mediates between DetalleMensajeView and DetalleMensajeInteractor. requestGetMessageDetail shows
 * the loading indicator and fetches the detail. When the fetch completes it hides the indicator
 * and, on success only, passes the response to the view. Every view call is skipped when getView()
 * returns null, so a callback that arrives with no view attached does nothing.
 */
package com.ixvoza.carconnect.component.home.fragments.mensajes.detalle_mensaje;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetMessageDetail;

public class DetalleMensajePresenter extends BasePresenter<DetalleMensajeView> {
    private final DetalleMensajeInteractor interactor;

    public DetalleMensajePresenter(DetalleMensajeView view, DetalleMensajeInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void requestGetMessageDetail(int id ) {
        if (getView() != null) {
            getView().showLoading(true);
        }
        // On error the indicator is hidden but the view gets no content or message, so the screen
        // stays empty.
        interactor.doGetMessageDetail(id, new RequestCallback<ResponseGetMessageDetail>() {
            @Override
            public void onSuccess(ResponseGetMessageDetail response) {
                if (getView() != null) {
                    getView().showLoading(false);
                    getView().showMessageDetailInfo(response);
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

    /**
     * Both callbacks are empty, so neither success nor failure of the read marking reaches the
     * view.
     */
    public void requestReadMessage(int id ) {
        interactor.doReadMessage(id, new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void response) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public String getUserName() {
        return interactor.getUserName();
    }

    public void doLogEvent(String evetnCat, String eventAct, String eventTit, int eventVal) {
        interactor.doLogEvent(evetnCat, eventAct, eventTit, eventVal);
    }
}
