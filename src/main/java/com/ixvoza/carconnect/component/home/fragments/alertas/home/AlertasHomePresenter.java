/*
 * Turns alert-screen events into interactor calls and drives the view's loading, list and error
 * states. Every request shows loading first, and every callback checks getView() because the view
 * may be gone when the response arrives. Both delete actions chain into requestGetMyAlerts on
 * success, so the list is refreshed and loading stays on until that fetch completes.
 */
package com.ixvoza.carconnect.component.home.fragments.alertas.home;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.RequestCallbackImpl;
import com.ixvoza.carconnect.ws.response.ResponseGetMyAlerts;

import kotlin.Unit;

public class AlertasHomePresenter extends BasePresenter<AlertasHomeView> {

    private final AlertasHomeInteractor interactor;

    public AlertasHomePresenter(AlertasHomeView view, AlertasHomeInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void onConfigurarAlertasClicked() {
        if (getView() != null) {
            getView().showLoading(true);
        }

        // RequestCallbackImpl takes two Kotlin function lambdas, which is why each branch returns
        // Unit.INSTANCE.
        this.interactor.getMainVehicleId(new RequestCallbackImpl<>((vehicleId) -> {
            if (getView() != null) {
                getView().showLoading(false);

                // A null id means there is no main vehicle. That case is reported with a string
                // resource instead of navigating.
                if (vehicleId != null) {
                    getView().goToManageAlerts(vehicleId);
                } else {
                    getView().showErrorMessage(R.string.error_sin_vehiculo_principal);
                }
            }

            return Unit.INSTANCE;
        }, (errorMessage) -> {
            if (getView() != null) {
                getView().showLoading(false);
                getView().showErrorMessage(errorMessage);
            }

            return Unit.INSTANCE;
        }));
    }

    public void requestGetMyAlerts() {
        if (getView() != null) {
            getView().showLoading(true);
        }
        interactor.doGetMyAlerts(new RequestCallback<ResponseGetMyAlerts>() {
            @Override
            public void onSuccess(ResponseGetMyAlerts response) {
                if (getView() != null) {
                    // The list is loaded before loading is turned off; both calls set the list
                    // back to full opacity.
                    getView().loadAlerts(response);
                    getView().showLoading(false);
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (getView() != null) {
                    // A failed fetch only clears the loading state; the error text is not passed
                    // to the view.
                    getView().showLoading(false);
                }
            }
        });
    }

    public void requestDeleteMyAlert(int alertId) {
        if (getView() != null) {
            getView().showLoading(true);
        }
        interactor.doDeleteAlert(alertId, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                if (getView() != null) {
                    // Reloading calls showLoading(true) again, so the overlay remains until the
                    // refreshed list arrives.
                    requestGetMyAlerts();
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (getView() != null) {
                    getView().showLoading(false);
                }
            }
        });
    }

    public void requestDeleteAllAlerts() {
        if (getView() != null) {
            getView().showLoading(true);
        }
        interactor.doDeleteAllAlert(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                if (getView() != null) {
                    // Same refresh as a single delete; the now empty result then shows the
                    // no-alerts text.
                    requestGetMyAlerts();
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (getView() != null) {
                    getView().showLoading(false);
                }
            }
        });
    }

}
