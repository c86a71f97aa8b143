/*
 * Shows one travel on a map together with its distance, time, speed, fuel and emission figures.
 * The travel arrives as a Serializable argument, its figures are written to the text views at
 * once, and its route points are requested through the presenter. The map loads on its own
 * schedule, so the map and the coordinates can arrive in either order: showVehicleWay keeps the
 * points, and onMapReady draws whatever has already arrived. The MapView lifecycle is forwarded
 * from the fragment's own callbacks.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.detalle_viaje;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.data.model.Travel;
import com.ixvoza.carconnect.data.model.TravelCoordinates;
import com.ixvoza.carconnect.databinding.FragmentTravelDetailBinding;
import com.ixvoza.carconnect.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DetalleViajeFragment extends BaseFragment<DetalleViajeView, DetalleViajePresenter, FragmentTravelDetailBinding> implements DetalleViajeView, OnMapReadyCallback {

    private final DetalleViajePresenter presenter = new DetalleViajePresenter(this, new DetalleViajeInteractor());
    private Travel mTravel;
    /**
     * Stays null until onMapReady; every drawing method skips its work while it is null.
     */
    private GoogleMap mMap = null;
    /**
     * Last points received, kept so onMapReady can draw them if the request finished before the
     * map was ready.
     */
    private List<TravelCoordinates> mTravelCoordinates;
    /**
     * Set once a polyline is drawn so that repeated calls, from onMapReady and from the request
     * callback, draw one path only; it is reset when the view is destroyed.
     */
    private boolean mTravelCordinatedLoaded = false;

    public DetalleViajeFragment() {
        super();
    }

    /**
     * The travel is stored under the key "travel"; onViewCreated reads it back with the same key.
     */
    public static DetalleViajeFragment newInstance(Travel travelSelected) {
        DetalleViajeFragment fragment = new DetalleViajeFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("travel", travelSelected);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Throws if the fragment was created without arguments, that is without newInstance.
        mTravel = (Travel) Objects.requireNonNull(getArguments()).getSerializable("travel");
        getBinding().mapView.onCreate(savedInstanceState);
        // onMapReady is called later, and the coordinate request below may reply before or after
        // it.
        getBinding().mapView.getMapAsync(DetalleViajeFragment.this);

        showTravelDetails();
        presenter.requestGetTravelCoordinates(mTravel.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clearing the map and the flag lets a recreated view draw its route again on its new map.
        getBinding().mapView.onDestroy();
        mMap = null;
        mTravelCordinatedLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The map view is only reached while the fragment still has a view.
        if (getView() != null)
            getBinding().mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        // Draws a route that arrived before the map was ready; if the route is still pending, the
        // presenter's callback draws it later.
        if (mTravelCoordinates != null)
            showVehicleWay(mTravelCoordinates);
        if (mTravel != null)
            showVehicleMarker(mTravel);

    }

    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            // The map is dimmed to half opacity while the progress view is shown.
            getBinding().mapView.setAlpha(0.5f);
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().mapView.setAlpha(1f);
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void showVehicleWay(List<TravelCoordinates> travelCoordinates) {
        mTravelCoordinates = travelCoordinates;
        // Evitamos pintar más de un trayecto
        if (mMap != null && travelCoordinates != null && !mTravelCordinatedLoaded) {
            // The flag is set even for an empty list, so a later call will not redraw the route.
            mTravelCordinatedLoaded = true;
            List<LatLng> path = new ArrayList<LatLng>();
            for (TravelCoordinates travelCoordinate : mTravelCoordinates) {
                LatLng latLng = new LatLng(travelCoordinate.getLat(), travelCoordinate.getLon());
                path.add(latLng);
            }
            // A 10 px blue line is created empty and then gets all its points in a single call.
            Polyline polyline = mMap.addPolyline(new PolylineOptions().width(10).color(Color.BLUE));
            polyline.setPoints(path);
        }

    }

    @SuppressLint("DefaultLocale")
    private void showTravelDetails() {
        // The decimal point becomes a comma, so 12.5 is shown as "12,5km".
        String distance = String.valueOf(mTravel.getDistance()).replace(".", ",");
        getBinding().tvTrayecto.setText(String.format("%skm", distance));

        // The travel time is divided by 60 and rounded, and the int cast drops any fraction left;
        // for example 7500 gives 125, so hr is 2 and min is 5, shown as "2h:05m".
        int duration = (int) Utils.round(mTravel.getTravel_time() / 60,2);
        int hr = duration / 60;
        int min = duration % 60;
        System.out.printf("%dh:%02dm", hr, min);
        String time = String.format("%dh:%02dm", hr, min);
        getBinding().tvTime.setText(time);

        // No decimals are shown, so an average of 47.6 is shown as "48km/h".
        String speed = String.format("%.0f",mTravel.getSpeed_avg()) + "km/h";
        getBinding().tvSpeed.setText(speed);

        String consumo = String.valueOf(mTravel.getGas_end()).replace(".", ",");
        getBinding().tvFuel.setText(getString(R.string.consumo_aproximado, consumo));

        // Two decimals, then the point becomes a comma, so 123.456 is shown as "123,46 g".
        String co2 = (String.format("%.2f", mTravel.getCarbon_footprint_avg()) + " g").replace(".", ",");
        getBinding().tvEmisions.setText(co2);

    }

    private void showVehicleMarker(Travel travel) {
        if (mMap != null) {
        // Adds the origin and destination markers and fits the camera to both

            LatLng latLng = new LatLng(travel.getOrigin_lat(), travel.getOrigin_lon());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                    .title("Origen")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
            mMap.addMarker(markerOptions);

            LatLng latLng2 = new LatLng(travel.getDestiny_lat(), travel.getDestiny_lon());
            MarkerOptions markerOptions1 = new MarkerOptions().position(latLng2)
                    .title("Destino")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
            mMap.addMarker(markerOptions1);


            ArrayList<MarkerOptions> mMarkerList = new ArrayList<>();
            mMarkerList.add(markerOptions);
            mMarkerList.add(markerOptions1);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Padding in pixels kept between the two markers and the edges of the map.
            int mDefaultDetailsMargin = 100;
            for (MarkerOptions m: mMarkerList) {
                builder.include(m.getPosition());
            }
            LatLngBounds bounds = builder.build();
            // The camera is fitted to the box that holds both the origin and the destination.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, mDefaultDetailsMargin);
            mMap.animateCamera(cu);
        }

    }

    @Override
    public FragmentTravelDetailBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentTravelDetailBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public DetalleViajePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTopBarTitle() {
        return getString(R.string.detalle_trayecto);
    }

    @Override
    public DetalleViajeView getViewInterface() {
        return this;
    }

    /**
     * Unlike the onboarding pages, this screen keeps the back button and both bars.
     */
    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    public boolean shouldShowTopBar() {
        return true;
    }
}
