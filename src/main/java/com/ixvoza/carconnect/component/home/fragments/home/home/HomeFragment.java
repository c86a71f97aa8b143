/*
 * Runs the home screen: a drive score gauge, a map with the vehicle marker, a weather card, a
 * coupon card, a list of outstanding unread messages and, for users who are not old users, an
 * alarm card. The RefreshMain row observed from the database in refreshData drives the score, the
 * marker and the alarms. The presenter pushes messages, weather, the coupon and the user type back
 * through the HomeFView callbacks. The map arrives asynchronously, so onMapReady draws the marker
 * from the cached row and then starts the permission checks, which lead to requestLocation and
 * send each location fix to the presenter; onPause removes those updates.
 */
package com.ixvoza.carconnect.component.home.fragments.home.home;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.POST_NOTIFICATIONS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.fragments.home.adapter.HomeAlarmsAdapter;
import com.ixvoza.carconnect.component.home.fragments.home.adapter.HomeMessageAdapter;
import com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.dialogs.CouponCepsaDialog;
import com.ixvoza.carconnect.component.home.fragments.home.home.dialogs.AlarmsStatusDialog;
import com.ixvoza.carconnect.data.database.AppDatabase;
import com.ixvoza.carconnect.data.model.Alarm;
import com.ixvoza.carconnect.data.model.Message;
import com.ixvoza.carconnect.data.model.RefreshMain;
import com.ixvoza.carconnect.databinding.FragmentHomeBinding;
import com.ixvoza.carconnect.utils.PermissionHelperKt;
import com.ixvoza.carconnect.utils.Utils;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetCepsaCoupon;
import com.ixvoza.carconnect.ws.response.ResponseGetCurrentWeather;
import com.ixvoza.carconnect.ws.response.ResponseGetInboxMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

/**
 * One instance serves as the presenter's view, the map-ready callback, the message and alarm item
 * listener and the coupon dialog callback, so each of those components calls back into this
 * fragment.
 */
public class HomeFragment extends BaseFragment<HomeFView, HomePresenter, FragmentHomeBinding> implements HomeFView,
        OnMapReadyCallback,
        HomeMessageAdapter.ItemClickListener,
        CouponCepsaDialog.onDialogInterface,
        HomeAlarmsAdapter.ItemClickListener {

    /**
     * Message type values that onClickMessage compares without regard to case to choose a detail
     * screen; a type matching none of them opens no screen.
     */
    private static final String MensajePropuesta = "Mensaje+Propuesta";
    private static final String Mensaje = "Mensaje";
    private static final String Encuesta = "Encuesta";
    /**
     * Built once with a fresh HomeInteractor when the fragment is constructed, and returned by
     * getPresenter, so every call in this fragment reaches the same presenter.
     */
    @NonNull
    private final HomePresenter presenter = new HomePresenter(this, new HomeInteractor());
    /**
     * Set in onCreate, so onPause and requestLocation rely on onCreate having run before them.
     */
    private LocationManager mLocationManager;
    /**
     * Forwards each fix to the presenter. It is registered in requestLocation, removed in onPause
     * and registered again in onResume.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location pLocation) {
            // Only latitude and longitude are passed on; the rest of the fix is not used.
            getPresenter().onNewLocationReceived(pLocation.getLatitude(), pLocation.getLongitude());
        }

        // The remaining callbacks are left empty, so provider changes have no effect on the
        // screen.
        @Override
        public void onStatusChanged(String pS, int pI, Bundle pBundle) {
        }

        @Override
        public void onProviderEnabled(String pS) {
        }

        @Override
        public void onProviderDisabled(String pS) {
        }
    };
    /**
     * Null until onMapReady; while it is null, showVehicleMarker draws nothing and onResume
     * requests no location.
     */
    private GoogleMap mMap = null;
    /** The latest stored refresh row, kept for a map that becomes ready after it. */
    private RefreshMain mRefreshMain;
    /**
     * Starts as true so the database observer keeps the alarms hidden until updateUserType reports
     * a user who is not an old user.
     */
    private boolean mIsOldUser = true;

    /**
     * Receives the combined request launched at the end of checkPermission; only a granted
     * ACCESS_FINE_LOCATION starts location updates, and the notification result is ignored.
     * Activity result launchers must be registered before the fragment starts, hence the field
     * initializers.
     */
    private final ActivityResultLauncher<String[]> requestPermissionsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            grants -> grants.forEach((permission, granted) -> {
                if (permission.equals(ACCESS_FINE_LOCATION) && granted) {
                    requestLocation();
                }
            })
    );

    /**
     * Launched from the OK button of the location rationale dialog; a grant starts location
     * updates.
     */
    private final ActivityResultLauncher<String> requestLocationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    requestLocation();
                }
            }
    );

    /**
     * The notification permission needs no follow-up, so the result callback does nothing.
     */
    private final ActivityResultLauncher<String> requestNotificationsPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {}
    );

    /**
     * Last non-null coupon passed to showCepsaCoupon, read by the coupon click handlers; a later
     * null coupon hides the card but leaves this field as it was.
     */
    private ResponseGetCepsaCoupon mCepsaCoupon;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained here rather than with the view, so it is there for onPause and requestLocation
        // for as long as the fragment lives.
        mLocationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Each card or label click only forwards to a navigation or click method; no data is
        // loaded here.
        getBinding().cardDriveScore.setOnClickListener(view1 -> {
            getListener().goToDriveScore();
        });

        getBinding().cardViewCepsa.setOnClickListener(view1 -> {
            onClickCepsaCoupon();
        });

        getBinding().tvConfig.setOnClickListener(view1 -> {
            onClickConfigAlarms();
        });

        getBinding().ivConfigIcon.setOnClickListener(view1 -> {
            onClickConfigAlarms();
        });

        getBinding().tvVerTodas.setOnClickListener(view1 -> {
            onClickSeeAllAlarms();
        });


        // MapView needs its lifecycle forwarded by hand: onCreate here, and onResume, onPause and
        // onDestroy in the matching fragment callbacks. getMapAsync later calls onMapReady on this
        // fragment.
        getBinding().mapView.onCreate(savedInstanceState);
        getBinding().mapView.getMapAsync(this);

        // Both lists scroll vertically and get their adapters later, from showMensajes and
        // showAlarms.
        getBinding().rvDestacados.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(),
                LinearLayoutManager.VERTICAL, false));

        getBinding().rvAlarms.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(),
                LinearLayoutManager.VERTICAL, false));

        // Starts observing the stored row as soon as the views and click listeners exist.
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().mapView.onResume();
        getPresenter().onResume();
        // Updates removed in onPause start again once the map is ready and location is granted.
        if (mMap != null && PermissionHelperKt.hasPermission(requireContext(), ACCESS_FINE_LOCATION)) {
            requestLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().mapView.onPause();
        // Location updates stop while paused. onResume requests them again.
        mLocationManager.removeUpdates(mLocationListener);
    }

    @Override
    public void onDestroyView() {
        // Ends the MapView lifecycle begun in onViewCreated.
        getBinding().mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void showMensajes(ResponseGetInboxMessage pResponseGetInboxMessage, String name) {
        // Results that arrive after the fragment is hidden or detached are dropped, because the
        // binding views would not be on screen.
        if (!isVisible() || getLifecycleActivity() == null) {
            return;
        }
        // Every message has the {name} placeholder in its title and short description replaced
        // when a name is given, even messages that are not shown; e.g. "Hola {name}" with name
        // "Luis" becomes "Hola Luis". Only messages both outstanding and unread are collected.
        ArrayList<Message> outstandingUnreadMessages = new ArrayList<>();
        for (Message message : pResponseGetInboxMessage.getInboxMessages()) {
            if (name != null) {
                message.setTitle(message.getTitle().replace("{name}", name));
                message.setShort_description(message.getShort_description().replace("{name}", name));
            }
            if (message.isOutstanding() && !message.isRead()) {
                outstandingUnreadMessages.add(message);
            }
        }
        // With nothing to show, the heading and list are hidden; otherwise each call builds a new
        // adapter that replaces the list contents.
        if (outstandingUnreadMessages.size() == 0) {
            getBinding().tvTitleOfertas.setVisibility(View.GONE);
            getBinding().rvDestacados.setVisibility(View.GONE);
        } else {
            getBinding().tvTitleOfertas.setVisibility(View.VISIBLE);
            getBinding().rvDestacados.setVisibility(View.VISIBLE);
            HomeMessageAdapter mAdapter = new HomeMessageAdapter(getContext(), outstandingUnreadMessages, this);
            getBinding().rvDestacados.setAdapter(mAdapter);
        }
    }

    @Override
    public void onClickMessage(Message message) {
        // The presenter hears of every click, whatever the type, before any navigation.
        getPresenter().onMessageClicked(message.getId());

        // "Mensaje" and "Mensaje+Propuesta" open the same message detail, "Encuesta" opens the
        // survey detail, and any other type only reaches the presenter.
        if (message.getType().equalsIgnoreCase(Mensaje)
                || message.getType().equalsIgnoreCase(MensajePropuesta)) {
            getListener().goToDetalleMensajeFragment(message);
        } else if (message.getType().equalsIgnoreCase(Encuesta)) {
            getListener().goToDetalleEncuestaFragment(message);
        }
    }

    public void refreshData() {
        // Each non-null row updates the cache, the score and the marker; a null emission, when no
        // row is stored, leaves the screen unchanged. The observer is bound to the view lifecycle,
        // and each call to refreshData, including the one from updateUserType, adds another
        // observer.
        AppDatabase.getInstance(getLifecycleActivity())
                .refreshMainDao()
                .loadRefreshMain()
                .observe(getViewLifecycleOwner(), refreshMain -> {
                    if (refreshMain != null) {
                        mRefreshMain = refreshMain;
                        showDriveScore(refreshMain.getDriving_score());
                        showVehicleMarker(refreshMain);

                        // Alarms are shown only when the row carries an alarm status and the user
                        // is not an old user.
                        if (refreshMain.getVfAlarmsStatus() != null && !mIsOldUser) {
                            showAlarms(refreshMain);
                        }
                    }
                });
    }

    /**
     * The raw score goes through Utils.getDrivingBehaviour, and that result fills both the text
     * and the arc. Below 50 is red, from 50 to below 90 is yellow, and 90 or more is green; e.g. a
     * result of 72 shows yellow text and a yellow arc.
     */
    private void showDriveScore(float driveScore) {
        getBinding().tvDriveScore.setText(String.valueOf(Utils.getDrivingBehaviour(driveScore)));
        getBinding().seekArc.setProgress(Utils.getDrivingBehaviour(driveScore));

        if (Utils.getDrivingBehaviour(driveScore) < 50) {
            getBinding().tvDriveScore.setTextColor(getResources().getColor(R.color.score_red_dark));
            getBinding().seekArc.setProgressColor(getResources().getColor(R.color.score_red));
        } else if (Utils.getDrivingBehaviour(driveScore) < 90) {
            getBinding().tvDriveScore.setTextColor(getResources().getColor(R.color.score_yellow_dark));
            getBinding().seekArc.setProgressColor(getResources().getColor(R.color.score_yellow));
        } else {
            getBinding().tvDriveScore.setTextColor(getResources().getColor(R.color.score_green_dark));
            getBinding().seekArc.setProgressColor(getResources().getColor(R.color.score_green));
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // The field is set first so that showVehicleMarker and requestLocation, both reached from
        // this method, can use the map.
        mMap = googleMap;

        // Zoom controls, the map toolbar and the my-location button are turned off, so the map
        // shows only the vehicle marker and the device position layer enabled in requestLocation.
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        // The stored row may have come before the map, which then had no marker drawn.
        if (mRefreshMain != null) {
            showVehicleMarker(mRefreshMain);
        }
        // Permissions are checked only once the map exists, because requestLocation turns on the
        // my-location layer of mMap.
        checkPermission();
    }

    /**
     * Each PermissionHelperKt.checkPermission call gets three callbacks: the first starts location
     * or does nothing, the second adds the permission to a shared list, and the third shows a
     * rationale dialog whose OK launches a request for that one permission. The permissions
     * collected in the list then go out together in a single request.
     */
    private void checkPermission() {
        // Filled by the second callbacks below and read only by the final launch.
        List<String> permissionsToRequest = new ArrayList<>();

        PermissionHelperKt.checkPermission(this, ACCESS_FINE_LOCATION,
                () -> {
                    requestLocation();
                    return Unit.INSTANCE;
                },
                () -> {
                    permissionsToRequest.add(ACCESS_FINE_LOCATION);
                    return Unit.INSTANCE;
                },
                () -> {
                    showConfirmationDialog(
                            getString(R.string.carConnect_necesita_permisos),
                            getString(R.string.location_permission_rationale),
                            (dialogInterface, i) -> {
                                requestLocationPermissionLauncher.launch(ACCESS_FINE_LOCATION);
                            }
                    );
                    return Unit.INSTANCE;
                });

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so earlier
        // versions skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelperKt.checkPermission(this, POST_NOTIFICATIONS,
                    () -> Unit.INSTANCE,
                    () -> {
                        permissionsToRequest.add(POST_NOTIFICATIONS);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        showConfirmationDialog(
                                getString(R.string.carConnect_necesita_permisos),
                                getString(R.string.notifications_permission_rationale),
                                (dialogInterface, i) -> {
                                    requestNotificationsPermissionLauncher.launch(POST_NOTIFICATIONS);
                                }
                        );
                        return Unit.INSTANCE;
                    });
        }

        // Launched after both checks so location and notifications can be asked for in one system
        // request.
        requestPermissionsLauncher.launch(permissionsToRequest.toArray(new String[0]));
    }

    /**
     * Shows an alert with a single OK button that runs the listener; when title is null, nothing
     * is shown and the listener never runs.
     */
    private void showConfirmationDialog(String title,
                                        String msg,
                                        DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());

        if (title != null) {
            builder.setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(getString(R.string.ok), listener)
                    .create()
                    .show();
        }
    }

    /**
     * Needs a non-null mMap and a granted location permission. It is reached from
     * checkPermission, which runs from onMapReady, from the permission results that
     * checkPermission launches, and from onResume. Updates come from the network provider no more
     * than every 30000 ms (30 s), and only after a move of at least 1000 m.
     */
    private void requestLocation() {
        mMap.setMyLocationEnabled(true);
        mLocationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                30000L,
                1000f,
                mLocationListener);
    }

    /**
     * Does nothing until the map is ready, when onMapReady draws the cached row. Clearing the
     * whole map first leaves at most one marker, titled with the vehicle name, and the camera
     * jumps to it at zoom 14 with no animation.
     */
    private void showVehicleMarker(@NonNull RefreshMain refreshMain) {
        if (mMap != null) {
            LatLng newLocation = new LatLng(
                    refreshMain.getActual_position_lat(),
                    refreshMain.getActual_position_lon()
            );

            mMap.clear();
            mMap.addMarker(new MarkerOptions()
                    .position(newLocation)
                    .title(refreshMain.getVehicle_name())
            );
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newLocation, 14f));
        }
    }

    @Override
    public void showCurrentWeather(ResponseGetCurrentWeather responseWet) {
        // Skipped when detached. The click listener captures this response, so the weather screen
        // opens with the latest data passed in.
        if (getLifecycleActivity() == null) {
            return;
        }
        getBinding().cardWeather.setOnClickListener(view -> {
            getListener().goToElTiempo(responseWet);
        });

        // The id of the first weather entry picks the animation through Utils.getWeatherAnimation,
        // which then plays.
        getBinding().imgWeather.setAnimation(Utils.getWeatherAnimation(responseWet.getWeather().get(0).getId()));
        getBinding().imgWeather.playAnimation();

        getBinding().tvTempLoc.setText(responseWet.getName());
        // The int cast drops the fraction toward zero: 21.8 shows as "21º" and -3.7 as "-3º".
        getBinding().tvTemp.setText((int) responseWet.getMain().getTemp() + "º");
    }

    @Override
    public void updateUserType(boolean isOldUser) {
        // Old users get the alarm card hidden. For other users the flag is cleared and refreshData
        // runs again, so the next emission of the stored row can show the alarms.
        mIsOldUser = isOldUser;
        if (isOldUser) {
            getBinding().cardAlarms.setVisibility(View.GONE);
        } else {
            refreshData();
        }
    }

    /**
     * The armed, parcial and disarmed cases share one pattern: the card shows, that state's label
     * gets the active style and red background, the other two labels get the plain style and grey,
     * and only that label gets a listener opening AlarmsStatusDialog. Listeners set for earlier
     * states stay on their labels. "not_active" hides the card, and any other status changes
     * nothing.
     */
    public void showAlarms(@NonNull RefreshMain refreshMain) {
        switch (refreshMain.getVfAlarmsStatus()) {
            case "armed":
                getBinding().cardAlarms.setVisibility(View.VISIBLE);
                TextViewCompat.setTextAppearance(getBinding().tvArmado, R.style.CarConnect_Home_TextView_AlarmActive);
                TextViewCompat.setTextAppearance(getBinding().tvParcial, R.style.CarConnect_Home_TextView_Alarm);
                TextViewCompat.setTextAppearance(getBinding().tvDesarmado, R.style.CarConnect_Home_TextView_Alarm);
                getBinding().tvArmado.setBackgroundResource(R.drawable.bg_round_red_alarm);
                getBinding().tvParcial.setBackgroundResource(R.drawable.bg_round_grey_alarm);
                getBinding().tvDesarmado.setBackgroundResource(R.drawable.bg_round_grey_alarm);

                getBinding().tvArmado.setOnClickListener(view1 -> {
                    AlarmsStatusDialog alarmsStatusDialog = new AlarmsStatusDialog(requireActivity());
                    alarmsStatusDialog.show();
                    // requireNonNull throws if the dialog has no window; otherwise its window
                    // background becomes transparent.
                    Objects.requireNonNull(alarmsStatusDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                });

                // With no pending alarms, the list and the "see all" label give way to the
                // empty-state view; otherwise a new adapter replaces the list contents.
                if (refreshMain.getPending_alarms().isEmpty()) {
                    getBinding().rvAlarms.setVisibility(View.GONE);
                    getBinding().tvVerTodas.setVisibility(View.GONE);
                    getBinding().consNoAlarms.setVisibility(View.VISIBLE);
                } else {
                    getBinding().rvAlarms.setVisibility(View.VISIBLE);
                    getBinding().tvVerTodas.setVisibility(View.VISIBLE);
                    getBinding().consNoAlarms.setVisibility(View.GONE);

                    HomeAlarmsAdapter mAdapter = new HomeAlarmsAdapter(getContext(), refreshMain.getPending_alarms(), this);
                    getBinding().rvAlarms.setAdapter(mAdapter);
                }
                break;
            // Same steps as armed, with the parcial label marked active.
            case "parcial":
                getBinding().cardAlarms.setVisibility(View.VISIBLE);
                TextViewCompat.setTextAppearance(getBinding().tvArmado, R.style.CarConnect_Home_TextView_Alarm);
                TextViewCompat.setTextAppearance(getBinding().tvParcial, R.style.CarConnect_Home_TextView_AlarmActive);
                TextViewCompat.setTextAppearance(getBinding().tvDesarmado, R.style.CarConnect_Home_TextView_Alarm);
                getBinding().tvArmado.setBackgroundResource(R.drawable.bg_round_grey_alarm);
                getBinding().tvParcial.setBackgroundResource(R.drawable.bg_round_red_alarm);
                getBinding().tvDesarmado.setBackgroundResource(R.drawable.bg_round_grey_alarm);

                getBinding().tvParcial.setOnClickListener(view1 -> {
                    AlarmsStatusDialog alarmsStatusDialog = new AlarmsStatusDialog(requireActivity());
                    alarmsStatusDialog.show();
                    Objects.requireNonNull(alarmsStatusDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                });

                if (refreshMain.getPending_alarms().isEmpty()) {
                    getBinding().rvAlarms.setVisibility(View.GONE);
                    getBinding().tvVerTodas.setVisibility(View.GONE);
                    getBinding().consNoAlarms.setVisibility(View.VISIBLE);
                } else {
                    getBinding().rvAlarms.setVisibility(View.VISIBLE);
                    getBinding().tvVerTodas.setVisibility(View.VISIBLE);
                    getBinding().consNoAlarms.setVisibility(View.GONE);

                    HomeAlarmsAdapter mAdapter = new HomeAlarmsAdapter(getContext(), refreshMain.getPending_alarms(), this);
                    getBinding().rvAlarms.setAdapter(mAdapter);
                }
                break;
            // Same steps as armed, with the disarmed label marked active.
            case "disarmed":
                getBinding().cardAlarms.setVisibility(View.VISIBLE);
                TextViewCompat.setTextAppearance(getBinding().tvArmado, R.style.CarConnect_Home_TextView_Alarm);
                TextViewCompat.setTextAppearance(getBinding().tvParcial, R.style.CarConnect_Home_TextView_Alarm);
                TextViewCompat.setTextAppearance(getBinding().tvDesarmado, R.style.CarConnect_Home_TextView_AlarmActive);
                getBinding().tvArmado.setBackgroundResource(R.drawable.bg_round_grey_alarm);
                getBinding().tvParcial.setBackgroundResource(R.drawable.bg_round_grey_alarm);
                getBinding().tvDesarmado.setBackgroundResource(R.drawable.bg_round_red_alarm);

                getBinding().tvDesarmado.setOnClickListener(view1 -> {
                    AlarmsStatusDialog alarmsStatusDialog = new AlarmsStatusDialog(requireActivity());
                    alarmsStatusDialog.show();
                    Objects.requireNonNull(alarmsStatusDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                });

                if (refreshMain.getPending_alarms().isEmpty()) {
                    getBinding().rvAlarms.setVisibility(View.GONE);
                    getBinding().tvVerTodas.setVisibility(View.GONE);
                    getBinding().consNoAlarms.setVisibility(View.VISIBLE);
                } else {
                    getBinding().rvAlarms.setVisibility(View.VISIBLE);
                    getBinding().tvVerTodas.setVisibility(View.VISIBLE);
                    getBinding().consNoAlarms.setVisibility(View.GONE);

                    HomeAlarmsAdapter mAdapter = new HomeAlarmsAdapter(getContext(), refreshMain.getPending_alarms(), this);
                    getBinding().rvAlarms.setAdapter(mAdapter);
                }
                break;
            case "not_active":
                getBinding().cardAlarms.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClickDiscardAlarm(Alarm alarmClicked) {
        // Unknown alarm types are discarded as "moved"
        String type = "moved";

        // Strips the "_alarm" suffix from the four known types, e.g. "towing_alarm" becomes
        // "towing", and the short name is sent to the presenter with the alarm's IMEI.
        switch (alarmClicked.getAlarm_type()) {
            case "collision_alarm":
                type = "collision";
                break;
            case "moved_alarm":
                type = "moved";
                break;
            case "towing_alarm":
                type = "towing";
                break;
            case "odb_off_alarm":
                type = "odb_off";
                break;
        }
        getPresenter().onDiscardAlarmClicked(alarmClicked.getImei(), type);
    }

    private void onClickSeeAllAlarms() {
        // Opens the alarm history screen through the listener.
        getListener().gotoAlarmsHistorico();
    }

    public void onClickConfigAlarms() {
        getListener().gotoAlarmsConfig();
    }

    @Override
    public void forceRefreshMain(final RequestCallback<Unit> pCallback) {
        // The refresh request goes to the listener with the caller's callback unchanged, so the
        // caller hears the outcome.
        getListener().forceRefreshMain(pCallback);
    }

    @Override
    public void showLoading(final boolean pShow) {
        // While loading, the messages heading and list drop to half opacity and the progress
        // overlay shows; false restores full opacity and hides the overlay.
        if (pShow) {
            getBinding().rvDestacados.setAlpha(0.5f);
            getBinding().tvTitleOfertas.setAlpha(0.5f);
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().rvDestacados.setAlpha(1f);
            getBinding().tvTitleOfertas.setAlpha(1f);
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void showCepsaCoupon(ResponseGetCepsaCoupon coupon) {

        if (getLifecycleActivity() == null) {
            return;
        }

        // A null coupon hides the card; any other coupon shows it and is kept for the click
        // handlers.
        if (coupon == null) {
            getBinding().cardViewCepsa.setVisibility(View.GONE);
        } else {
            getBinding().cardViewCepsa.setVisibility(View.VISIBLE);

            mCepsaCoupon = coupon;

            // Picasso loads the image asynchronously into the card background, showing the default
            // image until it arrives.
            Picasso.get()
                    .load(coupon.getImage())
                    .placeholder(R.drawable.img_cepsa_default)
                    .into(getBinding().ivCouponBackground);

            getBinding().tvDiscount.setText(String.valueOf(coupon.getDiscount()));

            // Exactly one use gets the singular text; any other count is formatted, e.g. 0 gives
            // "0 veces usado" and 3 gives "3 veces usado".
            if (coupon.getUses() == 1)
                getBinding().tvUsesCepsa.setText("1 vez usado");
            else
                getBinding().tvUsesCepsa.setText(String.format("%d veces usado", coupon.getUses()));
        }
    }

    /**
     * Nothing happens before a coupon has arrived. A campaign not yet accepted opens the
     * conditions screen; an accepted one opens the coupon dialog, which gets this fragment as its
     * callback for the two methods below.
     */
    public void onClickCepsaCoupon() {
        if (mCepsaCoupon != null) {
            if (!mCepsaCoupon.isCampaign_accepted()) {
                getListener().onClickShowConditionsCoupon(mCepsaCoupon);
            } else {
                CouponCepsaDialog couponCepsaDialog = new CouponCepsaDialog(requireActivity(), this);
                couponCepsaDialog.show();
                Objects.requireNonNull(couponCepsaDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onClickShowCepsaCoupon() {
        // Opens the coupon screen with the kept coupon.
        getListener().onClickShowCoupon(mCepsaCoupon);
    }

    @Override
    public void onClickShowConditionsCoupon() {
        // Opens the conditions screen with the kept coupon, the same screen used for a campaign
        // not yet accepted.
        getListener().onClickShowConditionsCoupon(mCepsaCoupon);
    }

    @NonNull
    @Override
    public FragmentHomeBinding getViewBinding(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflates the generated binding for the home layout, which all the getBinding calls then
        // use.
        return FragmentHomeBinding.inflate(inflater, container, attachToParent);
    }

    @NonNull
    @Override
    public String getTopBarTitle() {
        // The title comes from the listener rather than from a resource in this fragment.
        return getListener().getHomeTopBarTitle();
    }

    @NonNull
    @Override
    public HomePresenter getPresenter() {
        return presenter;
    }

    @NonNull
    @Override
    public HomeFView getViewInterface() {
        return this;
    }

    /**
     * Home is a top-level screen: no back button, with both the top bar and the bottom bar shown.
     */
    @Override
    public boolean shouldShowBackButton() {
        return false;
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
