/*
 * Hosts the main screen: one container, frame_main_container, whose fragment is swapped under a
 * bottom tab bar, a start-side drawer and a top bar. Navigation arrives through the HomeView and
 * OnFragmentInteractionListener methods, which build a fragment with newInstance, often log a
 * screen name, sometimes trim earlier back-stack entries, and show it through the BaseActivity
 * helpers. Between onStart and onStop the activity listens on the default EventBus and the static
 * active flag is true. A 30-second refresh loop and a 6-second dongle loop repost themselves only
 * while that flag holds. The stored refresh snapshot, read as LiveData, drives the car icon and
 * the zone screens.
 */
package com.ixvoza.carconnect.component.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseActivity;
import com.ixvoza.carconnect.component.home.fragments.WebviewFragment;
import com.ixvoza.carconnect.component.home.fragments.alarmas.AlarmasHomeFragment;
import com.ixvoza.carconnect.component.home.fragments.alertas.home.AlertasHomeFragment;
import com.ixvoza.carconnect.component.home.fragments.alertas.home_desactivada.AlertasHomeDesFragment;
import com.ixvoza.carconnect.component.home.fragments.alertas.manage_alerts.ManageAlertsFragment;
import com.ixvoza.carconnect.component.home.fragments.el_tiempo.ElTiempoFragment;
import com.ixvoza.carconnect.component.home.fragments.faq.FaqFragment;
import com.ixvoza.carconnect.component.home.fragments.guia.Guia1Fragment;
import com.ixvoza.carconnect.component.home.fragments.guia.Guia2Fragment;
import com.ixvoza.carconnect.component.home.fragments.guia.Guia3Fragment;
import com.ixvoza.carconnect.component.home.fragments.guia.Guia4Fragment;
import com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.show.CouponShowFragment;
import com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.success.CouponSuccessFragment;
import com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.use_conditions.UseConditionsFragment;
import com.ixvoza.carconnect.component.home.fragments.home.connect_obd.ConnectObdFragment;
import com.ixvoza.carconnect.component.home.fragments.home.drive_score.DriveScoreFragment;
import com.ixvoza.carconnect.component.home.fragments.home.home.HomeFragment;
import com.ixvoza.carconnect.component.home.fragments.home.no_dongle.NoDongleFragment;
import com.ixvoza.carconnect.component.home.fragments.home.no_suscription.NoSuscriptionFragment;
import com.ixvoza.carconnect.component.home.fragments.home.no_travels.HomeNoTravelsFragment;
import com.ixvoza.carconnect.component.home.fragments.home.no_vehicle.HomeNoVehicleFragment;
import com.ixvoza.carconnect.component.home.fragments.mensajes.detalle_mensaje.DetalleMensajeFragment;
import com.ixvoza.carconnect.component.home.fragments.mensajes.encuesta.EncuestaFragment;
import com.ixvoza.carconnect.component.home.fragments.mensajes.mensajes.MensajesFragment;
import com.ixvoza.carconnect.component.home.fragments.mensajes.proximas_citas.ProximasCitasFragment;
import com.ixvoza.carconnect.component.home.fragments.mis_suscripciones.MisSuscripcionesFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.alertas.OnboardingAlertasFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.inicio.OnboardingInicioFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.mi_vehiculo_existente.OnboardingMiVehiculoExistenteFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.mivehiculo.OnboardingMivehiculoFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.topmenu.OnboardingTopMenuFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.trayectos.OnboardingTrayectosFragment;
import com.ixvoza.carconnect.component.home.fragments.perfil.PerfilFragment;
import com.ixvoza.carconnect.component.home.fragments.politica_de_privacidad.PoliticaDePrivacidadFragment;
import com.ixvoza.carconnect.component.home.fragments.soporte_tecnico.SoporteTecnicoFragment;
import com.ixvoza.carconnect.component.home.fragments.telefonos_interes.TelefonosInteresFragment;
import com.ixvoza.carconnect.component.home.fragments.terminos_y_condiciones.TerminosYCondicionesFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.detalle_viaje.DetalleViajeFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.EstadisticasFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.consumo.EstadisticaConsumoFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia.EstadisticaDistanciaFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.duracion.EstadisticaDuracionFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.emisiones.EstadisticaEmisionesFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.home.TrayectosHomeFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.listado_viajes.ListadoViajesFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.park.ParkFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info.AddVehicleInfoFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info.SearchSubmodelFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.averias.AveriasFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.averias.detail.AveriaDetailFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.check_status.CheckStatusFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.check_status.started.CheckStatusStartedFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info.EditVehicleInfoFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info.SearchSubmodelFragmentEditVehicle;
import com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info.ShareVehicleFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.enter_imei.EnterImeiFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.gasolina.GasolinaFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.home.VehicleHomeFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.imei_error.ImeiErrorFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success.ImeiSuccessFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success_suscription.ImeiSuccessSuscription1Fragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success_suscription.ImeiSuccessSuscription2Fragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.no_vehicle.NoVehicleFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.scan_imei.ScanImeiFragment;
import com.ixvoza.carconnect.component.home.fragments.wifi.WifiFragment;
import com.ixvoza.carconnect.component.home.fragments.zonas_seguras.add.AddZoneFragment;
import com.ixvoza.carconnect.component.home.fragments.zonas_seguras.list.ZonasSegurasFragment;
import com.ixvoza.carconnect.component.login.MainActivity;
import com.ixvoza.carconnect.data.database.AppDatabase;
import com.ixvoza.carconnect.data.database.AppExecutors;
import com.ixvoza.carconnect.data.model.Averia;
import com.ixvoza.carconnect.data.model.Message;
import com.ixvoza.carconnect.data.model.Params;
import com.ixvoza.carconnect.data.model.RefreshMain;
import com.ixvoza.carconnect.data.model.Sector;
import com.ixvoza.carconnect.data.model.SubModel;
import com.ixvoza.carconnect.data.model.Travel;
import com.ixvoza.carconnect.data.model.Vehicle;
import com.ixvoza.carconnect.databinding.ActivityHomeBinding;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.UnauthorizedEvent;
import com.ixvoza.carconnect.ws.response.ResponseGetCepsaCoupon;
import com.ixvoza.carconnect.ws.response.ResponseGetCurrentWeather;
import com.ixvoza.carconnect.ws.response.ResponseGetProfile;
import com.ixvoza.carconnect.ws.response.ResponseGetStats;
import com.ixvoza.carconnect.ws.response.ResponseRefreshMain;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Most methods here reach views through mBinding, which stays null until onCreate inflates it, so
 * these interface methods depend on onCreate having run first.
 */
public class HomeActivity extends BaseActivity implements HomeView, OnFragmentInteractionListener {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult;
     * READ_CALENDAR is the only permission this activity requests with it.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CALENDAR = 0;
    /**
     * Built during field initialization with this as its view, so the presenter holds the activity
     * before onCreate has run; any presenter call that reaches a view method has to wait until
     * mBinding exists.
     */
    private final HomePresenter mPresenter = new HomePresenter(this, new HomeInteractor());
    /**
     * Shared by the 30-second refresh runnable and the 6-second dongle runnable, and onDestroy
     * removes both from it. The three-second double-back reset in onBackPressed posts to a
     * separate Handler instead.
     */
    private final Handler handler = new Handler();
    private ActivityHomeBinding mBinding;
    private AppDatabase mDb;
    private String mUserName;
    /**
     * Null until startRefreshMain runs. goToCrearZona and goToEditarZona check for that and fall
     * back to an empty ResponseRefreshMain.
     */
    private LiveData<RefreshMain> liveDataRefreshMain;
    /**
     * True for three seconds after a first back press on a home screen; a second press inside that
     * window finishes the activity.
     */
    private boolean exit = false;

    /**
     * Static and package-private, so it is one value shared by every instance of the class. It is
     * set true in onStart and false in onStop, and both polling runnables stop reposting as soon
     * as they find it false.
     */
    static boolean active;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come first, because initBottomMenu, initMenuDrawer and initHeader all
        // reach views through mBinding.
        mBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // startRefreshMain, saveRefreshMain and getRefreshMainLiveData dereference mDb without a
        // null check, so it has to be set here before any of them can be called.
        mDb = AppDatabase.getInstance(getApplicationContext());

        // Order matters for the first screen: initBottomMenu ends by selecting the home tab, which
        // asks the presenter to show home while the drawer and header are not yet wired.
        initBottomMenu();
        initMenuDrawer();
        initHeader();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so UnauthorizedEvent reaches this activity only while
        // it is started. The pairing also keeps it from registering twice, which EventBus rejects
        // by throwing.
        EventBus.getDefault().register(this);
        active = true;
        // Calendar upload work starts on every onStart. It starts again from
        // onRequestPermissionsResult once READ_CALENDAR is granted.
        mPresenter.startGetAndUploadCalendarsWork();
        // The profile is fetched on each start. refreshProfileData is the view method that applies
        // a profile to mUserName, the drawer header and the title.
        mPresenter.requestGetProfile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this, unauthorized events posted while the activity is stopped are not delivered
        // here.
        EventBus.getDefault().unregister(this);
        // Clearing active lets each polling runnable end its chain on its next run instead of
        // reposting.
        active = false;
    }

    @Subscribe
    public final void onUnauthorizedToken(@NonNull UnauthorizedEvent event) {
        // Stored credentials are cleared before goToLogin starts MainActivity and finishes this
        // activity.
        mPresenter.deleteUserCredentials();
        goToLogin();
    }

    @Override
    protected void onDestroy() {
        // Logs the app close first, then removes pending posts of both runnables. Each runnable
        // reposts itself, so without this a queued run could still fire after the activity is
        // destroyed.
        mPresenter.onLogEvent("LOGIN", "Cierre App", "Cierre App", 0);
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnableCheckDongle);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first, and the fragment underneath is left
        // untouched.
        if (mBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
            mBinding.drawerLayout.closeDrawer(Gravity.START);
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_main_container);

            // On ImeiSuccessSuscription2Fragment, back is ignored entirely: nothing is popped and
            // the activity stays.
            if (fragment instanceof ImeiSuccessSuscription2Fragment) {
                return;
            }

            //Desde las pantallas principales del menu inferior volvemos al inicio
            if (fragment instanceof MisSuscripcionesFragment ||
                    fragment instanceof TrayectosHomeFragment ||
                    fragment instanceof AlertasHomeFragment ||
                    fragment instanceof VehicleHomeFragment) {
                // Back handling ends after this call, so super.onBackPressed does not run for a
                // tab screen.
                onClickInicio();
                return;
            }

            //En el home hay que pulsar dos veces para cerrar la app
            if (fragment instanceof HomeFragment || fragment instanceof ConnectObdFragment || fragment instanceof NoDongleFragment || fragment instanceof NoSuscriptionFragment || fragment instanceof HomeNoTravelsFragment || fragment instanceof HomeNoVehicleFragment) {
                if (exit) {
                    finish(); // finish activity
                } else {
                    Toast.makeText(this, "Presiona de nuevo para cerrar la App", Toast.LENGTH_SHORT).show();
                    exit = true;
                    new Handler().postDelayed(() -> exit = false, 3 * 1000);
                }
            } else {
                // Every other fragment gets the superclass back behaviour.
                super.onBackPressed();
            }
        }
    }

    @Override
    public void showBottomBar(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden bar also gives its layout space back.
        int isBottomBarVisible = (visible) ? View.VISIBLE : View.GONE;
        mBinding.bottomMenu.consBottomMenu.setVisibility(isBottomBarVisible);
    }

    //region BOTTOM MENU
    private void initBottomMenu() {
        // All four tab listeners are attached before the first onClickInicio, so the tab bar is
        // fully wired when onCreate returns.
        mBinding.bottomMenu.consInicio.setOnClickListener(v -> onClickInicio());
        mBinding.bottomMenu.consTrayectos.setOnClickListener(v -> onClickTrayectos());
        mBinding.bottomMenu.consAlertas.setOnClickListener(v -> onClickAlertas());
        mBinding.bottomMenu.consVehiculo.setOnClickListener(v -> onClickMiVehiculo());

        //primera vez pulsamos en el icono de inicio
        onClickInicio();
    }

    /**
     * Every tab handler follows the same shape. It resolves the two colours, paints its own label
     * colorPrimary and the other three textColorMain, then navigates. A new tab needs all four
     * handlers updated so that only one label stays highlighted.
     */
    private void onClickInicio() {
        int selectedIconColor = ContextCompat.getColor(this, R.color.colorPrimary);
        int iconColor = ContextCompat.getColor(this, R.color.textColorMain);

        mBinding.bottomMenu.tvHome.setTextColor(selectedIconColor);

        mBinding.bottomMenu.tvTrayectos.setTextColor(iconColor);
        mBinding.bottomMenu.tvAlertas.setTextColor(iconColor);
        mBinding.bottomMenu.tvVehiculo.setTextColor(iconColor);

        // The presenter chooses which home variant to show. goToHome and back presses on tab
        // screens also route through this method, so they re-highlight the home label as well.
        mPresenter.showHome();
    }

    private void onClickTrayectos() {
        int selectedIconColor = ContextCompat.getColor(this, R.color.colorPrimary);
        int iconColor = ContextCompat.getColor(this, R.color.textColorMain);

        mBinding.bottomMenu.tvTrayectos.setTextColor(selectedIconColor);

        mBinding.bottomMenu.tvHome.setTextColor(iconColor);
        mBinding.bottomMenu.tvAlertas.setTextColor(iconColor);
        mBinding.bottomMenu.tvVehiculo.setTextColor(iconColor);

        // Trayectos pushes its fragment directly, while Alertas and Mi vehiculo hand navigation to
        // the presenter.
        mPresenter.onLogScreen("home_my_travels");
        showFragment(TrayectosHomeFragment.newInstance());
    }

    private void onClickAlertas() {
        int selectedIconColor = ContextCompat.getColor(this, R.color.colorPrimary);
        int iconColor = ContextCompat.getColor(this, R.color.textColorMain);

        mBinding.bottomMenu.tvAlertas.setTextColor(selectedIconColor);

        mBinding.bottomMenu.tvTrayectos.setTextColor(iconColor);
        mBinding.bottomMenu.tvHome.setTextColor(iconColor);
        mBinding.bottomMenu.tvVehiculo.setTextColor(iconColor);
        // goToAlertasHome is the view method that picks between the active and the disabled alerts
        // screen from its hasTravels argument.
        mPresenter.onAlertasClicked();
    }

    private void onClickMiVehiculo() {
        int selectedIconColor = ContextCompat.getColor(this, R.color.colorPrimary);
        int iconColor = ContextCompat.getColor(this, R.color.textColorMain);

        mBinding.bottomMenu.tvVehiculo.setTextColor(selectedIconColor);

        mBinding.bottomMenu.tvTrayectos.setTextColor(iconColor);
        mBinding.bottomMenu.tvAlertas.setTextColor(iconColor);
        mBinding.bottomMenu.tvHome.setTextColor(iconColor);
        mPresenter.onMiVehiculoClicked();
    }
    //endregion

    //region MENU DRAWER
    private void initMenuDrawer() {

        //region Menu Drawer listeners;
        mBinding.topBar.ivToggle.setOnClickListener(view -> {
            // The toggle icon both opens and closes the drawer; the menu screen is logged only
            // when it opens.
            if (mBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
                mBinding.drawerLayout.closeDrawer(Gravity.START);
            } else {
                mPresenter.onLogScreen("menu");
                mBinding.drawerLayout.openDrawer(Gravity.START);
            }

        });

        // Every drawer entry except Mensajes and Alarmas points straight at a goTo method that
        // closes the drawer itself. Those two go through small wrappers that close it first.
        mBinding.menuView.tvVerPerfil.setOnClickListener(v -> goToPerfil());
        mBinding.menuView.consMenuMensajes.setOnClickListener(v -> onClickMenuMensajes());
        mBinding.menuView.consMenuGuia.setOnClickListener(v -> goToGuia1());
        // Passes false for isFromNoSuscription. goToMisSuscripciones also removes a
        // NoSuscriptionFragment entry if one is on the stack.
        mBinding.menuView.consMenuSuscripciones.setOnClickListener(v -> goToMisSuscripciones(false));
        mBinding.menuView.consMenuAlarmas.setOnClickListener(v -> onClickMenuAlarmas());
        mBinding.menuView.consMenuFaqs.setOnClickListener(v -> goToFaq());
        mBinding.menuView.consMenuSoporte.setOnClickListener(v -> goToSoporteTecnico());
        mBinding.menuView.consMenuTelefonos.setOnClickListener(v -> goToTelefonosInteres());
        mBinding.menuView.tvTerminos.setOnClickListener(v -> goToTerminosYCondiciones());
        mBinding.menuView.tvPoliticaPrivacidad.setOnClickListener(v -> goToPoliticaDePrivacidad());
        //endregion

        try {
            // Reads the installed versionName and shows it in the drawer footer as "v " followed
            // by the version. If the lookup throws, the stack trace is printed and the label keeps
            // whatever the layout set.
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            String version = pInfo.versionName;
            mBinding.menuView.tvVersionName.setText(String.format("v %s", version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void onClickMenuMensajes() {
        // Closes the drawer and then uses the two-argument showFragment with true.
        // goToMensajesFragment shows the same fragment with the one-argument form instead.
        mBinding.drawerLayout.closeDrawer(Gravity.START);
        mPresenter.onLogScreen("my_messages");
        showFragment(MensajesFragment.newInstance(), true);
    }

    private void onClickMenuAlarmas() {
        mBinding.drawerLayout.closeDrawer(Gravity.START);
        // gotoAlarmsHistorico does not close the drawer itself, so this wrapper does it first.
        gotoAlarmsHistorico();
    }

    @Override
    public void refreshMenuDrawer(@NonNull String vfAlarmStatus) {
        // Only armed, disarmed and parcial show the alarms entry; every other status hides it. A
        // null status would throw here, because a switch on a String calls hashCode on it.
        switch (vfAlarmStatus) {
            case "armed":
            case "disarmed":
            case "parcial":
                mBinding.menuView.consMenuAlarmas.setVisibility(View.VISIBLE);
                break;

            default:
                mBinding.menuView.consMenuAlarmas.setVisibility(View.GONE);
                break;
        }
    }

    //endregion

    //region HEADER MENU
    @Override
    public void showTopBar(boolean visible) {
        int isAppBarVisible = (visible) ? View.VISIBLE : View.GONE;
        mBinding.topBar.consHeader.setVisibility(isAppBarVisible);
    }

    private void initHeader() {
        // The back arrow reuses onBackPressed, so it follows the same drawer, blocked-screen and
        // double-exit rules as the system back key.
        mBinding.consBack.setOnClickListener(v -> onBackPressed());
        mBinding.topBar.ivWifiCar.setOnClickListener(v -> onClickHeaderCar());
        mBinding.topBar.ivWifi.setOnClickListener(v -> goToWifi());
    }

    private void onClickHeaderCar() {
    }

    @Override
    public void setTopBarTitle(@NonNull String title) {
        mBinding.topBar.tvTitle.setText(title);
    }

    @Override
    public String getHomeTopBarTitle() {
        String homeTitle;
        // mUserName is set only by refreshProfileData. Until the first profile arrives, the title
        // falls back to a welcome string resource.
        if (mUserName != null) {
            homeTitle = "Hola, " + mUserName;
        } else {
            homeTitle = getResources().getString(R.string.bienvenido_a_carconnect);
        }
        return homeTitle;
    }

    @Override
    public void showBackButton(boolean visible) {
        int isAppBarVisible = (visible) ? View.VISIBLE : View.GONE;
        mBinding.consBack.setVisibility(isAppBarVisible);
    }
    //endregion

    //region Start fragment cycle -> remove stack and go to specific fragment

    @Override
    public void goToHome() {
        onClickInicio();
    }

    @Override
    public void goToHomeNoVehicleFragment() {
        // popWholeStackAndShowFragment is the reset path for home variants. Its boolean is false
        // for HomeNoVehicleFragment, ConnectObdFragment and HomeFragment, and true for
        // NoDongleFragment and NoSuscriptionFragment.
        Fragment fragment = HomeNoVehicleFragment.newInstance();
        popWholeStackAndShowFragment(fragment, false);
    }

    @Override
    public void goToConnectObdFragment(String modelId, String imei) {
        // modelId must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException for anything else, null included.
        Fragment fragment = ConnectObdFragment.newInstance(Integer.parseInt(modelId), imei);
        popWholeStackAndShowFragment(fragment, false);
    }

    @Override
    public void goToHomeNoTravelsFragment(String imei) {
        // Unlike the other home variants, this one is pushed with showFragment rather than after
        // clearing the whole stack. It then starts the dongle poll described at
        // runnableCheckDongle.
        Fragment fragment = HomeNoTravelsFragment.newInstance(imei);
        showFragment(fragment, true);
        startCheckDongle();
    }

    @Override
    public void goToNoDongleFragment(int vehicleId, String modelId) {
        // vehicleId is turned into its decimal string, e.g. 42 becomes "42", since both ids go on
        // as strings.
        Fragment fragment = NoDongleFragment.newInstance(String.valueOf(vehicleId), modelId);
        popWholeStackAndShowFragment(fragment, true);
    }

    @Override
    public void goToNoSuscriptionFragment() {
        Fragment fragment = NoSuscriptionFragment.newInstance();
        popWholeStackAndShowFragment(fragment, true);
    }

    @Override
    public void goToHomeFragment() {
        mPresenter.onLogScreen("home_main");
        Fragment fragment = HomeFragment.newInstance();
        popWholeStackAndShowFragment(fragment, false);
    }
    //endregion

    //region Fragment Cycle methods

    @Override
    public void updateDongleInfo(boolean hasTravels) {
        // Only true moves on, through showHome, so the presenter picks a home variant again; false
        // leaves the current screen in place.
        if (hasTravels) {
            mPresenter.showHome();
        }
    }

    @Override
    public void goToDriveScore() {
        mPresenter.onLogScreen("drive_score");
        showFragment(DriveScoreFragment.newInstance());
    }
    //endregion

    //region SECTION ZERO onboarding
    @Override
    public void goToOnboarding1() {
        // All onboarding steps pass false to the two-argument showFragment.
        showFragment(OnboardingInicioFragment.newInstance(), false);
    }

    @Override
    public void goToOnboarding2() {
        showFragment(OnboardingTrayectosFragment.newInstance(), false);
    }

    @Override
    public void goToOnboarding3() {
        showFragment(OnboardingAlertasFragment.newInstance(), false);
    }

    @Override
    public void goToOnboarding4(boolean hasVehicle) {
        // Step four has two screens: one when the user already has a vehicle and one when they do
        // not.
        if (hasVehicle) {
            showFragment(OnboardingMiVehiculoExistenteFragment.newInstance(), false);
        } else {
            showFragment(OnboardingMivehiculoFragment.newInstance(), false);
        }

    }

    @Override
    public void goToOnboarding5() {
        showFragment(OnboardingTopMenuFragment.newInstance(), false);
    }

    @Override
    public void closeOnboarding() {
        // The presenter records the close before showHome runs, so home is chosen after onboarding
        // has been marked closed.
        mPresenter.closeOnboarding();
        mPresenter.showHome();
    }


    //endregion

    //region ADD VEHICLE INFO WORKFLOW
    @Override
    public void goToNoVehicleFragment() {
        showFragment(NoVehicleFragment.newInstance());
    }

    @Override
    public void goToAddVehicleInfoFragment(boolean isMainVehicle) {
        String editVehicleTag = EditVehicleInfoFragment.class.getName();
        // An EditVehicleInfoFragment entry, when found, is popped inclusively before the first
        // add-vehicle screen is logged and pushed.
        if (findFragment(editVehicleTag) != null) {
            popBackStackInclusive(editVehicleTag);
        }
        mPresenter.onLogScreen("add_vehicle_1");
        Fragment addVehicleFragment = AddVehicleInfoFragment.newInstance(isMainVehicle);
        showFragment(addVehicleFragment);
    }

    @Override
    public void goToScanImeiFragment(String vehicleId, String modelId) {
        mPresenter.onLogScreen("add_vehicle_9");
        Fragment fragment = ScanImeiFragment.newInstance(vehicleId, modelId);
        showFragment(fragment);
    }

    @Override
    public void goToEnterImeiFragment(String vehicleId, String modelId) {
        mPresenter.onLogScreen("add_vehicle_10");
        Fragment fragment = EnterImeiFragment.newInstance(vehicleId, modelId);
        showFragment(fragment);
    }

    @Override
    public void goToImeiSuccessFragment(String imei, String modelId) {
        Fragment fragment;
        String homeNoVehicleTag = HomeNoVehicleFragment.class.getName();
        String noVehicleTag = NoVehicleFragment.class.getName();
        String noNoDongleTag = NoDongleFragment.class.getName();
        String vehicleTag = VehicleHomeFragment.class.getName();

        // Only the first match in this order is popped: HomeNoVehicleFragment, NoDongleFragment,
        // NoVehicleFragment, then VehicleHomeFragment. The first three use the inclusive pop and
        // VehicleHomeFragment the plain named pop. If none is found, nothing is popped and the
        // success screen goes on top.
        if (findFragment(homeNoVehicleTag) != null) {
            popBackStackInclusive(homeNoVehicleTag);
        } else if (findFragment(noNoDongleTag) != null) {
            popBackStackInclusive(noNoDongleTag);
        } else if (findFragment(noVehicleTag) != null) {
            popBackStackInclusive(noVehicleTag);
        } else if (findFragment(vehicleTag) != null){
            popBackStack(vehicleTag);
        }

        mPresenter.onLogScreen("add_vehicle_11");
        // Arguments go to newInstance as modelId then imei, the reverse of this method's
        // parameters. goToImeiSuccessSuscription1Fragment passes imei first, so each call site has
        // to keep its own order.
        fragment = ImeiSuccessFragment.newInstance(modelId, imei);
        showFragment(fragment);
    }

    @Override
    public void goToImeiSuccessSuscription1Fragment(String imei, String modelId) {
        Fragment fragment;
        String homeNoVehicleTag = HomeNoVehicleFragment.class.getName();
        String noVehicleTag = NoVehicleFragment.class.getName();
        String noNoDongleTag = NoDongleFragment.class.getName();
        String vehicleTag = VehicleHomeFragment.class.getName();
        String scanImeiFrag = ScanImeiFragment.class.getName();
        String enterImeiFrag = EnterImeiFragment.class.getName();

        // Same priority chain as goToImeiSuccessFragment, but each screen is tested with
        // isInBackStack instead of findFragment.
        if (isInBackStack(homeNoVehicleTag)) {
            popBackStackInclusive(homeNoVehicleTag);
        } else if (isInBackStack(noNoDongleTag)) {
            popBackStackInclusive(noNoDongleTag);
        } else if (isInBackStack(noVehicleTag)) {
            popBackStackInclusive(noVehicleTag);
        } else if (isInBackStack(vehicleTag)){
            popBackStack(vehicleTag);
        }

        // Both IMEI entry screens are checked and popped independently of the chain above; both
        // checks always run.
        if (isInBackStack(scanImeiFrag)) {
            popBackStackInclusive(scanImeiFrag);
        }

        if (isInBackStack(enterImeiFrag)) {
            popBackStackInclusive(enterImeiFrag);
        }

        mPresenter.onLogScreen("add_vehicle_subscription");
        fragment = ImeiSuccessSuscription1Fragment.newInstance(imei, modelId);
        showFragment(fragment);
    }

    @Override
    public void goToImeiSuccessSuscription2Fragment(String modelId, String imei) {
        Fragment fragment;
        String imeiSuccessSuscription1Fragment = ImeiSuccessSuscription1Fragment.class.getName();
        String misSuscripcionesFragment = MisSuscripcionesFragment.class.getName();

        // Removes the first subscription step and any MisSuscripcionesFragment before pushing the
        // second step, where onBackPressed then ignores back.
        if (isInBackStack(imeiSuccessSuscription1Fragment)) {
            popBackStackInclusive(imeiSuccessSuscription1Fragment);
        }

        if (isInBackStack(misSuscripcionesFragment)) {
            popBackStackInclusive(misSuscripcionesFragment);
        }

        fragment = ImeiSuccessSuscription2Fragment.newInstance(modelId, imei);
        showFragment(fragment);
    }


    @Override
    public void goToImeiErrorFragment(String messageError) {
        mPresenter.onLogScreen("add_vehicle_11");
        Fragment fragment = ImeiErrorFragment.newInstance(messageError);
        showFragment(fragment);
    }

    @Override
    public void goToSearchSubmodelFragment(Params params, List<? extends SubModel> submodels) {
        Fragment fragment = SearchSubmodelFragment.newInstance(params, submodels);
        showFragment(fragment);
    }

    @Override
    public void goToVehicleHomeFragment() {
        mPresenter.onLogScreen("home_my_vehicle");
        Fragment fragment = VehicleHomeFragment.newInstance();
        showFragment(fragment);
    }

    @Override
    public void goToCheckStatusFragment() {
        Fragment fragment = CheckStatusFragment.newInstance();
        showFragment(fragment);
    }

    @Override
    public void goToCheckStatusStartedFragment() {
        // Pops one entry before pushing, so the started screen takes the place of whatever was on
        // top.
        popBackStack();
        Fragment fragment = CheckStatusStartedFragment.newInstance();
        showFragment(fragment);
    }

    @Override
    public void goToAveriasFragment() {
        Fragment checkStatusStarted = findFragment(CheckStatusStartedFragment.class.getName());

        // When CheckStatusStartedFragment is found, the no-argument popBackStack removes one
        // entry. That relies on the started screen being the top entry, since no name is given.
        if (checkStatusStarted != null) {
            popBackStack();
        }

        mPresenter.onLogScreen("my_breakdowns");
        Fragment fragment = AveriasFragment.newInstance();
        showFragment(fragment);
    }

    @Override
    public void goToAveriaDetailFragment(Averia averia) {
        mPresenter.onLogScreen("detail_breakdown");
        Fragment fragment = AveriaDetailFragment.newInstance(averia);
        showFragment(fragment);
    }

    @Override
    public void goToGasolinaFragment(Vehicle vehicle) {
        Fragment fragment = GasolinaFragment.newInstance(vehicle);
        showFragment(fragment);
    }
    //endregion

    //region EDIT VEHICLE INFO
    @Override
    public void goToEditVehiclesInfoFragment(List<? extends Vehicle> vehicles) {
        mPresenter.onLogScreen("my_vehicles");
        Fragment fragment = EditVehicleInfoFragment.newInstance(vehicles);
        showFragment(fragment);
    }

    @Override
    public void goToSearchSubmodelEditVehicleFragment(Params params, List<? extends SubModel> submodels) {
        Fragment fragment = SearchSubmodelFragmentEditVehicle.newInstance(params, submodels);
        showFragment(fragment);
    }

    @Override
    public void goToCompartirVehiculoFragment() {
        mPresenter.onLogScreen("share_vehicle");
        Fragment fragment = ShareVehicleFragment.newInstance();
        showFragment(fragment);
    }
    //endregion

    //region GUIA WORKFLOW
    @Override
    public void goToGuia1() {
        mBinding.drawerLayout.closeDrawer(Gravity.START);
        mPresenter.onLogScreen("tutorial");
        Fragment fragment = Guia1Fragment.newInstance();
        showFragment(fragment);
    }

    @Override
    public void goToGuia2() {
        Fragment fragment = Guia2Fragment.newInstance();
        showFragment(fragment);
    }

    @Override
    public void goToGuia3() {
        Fragment fragment = Guia3Fragment.newInstance();
        showFragment(fragment);
    }

    @Override
    public void goToGuia4() {
        Fragment fragment = Guia4Fragment.newInstance();
        showFragment(fragment);
    }
    //endregion

    //region MIS SUSCRIPCIONES WORKFLOW
    @Override
    public void goToMisSuscripciones(boolean isFromNoSuscription) {
        mBinding.drawerLayout.closeDrawer(Gravity.START);
        String noSuscripcionNavStackTag = NoSuscriptionFragment.class.getName();
        if (isInBackStack(noSuscripcionNavStackTag)) {
            popBackStackInclusive(noSuscripcionNavStackTag);
        }
        mPresenter.onLogScreen("my_subscriptions");
        Fragment fragment = MisSuscripcionesFragment.newInstance(isFromNoSuscription);
        showFragment(fragment);
    }
    //endregion

    //region DUDAS WORKFLOW
    @Override
    public void goToFaq() {
        mBinding.drawerLayout.closeDrawer(Gravity.START);
        mPresenter.onLogScreen("faqs");
        Fragment fragment = FaqFragment.newInstance();
        showFragment(fragment);
    }

    @Override
    public void goToSoporteTecnico() {
        mBinding.drawerLayout.closeDrawer(Gravity.START);
        mPresenter.onLogScreen("technical_support");
        Fragment fragment = SoporteTecnicoFragment.newInstance();
        showFragment(fragment);
    }

    @Override
    public void goToTerminosYCondiciones() {
        mBinding.drawerLayout.closeDrawer(Gravity.START);
        Fragment fragment = TerminosYCondicionesFragment.newInstance();
        showFragment(fragment);
    }

    @Override
    public void goToPoliticaDePrivacidad() {
        mBinding.drawerLayout.closeDrawer(Gravity.START);
        Fragment fragment = PoliticaDePrivacidadFragment.newInstance();
        showFragment(fragment);
    }
    //endregion

    //region Wifi
    @Override
    public void goToWifi() {
        Fragment fragment = WifiFragment.newInstance();
        showFragment(fragment);
    }
    //endregion

    //region El tiempo
    @Override
    public void goToElTiempo(ResponseGetCurrentWeather tiempo) {
        mPresenter.onLogScreen("detail_weather");
        // tiempo and its coordinates must be non-null. Latitude and longitude are passed
        // separately, alongside the full response.
        Fragment fragment = ElTiempoFragment.newInstance(tiempo.getCoord().getLat(), tiempo.getCoord().getLon(), tiempo);
        showFragment(fragment);
    }
    //endregion

    //region Perfil
    @Override
    public void goToPerfil() {
        mBinding.drawerLayout.closeDrawer(Gravity.START);
        mPresenter.onLogScreen("home_profile");
        Fragment fragment = PerfilFragment.newInstance();
        showFragment(fragment);
    }
    //endregion

    @Override
    public void refreshProfileData(ResponseGetProfile profile) {
        // The name is cached for getHomeTopBarTitle and handed to the presenter to store.
        mUserName = profile.getName();
        mPresenter.saveUserName(mUserName);
        mBinding.menuView.tvUser.setText(String.format("Hola, %s", profile.getName()));

        //refrescar topbar cuando nos encontremos en el home
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_main_container);
        // Only these five variants get the greeting title refreshed. NoSuscriptionFragment counts
        // as a home screen in onBackPressed but is not in this list.
        if (fragment instanceof HomeFragment || fragment instanceof NoDongleFragment || fragment instanceof HomeNoTravelsFragment || fragment instanceof ConnectObdFragment || fragment instanceof HomeNoVehicleFragment) {
            setTopBarTitle(String.format("Hola, %s", profile.getName()));
        }

        // The picture arrives Base64 encoded, and flag 0 is Base64.DEFAULT; malformed input makes
        // decode throw IllegalArgumentException. decodeByteArray returns null when the bytes are
        // not an image, and the current avatar is then kept.
        byte[] decodedBytes = Base64.decode(profile.getPicture(), 0);
        Bitmap bMap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

        if (bMap != null) {
            mBinding.menuView.ivProfile.setImageTintMode(null);
            mBinding.menuView.ivProfile.setImageBitmap(bMap);
        }
    }

    @Override
    public void refreshProfilePicture(Bitmap profileBitmap) {
        // A null bitmap leaves the current picture as is.
        if (profileBitmap != null) {
            mBinding.menuView.ivProfile.setImageTintMode(null);
            mBinding.menuView.ivProfile.setImageBitmap(profileBitmap);
        }
    }

    //region telefonos interes
    @Override
    public void goToTelefonosInteres() {
        mBinding.drawerLayout.closeDrawer(Gravity.START);
        mPresenter.onLogScreen("useful_phone_numbers");
        Fragment fragment = TelefonosInteresFragment.newInstance();
        showFragment(fragment);
    }
    //endregion

    //region Zonas seguras
    @Override
    public void goToZonasSeguras() {
        mPresenter.onLogScreen("my_delimited_zones");
        Fragment fragment = ZonasSegurasFragment.newInstance();
        showFragment(fragment);
    }

    @Override
    public void goToCrearZona() {
        // Starts from an empty response, so AddZoneFragment gets a non-null object even before
        // startRefreshMain has created the LiveData or before any value has been loaded.
        ResponseRefreshMain refreshMain = new ResponseRefreshMain();

        if (liveDataRefreshMain != null) {
            // getValue reads the last delivered value without observing, and is null until the
            // first load has been delivered.
            RefreshMain refreshMainModel = liveDataRefreshMain.getValue();

            if (refreshMainModel != null) {
                // Copies the twelve cached fields by position, so the order must match the
                // ResponseRefreshMain constructor. goToEditarZona repeats the same copy and needs
                // the same change whenever this one changes.
                refreshMain = new ResponseRefreshMain(
                        refreshMainModel.isConnected_status(),
                        refreshMainModel.getVehicle_name(),
                        refreshMainModel.getWifi_ssid(),
                        refreshMainModel.getFuel(),
                        refreshMainModel.getActual_position_lat(),
                        refreshMainModel.getActual_position_lon(),
                        refreshMainModel.getActual_position_date(),
                        refreshMainModel.isAcceped_last_tos(),
                        refreshMainModel.getDriving_score(),
                        refreshMainModel.getVfAlarmsStatus(),
                        refreshMainModel.getPending_alarms(),
                        refreshMainModel.getTriggered_alarms());
            }
        }

        mPresenter.onLogScreen("add_delimited_zone");
        // Passes null as the sector, where goToEditarZona passes the sector being edited.
        Fragment fragment = AddZoneFragment.newInstance(refreshMain, null);
        showFragment(fragment);
    }

    @Override
    public void goToEditarZona(Sector sector) {
        ResponseRefreshMain refreshMain = new ResponseRefreshMain();
        if (liveDataRefreshMain != null) {
            RefreshMain refreshMainModel = liveDataRefreshMain.getValue();

            if (refreshMainModel != null) {
                refreshMain = new ResponseRefreshMain(
                        refreshMainModel.isConnected_status(),
                        refreshMainModel.getVehicle_name(),
                        refreshMainModel.getWifi_ssid(),
                        refreshMainModel.getFuel(),
                        refreshMainModel.getActual_position_lat(),
                        refreshMainModel.getActual_position_lon(),
                        refreshMainModel.getActual_position_date(),
                        refreshMainModel.isAcceped_last_tos(),
                        refreshMainModel.getDriving_score(),
                        refreshMainModel.getVfAlarmsStatus(),
                        refreshMainModel.getPending_alarms(),
                        refreshMainModel.getTriggered_alarms());
            }
        }

        // Unlike goToCrearZona, no screen name is logged before the zone editor is shown.
        Fragment fragment = AddZoneFragment.newInstance(refreshMain, sector);
        showFragment(fragment);
    }

    //endregion

    //region park
    @Override
    public void goToParkCurrentLocation(String parkToken) {
        // The local names only label the boolean: true here, false in goToParkOther.
        boolean fromCurrentPosition = true;
        Fragment fragment = ParkFragment.newInstance(parkToken, fromCurrentPosition);
        showFragment(fragment, true);
    }

    @Override
    public void goToParkOther(String parkToken) {
        boolean goToPosition = false;
        Fragment fragment = ParkFragment.newInstance(parkToken, goToPosition);
        showFragment(fragment, true);
    }
    //endregion

    //region Estadisticas
    @Override
    public void goToMyStats() {
        mPresenter.onLogScreen("statictics_travels");
        Fragment fragment = EstadisticasFragment.newInstance();
        showFragment(fragment, true);
    }

    @Override
    public void goToDistanceStats(ResponseGetStats distanceStats) {
        // Each stats screen receives the response passed in and is pushed with showFragment and
        // true, like the rest of this region.
        Fragment fragment = EstadisticaDistanciaFragment.newInstance(distanceStats);
        showFragment(fragment, true);
    }

    @Override
    public void goToTimeStats(ResponseGetStats timeStats) {
        Fragment fragment = EstadisticaDuracionFragment.newInstance(timeStats);
        showFragment(fragment, true);
    }

    @Override
    public void goToFootprintStats(ResponseGetStats footprintStats) {
        Fragment fragment = EstadisticaEmisionesFragment.newInstance(footprintStats);
        showFragment(fragment, true);
    }

    @Override
    public void goToConsumeStats(ResponseGetStats consumeStats) {
        Fragment fragment = EstadisticaConsumoFragment.newInstance(consumeStats);
        showFragment(fragment, true);
    }
    //endregion

    //region Listado Viajes
    @Override
    public void goToMyTravels(int vehicleId) {
        mPresenter.onLogScreen("my_travels");
        Fragment fragment = ListadoViajesFragment.newInstance(vehicleId);
        showFragment(fragment, true);
    }

    @Override
    public void goToTravelDetail(Travel travel) {
        mPresenter.onLogScreen("detail_travel");
        Fragment fragment = DetalleViajeFragment.newInstance(travel);
        showFragment(fragment, true);
    }
    //endregion

    //region Alertas Home
    @Override
    public void goToAlertasHome(boolean hasTravels) {
        // Without travels, the disabled alerts screen is shown and no screen name is logged.
        if (hasTravels) {
            mPresenter.onLogScreen("home_alerts");
            Fragment fragment = AlertasHomeFragment.newInstance();
            showFragment(fragment);
        } else {
            Fragment fragment = AlertasHomeDesFragment.newInstance();
            showFragment(fragment);
        }
    }

    @Override
    public void goToManageAlerts(int vehicleId) {
        mPresenter.onLogScreen("config_alerts");
        // vehicleId goes on as its decimal string.
        Fragment fragment = ManageAlertsFragment.newInstance(String.valueOf(vehicleId));
        showFragment(fragment);
    }
    //endregion

    //region Login
    @Override
    public void goToLogin() {
        // MainActivity is started and this activity finished, which in turn runs onDestroy: the
        // close is logged and both polling loops are cancelled.
        Intent loginPage = new Intent(this, MainActivity.class);
        startActivity(loginPage);
        finish();
    }
    //endregion

    //region Mensajes
    @Override
    public void goToMensajesFragment() {
        Fragment fragment = MensajesFragment.newInstance();
        showFragment(fragment);
    }

    @Override
    public void goToProximasCitasFragment() {
        mPresenter.onLogScreen("calendar_diary");
        Fragment fragment = ProximasCitasFragment.newInstance();
        showFragment(fragment);
    }

    @Override
    public void goToDetalleMensajeFragment(Message dayMessage) {
        mPresenter.onLogScreen("detail_message");
        Fragment fragment = DetalleMensajeFragment.newInstance(dayMessage);
        showFragment(fragment);
    }

    @Override
    public void goToDetalleEncuestaFragment(Message dayMessage) {
        mPresenter.onLogScreen("detail_message");
        Fragment fragment = EncuestaFragment.newInstance(dayMessage);
        showFragment(fragment);
    }
    //endregion

    //region CEPSA Coupon
    @Override
    public void onClickShowConditionsCoupon(ResponseGetCepsaCoupon responseCoupon) {
        Fragment fragment = UseConditionsFragment.newInstance(responseCoupon);
        showFragment(fragment);
    }

    @Override
    public void onClickShowCoupon(ResponseGetCepsaCoupon responseCoupon) {
        final String conditionsFragmentBackStackName = UseConditionsFragment.class.getName();
        Fragment conditionsFragment = findFragment(conditionsFragmentBackStackName);
        // If the conditions screen is found, the no-argument popBackStack removes the top entry.
        // That relies on the conditions screen being that top entry.
        if(conditionsFragment != null){
            popBackStack();
        }

        Fragment fragment = CouponShowFragment.newInstance(responseCoupon);
        showFragment(fragment);
    }

    @Override
    public void doSavingCouponSuccess() {
        final String couponFragmentBackStackName = CouponShowFragment.class.getName();
        Fragment couponFragment = findFragment(couponFragmentBackStackName);
        // Same pattern: a found coupon screen is popped as the top entry before the success screen
        // is pushed.
        if(couponFragment != null){
            popBackStack();
        }

        Fragment fragment = CouponSuccessFragment.newInstance();
        showFragment(fragment);
    }
    //endregion

    //region Alarmas
    @Override
    public void gotoAlarmsConfig() {
        // The two alarm entry points differ only in the int handed to
        // AlarmasHomeFragment.newInstance: 1 here, 0 in gotoAlarmsHistorico.
        showFragment(AlarmasHomeFragment.newInstance(1));
    }

    @Override
    public void gotoAlarmsHistorico() {
        showFragment(AlarmasHomeFragment.newInstance(0));
    }
    //endregion

    @Override
    public void goToWebviewFragment(String url) {
        Fragment fragment = WebviewFragment.newInstance(url);
        showFragment(fragment);
    }

    //region loop refresh main
    private final Runnable runnableCheckDongle = () -> {
        // Each run checks active, sends one dongle request and asks startCheckDongle to schedule
        // the next run. Once active is false, the chain ends.
        if (active) {
            mPresenter.requestCheckDongle();
            startCheckDongle();
        }
    };

    @Override
    public void startCheckDongle() {
        // Only a true answer from the presenter posts the runnable 6000 ms later, so false ends
        // the poll until startCheckDongle is called again. The lambda returns Unit.INSTANCE
        // because the callback is a Unit-returning function type.
        mPresenter.shouldRequestCheckDongle((shouldRequest) -> {
            if (shouldRequest) {
                handler.postDelayed(runnableCheckDongle, 1000 * 6);
            }
            return Unit.INSTANCE;
        });
    }

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The first run comes from startRefreshMain. Each run requests a refresh and reposts
            // itself 30000 ms later while active holds. Example: started at 0 s, it runs at 0, 30
            // and 60 s; once onStop clears active, the next run does nothing and the loop is over.
            if (active) {
                mPresenter.requestRefreshMain();
                handler.postDelayed(runnable, 1000 * 30);
            }
        }
    };

    @Override
    public void startRefreshMain() {
        // Each call fetches a new LiveData and keeps it for the zone screens. It is observed with
        // this activity as owner, so refreshmainData receives updates only while the activity is
        // at least started, and the observer is dropped on destroy.
        liveDataRefreshMain = mDb.refreshMainDao().loadRefreshMain();
        liveDataRefreshMain.observe(this, this::refreshmainData);
        // A delay of 0 queues the first refresh on the handler rather than running it inline.
        handler.postDelayed(runnable, 0);
    }

    @Override
    public void forceRefreshMain(@NonNull final RequestCallback<Unit> callback) {
        // A one-off refresh whose completion reaches the given callback, separate from the
        // 30-second loop.
        mPresenter.requestRefreshMain(callback);
    }

    @Override
    public void saveRefreshMain(@Nullable RefreshMain refreshMain) {
        // Runs on the disk I/O executor, off the main thread. It inserts when the stored row is
        // missing and updates otherwise, passing refreshMain through unchanged, null included.
        AppExecutors.getInstance().diskIO().execute(() -> {
            if (mDb.refreshMainDao().loadRefreshmainn() == null) {
                mDb.refreshMainDao().saveRefreshmain(refreshMain);
            } else {
                mDb.refreshMainDao().updateRefreshMain(refreshMain);
            }
        });
    }

    /**
     * Observer target for the LiveData from startRefreshMain. A null value leaves the icon alone;
     * otherwise the car icon follows connected_status.
     */
    public void refreshmainData(@Nullable RefreshMain refreshMain) {
        if (refreshMain != null) {
            if (refreshMain.isConnected_status()) {
                mBinding.topBar.ivWifiCar.setImageResource(R.drawable.ic_wifi_car);
            } else {
                mBinding.topBar.ivWifiCar.setImageResource(R.drawable.ic_wifi_car_off);
            }
        }
    }
    //endregion

    //region refresh dongle info
    @Override
    public LiveData<RefreshMain> getRefreshMainLiveData() {
        // Returns a fresh query result on each call, separate from the liveDataRefreshMain field
        // that startRefreshMain sets.
        return mDb.refreshMainDao().loadRefreshMain();
    }
    //endregion

    //region Calendar Permission

    public void requestCalendarPermission() {
        // Only READ_CALENDAR is requested, which is why onRequestPermissionsResult inspects just
        // the first result.
        requestPermissions(new String[]{Manifest.permission.READ_CALENDAR}, MY_PERMISSIONS_REQUEST_READ_CALENDAR);
    }

    @Override
    public Unit onShowCalendarPermissionRationale() {
        String title = getString(R.string.carConnect_necesita_permisos);
        String message = getString(R.string.calendar_permission_rationale);
        // The dialog's only button is OK, which requests the permission again. Returning
        // Unit.INSTANCE satisfies the Unit-returning signature.
        showDialog(title, message, (dialogInterface, i) -> requestCalendarPermission());

        return Unit.INSTANCE;
    }

    @Override
    public Unit onCalendarPermissionDenied() {
        // A denial triggers another request straight away, with no dialog in between.
        requestCalendarPermission();
        return Unit.INSTANCE;
    }

    public void showDialog(@NonNull String title, @NonNull String message, @NonNull DialogInterface.OnClickListener listener) {
        // getActivity returns this activity, so the dialog is built on it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (title != null) {
            builder.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("OK", listener)
                    .create()
                    .show();
        }
    }

    @Override
    public void showErrorDialog(String message) {
        // Message-only dialog whose OK button just dismisses it.
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_CALENDAR) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // counts as not granted. A grant restarts the calendar work that onStart also starts.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.startGetAndUploadCalendarsWork();
            }

        }
        // Every request code, this one included, is still passed on to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //endregion
}
