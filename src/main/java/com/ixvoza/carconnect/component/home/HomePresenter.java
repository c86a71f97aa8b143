package com.ixvoza.carconnect.component.home;

import android.Manifest;
import android.content.Context;

import com.ixvoza.carconnect.data.model.RefreshMain;
import com.ixvoza.carconnect.data.model.Vehicle;
import com.ixvoza.carconnect.data.workmanager.WorkManager;
import com.ixvoza.carconnect.utils.PermissionHelperKt;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.RequestCallbackImpl;
import com.ixvoza.carconnect.ws.response.ResponseGetProfile;
import com.ixvoza.carconnect.ws.response.ResponseRefreshMain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HomePresenter {

    private final HomeView mView;
    private final HomeInteractor mInteractor;

    public HomePresenter(HomeView view, HomeInteractor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    /**
     * Acts only when a main vehicle with a dongle exists. No trips yet starts a dongle check,
     * otherwise a data refresh starts. Lookup errors are ignored.
     */
    public void onResume() {
        mInteractor.getMainVehicle(new RequestCallbackImpl<>(vehicle -> {
            // Se comprueba si la opción de "Inicio Viaje" está deshabilitada
            if(vehicle != null && vehicle.isHas_dongle()) {
                if(!vehicle.getDongle().isHas_travel()) {
                    mView.startCheckDongle();
                } else {
                    mView.startRefreshMain();
                }
            }

            return Unit.INSTANCE;
        }, s -> Unit.INSTANCE));

    }

    /**
     * Order matters: onboarding wins even when there is no vehicle. Then the checks run in turn:
     * no vehicle, no dongle, a dongle without trips, and finally full home. A failed lookup shows
     * its message in the error dialog.
     */
    public void showHome(){
        mInteractor.getMainVehicle(new RequestCallbackImpl<>(vehicle -> {
            // Si es la primera vez que se lanza se muestra el onboarding
            if(mInteractor.isFirstTime()) mView.goToOnboarding1();
            // Si no hay vehículo seleccionado
            else if(vehicle == null) mView.goToHomeNoVehicleFragment();
            // Si el vehículo no tiene Dongle
            else if(!vehicle.isHas_dongle()) {
                // Both navigations run, no-dongle first and then scan-IMEI. The first gets the id
                // as an int, the second as a String.
                mView.goToNoDongleFragment(vehicle.getId(), String.valueOf(vehicle.getModel_id()));
                mView.goToScanImeiFragment(String.valueOf(vehicle.getId()), String.valueOf(vehicle.getModel_id()));
            }
            // Si el Dongle aún no tiene viajes
            else if(!vehicle.getDongle().isHas_travel()) {
                // Si el usuario ha conectado el dispositivo
                if(        mInteractor.isDispositivoConectado()) mView.goToHomeNoTravelsFragment(vehicle.getDongle().getImei());
                else mView.goToConnectObdFragment(String.valueOf(vehicle.getModel_id()), vehicle.getDongle().getImei());
            } else {
                // The refresh is started before switching to the home screen.
                mView.startRefreshMain();

                mView.goToHomeFragment();
            }


            return Unit.INSTANCE;
        }, s -> {
            mView.showErrorDialog(s);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Errors are dropped silently. On success the data is saved and the menu drawer is updated
     * with the alarm status.
     */
    public void requestRefreshMain() {
        mInteractor.doRefreshMain(new RequestCallback<ResponseRefreshMain>() {
            @Override
            public void onSuccess(ResponseRefreshMain response) {
                RefreshMain refreshMain = new RefreshMain(1, response.isConnected_status(), response.getVehicle_name(),
                        response.getWifi_ssid(), response.getFuel(), response.getActual_position_lat(), response.getActual_position_lon(), response.getActual_position_date(), response.isAcceped_last_tos(), response.getDriving_score(), response.getVf_alarms_status(), response.getPending_alarms(), response.getTriggered_alarms());
                mView.saveRefreshMain(refreshMain);

                mView.refreshMenuDrawer(response.getVf_alarms_status());
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Variant for callers that need completion. It saves the same data but leaves the drawer
     * alone, and errors are forwarded.
     */
    public void requestRefreshMain(RequestCallback<Unit> refreshMainCallback) {
        mInteractor.doRefreshMain(new RequestCallback<ResponseRefreshMain>() {
            @Override
            public void onSuccess(ResponseRefreshMain response) {
                RefreshMain refreshMain = new RefreshMain(1, response.isConnected_status(), response.getVehicle_name(),
                        response.getWifi_ssid(), response.getFuel(), response.getActual_position_lat(), response.getActual_position_lon(), response.getActual_position_date(), response.isAcceped_last_tos(), response.getDriving_score(), response.getVf_alarms_status(), response.getPending_alarms(), response.getTriggered_alarms());
                mView.saveRefreshMain(refreshMain);

                refreshMainCallback.onSuccess(Unit.INSTANCE);
            }

            @Override
            public void onError(String error) {
                refreshMainCallback.onError(error);
            }
        });
    }

    /**
     * Answers false when there is no main vehicle or its dongle already has trips. If the lookup
     * fails, the callback is never invoked.
     */
    public void shouldRequestCheckDongle(Function1<Boolean, Unit> shouldCheckCallback) {
        mInteractor.getMainVehicle(new RequestCallbackImpl<>(vehicle -> {
            // Se comprueba si la opción de "Inicio Viaje" está deshabilitada
            if(vehicle == null || vehicle.getDongle().isHas_travel()) {
                shouldCheckCallback.invoke(false);
                return Unit.INSTANCE;
            }
            shouldCheckCallback.invoke(true);
            return Unit.INSTANCE;
        }, s -> Unit.INSTANCE));
    }

    /**
     * Errors are ignored, so the dongle info stays as it was.
     */
    public void requestCheckDongle() {
        mInteractor.doCheckDongle(new RequestCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                if(mView != null) {
                    mView.updateDongleInfo(response);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Profile errors are ignored, and the view keeps its current data.
     */
    public void requestGetProfile() {
        mInteractor.doGetProfile(new RequestCallback<ResponseGetProfile>() {
            @Override
            public void onSuccess(ResponseGetProfile response) {
                if(mView != null) {
                    mView.refreshProfileData(response);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public void closeOnboarding(){
        mInteractor.setFirstTime(false);
    }

    public void deleteUserCredentials() {
        // Credentials are cleared by overwriting both with empty strings.
        mInteractor.saveUserCredentials("", "");
    }

    public void saveUserName(String userName){
        mInteractor.saveUserName(userName);
    }

    /**
     * The work starts only after READ_CALENDAR is granted. Rationale and denial are left to the
     * view. The context is read up front and captured for the grant callback.
     */
    public void startGetAndUploadCalendarsWork() {
        Context context = mView.getActivity();
        PermissionHelperKt.checkPermissionWithRationale(
                mView.getActivity(),
                Manifest.permission.READ_CALENDAR,
                () -> {
                    WorkManager workManager = new WorkManager();
                    workManager.startGetAndUploadCalendarsWork(context);
                    return Unit.INSTANCE;
                },
                mView::onShowCalendarPermissionRationale,
                mView::onCalendarPermissionDenied
        );
    }

    public void onAlertasClicked() {
        // Get current vehicle
        mInteractor.getMainVehicle(new RequestCallbackImpl<>(vehicle -> {
            if(vehicle == null && mView != null) {
                // Shown when no main vehicle is set. Otherwise the view is told whether the dongle
                // has trips.
                mView.showErrorDialog("No hay ningún vehículo establecido como principal.");
            } else if(mView != null) {
                mView.goToAlertasHome(vehicle.getDongle().isHas_travel());
            }
            return Unit.INSTANCE;
        }, s -> {
            if(mView != null) mView.showErrorDialog(s);
            return Unit.INSTANCE;
        }));

    }

    public void onMiVehiculoClicked() {
        mInteractor.getMainVehicle(new RequestCallbackImpl<>(vehicle -> {
            if(mView == null) return Unit.INSTANCE;
            if(vehicle != null) {
                mView.goToVehicleHomeFragment();
            } else {
                mView.goToNoVehicleFragment();
            }
            return Unit.INSTANCE;
        }, s -> {
            if(mView != null) mView.showErrorDialog(s);
            return Unit.INSTANCE;
        }));
    }

    public void onLogScreen(String screenName) {
        mInteractor.logScreen(screenName);
    }

    public void onLogEvent(String category, String action, String label, int value) {
        mInteractor.logEvent(category, action, label, value);
    }

}
