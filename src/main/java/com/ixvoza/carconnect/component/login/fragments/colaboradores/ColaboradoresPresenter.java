/*
 * getColaboradoresHtml shows the progress indicator, asks the interactor for the HTML and, on
 * either outcome, hides the indicator before loading the page or showing the error. Each view call
 * is guarded by getView(), so a detached view is skipped.
 */
package com.ixvoza.carconnect.component.login.fragments.colaboradores;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;

public class ColaboradoresPresenter extends BasePresenter<ColaboradoresView> {

    private final ColaboradoresInteractor interactor;

    public ColaboradoresPresenter(ColaboradoresView view, ColaboradoresInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void getColaboradoresHtml() {
        final RequestCallback callback = new RequestCallback<String>() {
            @Override
            public void onSuccess(String html) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().loadColaboradoresText(html);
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
        // Progress is shown before the request is sent, so the indicator is up before either
        // callback can run.
        if (getView() != null) {
            getView().showProgress();
        }
        interactor.getColaboradoresHtml(callback);
    }
}
