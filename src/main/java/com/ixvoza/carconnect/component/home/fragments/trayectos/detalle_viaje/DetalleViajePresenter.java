/*
 * Loads the route points of one travel for the detail screen. It turns on the loading state, asks
 * the interactor for the coordinates, then on success hands them to the view and turns the loading
 * state off. Every view call is guarded by a getView() null check, so a reply that arrives after
 * the view is gone changes nothing.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.detalle_viaje;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetTravelCoordinates;

public class DetalleViajePresenter extends BasePresenter<DetalleViajeView> {

    private final DetalleViajeInteractor interactor;

    public DetalleViajePresenter(DetalleViajeView view, DetalleViajeInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void requestGetTravelCoordinates(int travelId) {
        if (getView() != null) {
            getView().showLoading(true);
        }
        // The int id is sent as its decimal string; for example, 42 becomes "42".
        interactor.doGetTravelCoordinates(String.valueOf(travelId),
                new RequestCallback<ResponseGetTravelCoordinates>() {
                    @Override
                    public void onSuccess(ResponseGetTravelCoordinates response) {
                        if (getView() != null) {
                            // The route is drawn before the loading state is cleared.
                            getView().showVehicleWay(response.getCoordinates());
                            getView().showLoading(false);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // The error message is dropped; only the loading state is cleared, and the
                        // map keeps no route.
                        if (getView() != null) {
                            getView().showLoading(false);
                        }
                    }
                });
    }

}
