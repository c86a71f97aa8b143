/*
 * Runs a chain of three requests when the screen resumes. The profile fills the personal fields of
 * the token request, and the vehicle list adds the main vehicle's plate, brand and model and keeps
 * its id. The token request then sends its result to the view. The loading flag covers the whole
 * chain and blocks the trip-list action.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.home;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.data.model.Vehicle;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.RequestCallbackImpl;
import com.ixvoza.carconnect.ws.request.RequestGetLetMeParkToken;
import com.ixvoza.carconnect.ws.response.ResponseGetLetMeParkToken;
import com.ixvoza.carconnect.ws.response.ResponseGetProfile;

import java.util.List;

import kotlin.Unit;

public class TrayectosHomePresenter extends BasePresenter<TrayectosHomeView> {

    private final TrayectosHomeInteractor interactor;
    /**
     * Set at the start of the chain and cleared only by the step that ends it, whether by error,
     * by finding no main vehicle, or by the token callback.
     */
    private boolean loading;
    /**
     * Built in onCreate and filled across two callbacks; requestGetProfile's success handler needs
     * it to exist already.
     */
    private RequestGetLetMeParkToken mRequestGetLetMeParkToken;
    /**
     * Null until a main vehicle is found; onCreate does not reset it, so a later run keeps the
     * previous id.
     */
    private Integer vehicleId;

    public TrayectosHomePresenter(TrayectosHomeView view, TrayectosHomeInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void onCreate() {
        mRequestGetLetMeParkToken = new RequestGetLetMeParkToken();
        requestGetProfile();
    }

    public void onListadoViajesClicked() {
        // Clicks are ignored while the chain runs; with no main vehicle found, the user gets an
        // error instead of navigation.
        if (getView() != null && !loading) {
            if (vehicleId == null) {
                getView().showErrorMessage(R.string.error_sin_datos_necesarios);
            } else {
                getView().goToListadoViajes(vehicleId);
            }
        }
    }

    public void requestGetProfile() {
        if (getView() != null) {
            getView().showLoading(true);
        }
        loading = true;
        interactor.doGetProfile(new RequestCallback<ResponseGetProfile>() {
            @Override
            public void onSuccess(ResponseGetProfile response) {
                mRequestGetLetMeParkToken.setFirst_name(response.getName());
                mRequestGetLetMeParkToken.setSurname(response.getSurname());
                mRequestGetLetMeParkToken.setEmail(response.getEmail());
                mRequestGetLetMeParkToken.setPhone(response.getMobile_phone());
                // The next step starts only after profile success; loading stays true and the
                // progress stays visible.
                requestGetVehicleList();
            }

            @Override
            public void onError(String error) {
                loading = false;
                if (getView() != null) {
                    getView().showLoading(false);
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    public void requestGetVehicleList() {
        interactor.doGetVehicleList(new RequestCallback<List<Vehicle>>() {
            @Override
            public void onSuccess(List<Vehicle> response) {
                // The first vehicle marked main wins and returns at once, so the cleanup below
                // runs only for an empty list or a list with no main vehicle.
                for (Vehicle vehicle : response) {
                    if (vehicle.isMain()) {
                        mRequestGetLetMeParkToken.setPlate(vehicle.getPlate());
                        mRequestGetLetMeParkToken.setBrand(vehicle.getBrand_name());
                        mRequestGetLetMeParkToken.setModel(vehicle.getModel());
                        vehicleId = vehicle.getId();
                        requestGetLetMeParkToken();
                        return;
                    }
                }
                // No main vehicle: nothing more to load
                loading = false;
                if (getView() != null) {
                    getView().showLoading(false);
                }
            }

            @Override
            public void onError(String error) {
                loading = false;
                if (getView() != null) {
                    getView().showLoading(false);
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    public void requestGetLetMeParkToken() {
        // RequestCallbackImpl takes three Kotlin lambdas, each returning Unit.INSTANCE. The first
        // passes the access token to the view. The second ignores errors, so no message is shown,
        // unlike the earlier steps. The third is where this step clears loading and hides the
        // progress.
        interactor.doGetLetmeparkToken(mRequestGetLetMeParkToken, new RequestCallbackImpl<>(response -> {
            if (getView() != null) {
                getView().LetMeParkTokenAcquired(response.getAccessToken());
            }
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE, () -> {
            loading = false;
            if (getView() != null) {
                getView().showLoading(false);
            }
            return Unit.INSTANCE;
        }));
    }

}
