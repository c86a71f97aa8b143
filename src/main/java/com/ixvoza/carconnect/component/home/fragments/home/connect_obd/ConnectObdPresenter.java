/*
 * Turns the fragment's request into a repository call through the interactor and routes the result
 * back to the view. It shows loading before the call and hides it on success or error. The view is
 * rechecked in each callback, because the response can arrive after the view is gone.
 */
package com.ixvoza.carconnect.component.home.fragments.home.connect_obd;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetOdb;

public class ConnectObdPresenter extends BasePresenter<ConnectObdView>{

    private final ConnectObdInteractor interactor;

    public ConnectObdPresenter(ConnectObdView view, ConnectObdInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }


    public void requestGetObdImage(int idSubmodel){

        // getView() may be null if the view is already detached, so every view call is guarded.
        if(getView() != null){
            getView().showLoading(true);
        }

        // The int id becomes its decimal string, for example 42 becomes "42", to match the
        // interactor signature.
        interactor.doGetObd(String.valueOf(idSubmodel), new RequestCallback<ResponseGetOdb>() {
            @Override
            public void onSuccess(ResponseGetOdb response) {
                if(getView() != null){
                    getView().showLoading(false);
                    getView().showSuccess(response);
                }
            }

            @Override
            public void onError(String error) {
                // Only the loading state is cleared; the error text is not shown, so the layout's
                // default image and text remain.
                if(getView() != null){
                    getView().showLoading(false);
                }
            }
        });

    }

    public void setDispositivoYaConectado(boolean dispositivoYaConectado) {
        interactor.setDispositivoYaConectado(dispositivoYaConectado);
    }
}
