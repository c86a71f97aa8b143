package com.ixvoza.carconnect.component.home;

import android.app.Activity;

import com.ixvoza.carconnect.data.model.RefreshMain;
import com.ixvoza.carconnect.ws.response.ResponseGetProfile;

import kotlin.Unit;

/**
 * Screen contract driven by HomePresenter, which makes every navigation choice.
 */
public interface HomeView {
    void goToOnboarding1();

    void goToHomeNoVehicleFragment();

    void goToNoDongleFragment(int id, String model_id);

    void goToScanImeiFragment(String vehicleId, String modelId);

    void goToHomeFragment();

    void startRefreshMain();

    void updateDongleInfo(boolean response);

    void startCheckDongle();

    void saveRefreshMain(RefreshMain refreshMain);

    void goToHomeNoTravelsFragment(String dongleImei);

    void goToConnectObdFragment(String model, String dongleImei);

    void showErrorDialog(String s);

    void refreshProfileData(ResponseGetProfile response);

    void refreshMenuDrawer(String alarmStatus);

    /**
     * These return Unit so that method references fit the Kotlin function parameters of
     * checkPermissionWithRationale.
     */
    Unit onShowCalendarPermissionRationale();

    Unit onCalendarPermissionDenied();

    Activity getActivity();

    void goToVehicleHomeFragment();

    void goToNoVehicleFragment();

    void goToAlertasHome(boolean hasTravel);
}
