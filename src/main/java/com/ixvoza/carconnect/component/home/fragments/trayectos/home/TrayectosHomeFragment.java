/*
 * Shows the main vehicle's last stored position on a Google map and offers four actions: open a
 * maps page, go to stats, park via a dialog, and open the trip list. Vehicle data comes from a
 * database observer and may arrive before or after the map, so the latest row is cached and drawn
 * by whichever of the two comes second. The presenter calls back through the view interface with
 * loading state, errors and the parking token. The park dialog's two choices forward that token to
 * the listener.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.HomeActivity;
import com.ixvoza.carconnect.component.home.fragments.trayectos.dialog.ParkDialog;
import com.ixvoza.carconnect.data.database.AppDatabase;
import com.ixvoza.carconnect.data.model.RefreshMain;
import com.ixvoza.carconnect.databinding.FragmentTrayectosHomeBinding;

import java.util.Objects;

public class TrayectosHomeFragment extends BaseFragment<TrayectosHomeView, TrayectosHomePresenter, FragmentTrayectosHomeBinding>
        implements TrayectosHomeView, OnMapReadyCallback, ParkDialog.OnDialogInterface {

    /**
     * Created with the fragment itself as the view, and returned by getPresenter, so the base
     * class and the buttons share this one instance.
     */
    private final TrayectosHomePresenter presenter = new TrayectosHomePresenter(this, new TrayectosHomeInteractor());
    /**
     * Stays null until LetMeParkTokenAcquired runs; the park actions forward whatever is held at
     * the time.
     */
    private String mLetMeParkToken;
    /**
     * Set in onMapReady and cleared in onDestroyView, so null means there is no usable map and
     * markers can only be cached.
     */
    private GoogleMap mMap = null;
    /**
     * Latest non-null row from the database, kept so onMapReady can draw data that arrived first.
     */
    private RefreshMain mLastRefreshMain = null;

    public static TrayectosHomeFragment newInstance() {
        return new TrayectosHomeFragment();
    }

    @Override
    public FragmentTrayectosHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentTrayectosHomeBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public TrayectosHomePresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    public String getTopBarTitle() {
        return getString(R.string.trayectos);
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public TrayectosHomeView getViewInterface() {
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // MapView needs the host's lifecycle events forwarded to it, starting with onCreate before
        // the map is requested.
        getBinding().mapView.onCreate(savedInstanceState);
        getBinding().mapView.getMapAsync(this);
        getBinding().btnPlanificaRuta.setOnClickListener(view1 -> onPlanificaTuRutaClicked());
        getBinding().btnEstadisticas.setOnClickListener(view1 -> onEstadisticasClicked());
        getBinding().btnAparcar.setOnClickListener(view1 -> onAparcarClicked());
        getBinding().tvListadoTrayectos.setOnClickListener(view1 -> presenter.onListadoViajesClicked());
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        // Data that arrives before the map is ready is kept and drawn once the map is ready.
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen rebuilds the token request and
        // restarts the profile, vehicle and token chain.
        presenter.onCreate();
        getBinding().mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clearing mMap makes any later showVehicleMarker call only cache its data instead of
        // touching a destroyed map.
        getBinding().mapView.onDestroy();
        mMap = null;
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(false);
        // Covers the case where the database row was delivered before the map finished loading.
        if (mLastRefreshMain != null) {
            showVehicleMarker(mLastRefreshMain);
        }
    }


    private void refreshData() {
        // Null rows are skipped, so the map keeps the last marker it drew.
        AppDatabase.getInstance(getLifecycleActivity()).refreshMainDao().loadRefreshMain().observe(getViewLifecycleOwner(),
                refreshMain -> {
                    if (refreshMain != null) {
                        showVehicleMarker(refreshMain);
                    }
                });
    }

    private void showVehicleMarker(RefreshMain refreshMain) {
        // Cached before the map check, so the row is not lost if the map is not ready yet.
        mLastRefreshMain = refreshMain;
        if (mMap != null) {
            LatLng vehiclePosition = new LatLng(refreshMain.getActual_position_lat(), refreshMain.getActual_position_lon());
            // Clearing first keeps a single marker: when a new row moves the car, the old marker
            // goes and the camera recentres at zoom 14.
            mMap.clear();
            mMap.addMarker(new MarkerOptions().position(vehiclePosition).title(refreshMain.getVehicle_name()));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vehiclePosition, 14));
        }
    }

    private void onPlanificaTuRutaClicked(){
        // Opens a generic maps address with ACTION_VIEW; no route or vehicle data is passed.
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps"));
        startActivity(i);
    }

    private void onEstadisticasClicked() {
        getListener().goToMyStats();
    }

    private void onAparcarClicked() {
        ParkDialog dialog = new ParkDialog(requireActivity(), this);
        dialog.show();
        // The window exists only after show; requireNonNull throws instead of failing silently if
        // there is none. The transparent drawable removes the default window background.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public void goToParkCurrentLocation() {
        // Forwards the token held now, which is null if the presenter has not delivered one yet.
        getListener().goToParkCurrentLocation(mLetMeParkToken);
    }

    @Override
    public void goToParkOther() {
        getListener().goToParkOther(mLetMeParkToken);
    }

    @Override
    public void showLoading(boolean show) {
        // GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
        if (show) {
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        ((HomeActivity) requireActivity()).showErrorDialog(message);
    }

    @Override
    public void showErrorMessage(int message) {
        ((HomeActivity) requireActivity()).showErrorDialog(getString(message));
    }

    @Override
    public void LetMeParkTokenAcquired(String letMeParkToken) {
        // Turns the park button on and fully opaque once a token exists, and stores the token for
        // the dialog callbacks.
        getBinding().btnAparcar.setEnabled(true);
        getBinding().btnAparcar.setAlpha(1.0f);
        mLetMeParkToken = letMeParkToken;
    }

    @Override
    public void goToListadoViajes(int vehicleId) {
        // The id is the main vehicle's, found by the presenter in the vehicle list.
        getListener().goToMyTravels(vehicleId);
    }
}
