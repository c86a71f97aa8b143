/*
 * Runs the privacy-policy load: it shows progress, asks the interactor for the text, and sends the
 * callback result to the view as HTML or as an error message.
 */
package com.ixvoza.carconnect.component.login.fragments.politica_privacidad;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;

public class PoliticaPrivPresenter extends BasePresenter<PoliticaPrivView> {

    private final PoliticaPrivInteractor interactor;

    public PoliticaPrivPresenter(PoliticaPrivView view, PoliticaPrivInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void getPoliticaPriv() {
        RequestCallback<String> callback = new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The view is checked again inside each callback because the answer arrives after
                // the call. If getView returns null by then, the result is dropped.
                if (getView() != null) {
                    getView().hideProgress();
                    getView().loadPoliticaPrivacidad(data);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {

                    getView().hideProgress();
                    getView().showMessage(error);
                }
            }
        };
        // Progress is shown before the request is issued, so a callback that fires immediately
        // still ends with the hideProgress call last.
        if (getView() != null) {
            getView().showProgress();
        }
        interactor.doGetPoliticaPriv(callback);
    }
}
