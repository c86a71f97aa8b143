package com.ixvoza.carconnect.component.login.fragments.terminos_y_condiciones;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;

public class TyCPresenter extends BasePresenter<TyCView> {
    private final TyCInteractor interactor;

    public TyCPresenter(TyCView view, TyCInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    /**
     * Shows progress, then requests the terms. Both outcomes hide progress before showing the
     * HTML or the error.
     */
    public void getTyC() {
        RequestCallback<String> callback = new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().loadTyC(data);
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
        if (getView() != null) {
            getView().showProgress();
        }
        interactor.doGetTyC(callback);
    }
}
