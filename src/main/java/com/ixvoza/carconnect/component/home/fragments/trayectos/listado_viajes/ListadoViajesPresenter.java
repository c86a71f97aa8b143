/*
 * Mediates between the travel list screen and ListadoViajesInteractor for two requests: loading a
 * vehicle's travels and deleting one. Each request turns the loading state on before calling the
 * interactor, and every callback touches the view only when getView() returns non-null.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.listado_viajes;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.data.model.Travel;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetTravels;

import java.util.ArrayList;

public class ListadoViajesPresenter extends BasePresenter<ListadoViajesView> {

    private final ListadoViajesInteractor interactor;

    public ListadoViajesPresenter(ListadoViajesView view, ListadoViajesInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void requestGetMyTravels(int vehicleId){
        if (getView() != null) {
            getView().showLoading(true);
        }
        interactor.dogetTravels(vehicleId,new RequestCallback<ResponseGetTravels>() {

            @Override
            public void onSuccess(ResponseGetTravels response) {
                if (getView() != null) {
                    getView().showLoading(false);
                    getView().loadMyTravels(response.getTravels());
                }
            }

            @Override
            public void onError(String error) {
                // A failed fetch is shown as an empty list, so the screen shows its no-travels
                // text; the error string itself is not displayed.
                if (getView() != null) {
                    getView().showLoading(false);
                    ArrayList<Travel> noTravels = new ArrayList<>();
                    getView().loadMyTravels(noTravels);
                }
            }
        });
    }

    public void requestDeleteTravel(String travelId){
        if (getView() != null) {
            getView().showLoading(true);
        }
        interactor.doDeleteTravel(travelId,new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                // Loading stays on here, because travelDeleted starts a reload whose callback
                // hides it.
                if (getView() != null) {
                    getView().travelDeleted();
                }
            }

            @Override
            public void onError(String error) {
                // On failure only the loading state is cleared, and the list is left as it was.
                if (getView() != null) {
                    getView().showLoading(false);
                }
            }
        });
    }

}
