/*
 * Lets the user create a safe zone, or edit an existing one, as a centre and a radius chosen on a
 * map screen. newInstance passes the vehicle's refresh data and an optional Sector. onCreate reads
 * them and starts a RequestNewZone with radius 150, and onViewCreated fills in the centre from the
 * vehicle position for a new zone or from the sector when editing. Place search, the radius slider
 * and map markers then update that same request, and the save button hands it, together with the
 * sector, to the presenter. The fragment forwards its lifecycle calls to the MapView and starts
 * location updates once permission is held.
 */
package com.ixvoza.carconnect.component.home.fragments.zonas_seguras.add;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.data.model.Sector;
import com.ixvoza.carconnect.databinding.FragmentAddZoneBinding;
import com.ixvoza.carconnect.utils.Utils;
import com.ixvoza.carconnect.ws.request.RequestNewZone;
import com.ixvoza.carconnect.ws.response.ResponseRefreshMain;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class AddZoneFragment extends BaseFragment<AddZoneView, AddZonePresenter, FragmentAddZoneBinding> implements AddZoneView, OnMapReadyCallback {

  /**
   * Request code sent with the permission request and matched again in onRequestPermissionsResult.
   */
  public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
  private AddZonePresenter mPresenter = new AddZonePresenter(this);
  private MapView mMapView;
  private GoogleMap mMap = null;
  private LocationManager mLocationManager;
  /**
   * Last known position: seeded from the refresh data in onCreate and later overwritten by
   * mLocationListener; a new zone takes its initial centre from it in onViewCreated.
   */
  private double mLastLat;
  private double mLastLong;
  private ResponseRefreshMain mMainData = null;
  private TextView tvAddress;
  private EditText etZoneName;
  /**
   * Request built up across the screen and sent on save; onCreate, onViewCreated, setData, the
   * slider listener and place selection all write into it.
   */
  private RequestNewZone mRequestNewZone;
  /**
   * Non-null only when an existing zone is being edited; it is passed to the presenter along with
   * the request.
   */
  private Sector existingSector;
  private LottieAnimationView progressBarLoading;

  public AddZoneFragment() {

  }

  /**
   * Both values travel through the arguments bundle as Serializable; the sector may be null when a
   * new zone is being created.
   */
  public static AddZoneFragment newInstance(ResponseRefreshMain mainData, Sector sector) {
    AddZoneFragment addZoneFragment = new AddZoneFragment();
    Bundle args = new Bundle();
    args.putSerializable("data_main", mainData);
    args.putSerializable("editing", sector);
    addZoneFragment.setArguments(args);
    return addZoneFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The place search (autocomplete_fragment in the layout) works only once Places is initialized.
    Places.initialize(requireContext().getApplicationContext(), getString(R.string.google_places_api_key));
    mLocationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

    Bundle args = getArguments();
    // The arguments are required: a fragment built without newInstance throws here.
    mMainData = (ResponseRefreshMain) Objects.requireNonNull(args).getSerializable("data_main");
    Serializable editingSector = args.getSerializable("editing");
    // A missing or null "editing" entry leaves existingSector null, which puts the screen into add
    // mode.
    existingSector = editingSector != null ? (Sector) editingSector : null;

    if (mMainData != null) {
      mLastLat = mMainData.getActual_position_lat();
      mLastLong = mMainData.getActual_position_lon();
    }
    mRequestNewZone = new RequestNewZone();
    // 150 is the value the slider listener assigns for position 0.
    mRequestNewZone.setRadius(150);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    mMapView = getBinding().mapView;
    tvAddress = getBinding().tvDireccion;
    etZoneName = getBinding().etNombreZona;
    progressBarLoading = getBinding().progress;

    // MapView must receive onCreate with the saved state before getMapAsync; onMapReady runs
    // later, so markers and location setup cannot happen here.
    mMapView.onCreate(savedInstanceState);
    mMapView.getMapAsync(this);

    setUpSearcbar();

    // New zone with vehicle data only: the centre and address default to the vehicle position.
    // When editing, setData at the end of this method fills these fields instead.
    if(mMainData != null && existingSector == null) {
      tvAddress.setText(Utils.getAddress1FromPos(getLifecycleActivity(), mLastLat, mLastLong));
      mRequestNewZone.setSectoraddress(Utils.getAddress1FromPos(getLifecycleActivity(), mLastLat, mLastLong));
      mRequestNewZone.setLatitude(mLastLat);
      mRequestNewZone.setLongitude(mLastLong);
    }

    // Maps the five slider positions to a radius and its label, for example position 2 shows "500"
    // and sets radius 500; any other value matches no case and changes nothing.
    getBinding().sliderRadio.addOnChangeListener((slider, value, fromUser) -> {
      switch ((int) value) {
        case 0:
          getBinding().tvRadio.setText("150");
          mRequestNewZone.setRadius(150);
          break;
        case 1:
          getBinding().tvRadio.setText("250");
          mRequestNewZone.setRadius(250);
          break;
        case 2:
          getBinding().tvRadio.setText("500");
          mRequestNewZone.setRadius(500);
          break;
        case 3:
          getBinding().tvRadio.setText("1000");
          mRequestNewZone.setRadius(1000);
          break;
        case 4:
          getBinding().tvRadio.setText("5000");
          mRequestNewZone.setRadius(5000);
          break;
      }
    });

    getBinding().btnGuardar.setOnClickListener(view1 -> {
      // Checks run in order: an empty name sets an error on the name field; otherwise an address
      // still equal to this exact placeholder text is turned red; only then does the loading
      // animation show and the request go out.
      if (etZoneName.getText().toString().equalsIgnoreCase("")) {
        getBinding().tilNombreZona.setError("Pon un nombre a la zona");
      } else if (tvAddress.getText().toString().equalsIgnoreCase("Añade una dirección como centro de la zona")) {
        tvAddress.setTextColor(getResources().getColor(R.color.red_light));
      } else {
        progressBarLoading.setVisibility(View.VISIBLE);
        // The name is read at save time, so it replaces whatever setData copied from the sector.
        mRequestNewZone.setSectorname(etZoneName.getText().toString());
        mPresenter.requestAddNewZone(mRequestNewZone, existingSector);
      }
    });

    // This runs after the slider listener is attached, so the slider values that setData sets also
    // pass through that listener.
    if(existingSector != null) {
      setData();
    }
  }

  /**
   * Copies the sector into the request: the centre from the first coordinate, the radius parsed
   * from the first polygon value, and the address from the description. Empty lists throw
   * IndexOutOfBoundsException, and a non-numeric value throws NumberFormatException.
   */
  private void setData() {
    mRequestNewZone.setLatitude(existingSector.getCoordinates().get(0).getLatitude());
    mRequestNewZone.setLongitude(existingSector.getCoordinates().get(0).getLongitude());
    mRequestNewZone.setRadius(Integer.parseInt(existingSector.getPolygonData().get(0).getValue()));
    mRequestNewZone.setSectoraddress(existingSector.getSectorDescription());
    mRequestNewZone.setSectorname(existingSector.getSectorName());

    // Reverse of the slider listener; any radius other than 250, 500, 1000 or 5000 puts the slider
    // at position 0, so 300 maps to 0. Although default is listed first, it is taken only when no
    // case matches.
    switch (mRequestNewZone.getRadius()) {
      default:
        getBinding().sliderRadio.setValue(0);
        break;
      case 250:
        getBinding().sliderRadio.setValue(1);
        break;
      case 500:
        getBinding().sliderRadio.setValue(2);
        break;
      case 1000:
        getBinding().sliderRadio.setValue(3);
        break;
      case 5000:
        getBinding().sliderRadio.setValue(4);
        break;
    }
    
    tvAddress.setText(mRequestNewZone.getSectoraddress());
    etZoneName.setText(mRequestNewZone.getSectorname());
  }

  private void setUpSearcbar() {
    // Finds the search child fragment declared in the layout; if it is absent, the search bar is
    // simply left unwired.
    AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment)
            getChildFragmentManager().findFragmentById(R.id.autocomplete_fragment);

    if (autocompleteFragment != null) {
      // Specify the types of place data to return.
      autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS));

      // Set up a PlaceSelectionListener to handle the response.
      autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
        @Override
        public void onPlaceSelected(@NonNull Place place) {
          // Choosing a place resets the red colour a failed save may have set and replaces the
          // address. The centre moves only when the place has coordinates and the map is ready,
          // because showNewMarker checks mMap.
          tvAddress.setTextColor(getResources().getColor(R.color.textColorMain));
          tvAddress.setText(place.getAddress());
          mRequestNewZone.setSectoraddress(place.getAddress());
          if (place != null && place.getLatLng() != null)
            showNewMarker(place.getLatLng().latitude, place.getLatLng().longitude);
        }

        @Override
        public void onError(@NotNull Status status) {
        }
      });
    }
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // Runs once the map is ready: it turns on zoom controls, marks the vehicle, then sets up
    // location, which needs mMap to be assigned first.
    mMap = googleMap;
    mMap.getUiSettings().setZoomControlsEnabled(true);

    if (mMainData != null) {
      showVehicleMarker(mMainData);
    }

    enableLocation();
  }

  private void showVehicleMarker(@NonNull ResponseRefreshMain data) {
    if (mMap != null) {
      LatLng target = new LatLng(data.getActual_position_lat(), data.getActual_position_lon());
      mMap.addMarker(new MarkerOptions().position(target).title(data.getVehicle_name()));
      // moveCamera jumps without animation for the first view, while showNewMarker animates to a
      // new choice.
      mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 14));
    }
  }

  /**
   * The request centre is updated only when mMap is set, so a place picked before the map is ready
   * keeps the previous centre.
   */
  private void showNewMarker(double lat, double longi) {
    if (mMap != null) {
      LatLng target = new LatLng(lat, longi);
      mMap.addMarker(new MarkerOptions().position(target));
      mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 14));
      mRequestNewZone.setLatitude(lat);
      mRequestNewZone.setLongitude(longi);
    }
  }

  /**
   * With permission granted, this shows the device position on the map and requests GPS updates at
   * most every 10000 ms and 1000 m; without it, it asks for permission.
   */
  private void enableLocation() {
    if (ContextCompat.checkSelfPermission(requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
      mMap.setMyLocationEnabled(true);
      mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 1000, mLocationListener);
    } else {
      checkLocationPermission();
    }
  }

  /**
   * If the platform says a rationale should be shown, the request is made only after OK is pressed
   * in the dialog; otherwise it is made directly. The fragment's own requestPermissions sends the
   * result to this fragment's onRequestPermissionsResult.
   */
  private void checkLocationPermission() {
    if (ContextCompat.checkSelfPermission(requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {

      // Should we show an explanation?
      if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
              Manifest.permission.ACCESS_FINE_LOCATION)) {

        // Show an explanation to the user *asynchronously* -- don't block
        // this thread waiting for the user's response! After the user
        // sees the explanation, try again to request the permission.
        new AlertDialog.Builder(getLifecycleActivity())
                .setTitle("CarConnect necesita permisos")
                .setMessage("Mostraremos la ubicación de tus vehículos y recomendaciones personalizadas")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialogInterface, int i) {
                    //Prompt the user once explanation has been shown
                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);
                  }
                })
                .create()
                .show();

      } else {
        // No explanation needed, we can request the permission.
        requestPermissions(
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                MY_PERMISSIONS_REQUEST_LOCATION);
      }
    }
  }

  /**
   * An empty grantResults means the request was cancelled and is treated like a denial with a
   * toast. The permission is checked again before the location calls, because those calls require
   * it to be held at the moment they run.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    switch (requestCode) {
      case MY_PERMISSIONS_REQUEST_LOCATION: {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

          // Permission was granted, start the location updates.
          if (ContextCompat.checkSelfPermission(getLifecycleActivity(),
                  Manifest.permission.ACCESS_FINE_LOCATION)
                  == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 1000, mLocationListener);
          }

        } else {

          // Permission denied, inform the user.
          Toast.makeText(getLifecycleActivity(), "permission denied", Toast.LENGTH_LONG).show();
        }
        return;
      }
      default:
        break;
    }
  }

  /**
   * Hides the loading animation shown by the save button before showing the error dialog.
   */
  public void error(String errorMsg) {
    progressBarLoading.setVisibility(View.GONE);
    showErrorDialog(errorMsg);
  }

  private void showErrorDialog(String errorMsg) {
    showMessage(getString(R.string.error), errorMsg);
  }

  @Override
  public void onResume() {
    super.onResume();
    // MapView needs each host lifecycle event forwarded to work correctly.
    mMapView.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    mMapView.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops GPS delivery to mLocationListener once the fragment is destroyed.
    mLocationManager.removeUpdates(mLocationListener);
    mMapView.onDestroy();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mMapView.onSaveInstanceState(outState);
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    mMapView.onLowMemory();
  }

  @Override
  public void goBack() {
    // Leaves this screen through the activity's normal back handling.
    requireActivity().onBackPressed();
  }

  @Override
  public AddZonePresenter getPresenter() {
    return mPresenter;
  }

  @NotNull
  @Override
  public FragmentAddZoneBinding getViewBinding(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return FragmentAddZoneBinding.inflate(inflater, container, attachToParent);
  }

  @NotNull
  @Override
  public String getTopBarTitle() {
    return getString(R.string.nueva_zona_segura);
  }

  @Override
  public AddZoneView getViewInterface() {
    return this;
  }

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

  /**
   * Only updates mLastLat and mLastLong; it neither moves the map nor changes the request. The
   * empty status and provider methods satisfy older API levels, where LocationListener declares
   * them abstract.
   */
  private final LocationListener mLocationListener = new LocationListener() {
    public void onLocationChanged(final Location location) {
      mLastLat = location.getLatitude();
      mLastLong = location.getLongitude();
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {}
    public void onProviderEnabled(String provider) {}
    public void onProviderDisabled(String provider) {}
  };
}
