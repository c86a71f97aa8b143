/*
 * Lets the user switch a vehicle's alerts on and off. When the enter animation ends, the presenter
 * fetches the alerts. It calls back `loadAlerts`, which sets each switch from the response with
 * its listeners detached and then reattaches them. A switch change sends `requestSetAlert` with a
 * server key, and the presenter then reloads, so `loadAlerts` runs again and resyncs every switch.
 * The speed switch works by click: turning it on opens `LimitSpeedDialog`, and
 * `doUpdateSpeedAlert` first sets the limit and then enables the alert. The voice switch is kept
 * only in `ApplicationPreferences`.
 */
package com.ixvoza.carconnect.component.home.fragments.alertas.manage_alerts;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.fragments.alertas.dialogs.LimitSpeedDialog;
import com.ixvoza.carconnect.data.preferences.ApplicationPreferences;
import com.ixvoza.carconnect.databinding.FragmentAlertasManageBinding;
import com.ixvoza.carconnect.ws.response.ResponseGetAlerts;

import java.util.Objects;

public class ManageAlertsFragment extends BaseFragment<
        ManageAlertsView,
        ManageAlertsPresenter,
        FragmentAlertasManageBinding>
        implements  ManageAlertsView,
                    LimitSpeedDialog.DialogSpeedInterface {

    // ----------------------------------
    // PRIVATE VARS
    // ----------------------------------

    private final ManageAlertsPresenter presenter;
    /**
     * Read from the arguments in `onCreate` and passed as a string to every presenter request. It
     * is also parsed with `Integer.parseInt` for the dialog, so it must be a decimal integer
     * string or that call throws.
     */
    private String mVehicleId;
    /**
     * Cleared when the speed dialog opens and set by `doUpdateSpeedAlert`. The dismiss listener
     * reads it to uncheck the switch when the dialog closed without a speed.
     */
    private boolean velocidadIntroducida;


    public static ManageAlertsFragment newInstance(String idVehicle){
        ManageAlertsFragment fragment = new ManageAlertsFragment();
        Bundle args = new Bundle();
        // The key must match the one `onCreate` reads; `getString` returns the value stored here
        // because it is a `String`.
        args.putSerializable("vehicleid", idVehicle);
        fragment.setArguments(args);
        return fragment;

    }

    public ManageAlertsFragment() {
        super();
        // The presenter is built in the constructor with this fragment as its view, so it exists
        // before any lifecycle callback uses it.
        presenter = new ManageAlertsPresenter(this, new ManageAlertsInteractor());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments, that is, not through
        // `newInstance`.
        mVehicleId = Objects.requireNonNull(getArguments()).getString("vehicleid");
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = AnimationUtils.loadAnimation(getLifecycleActivity(), nextAnim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fetch waits until the transition finishes; `isVisible` skips it if the
                // fragment was hidden or removed by then.
                if (isVisible()){
                    presenter.requestGetAlerts(mVehicleId);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }

    // ----------------------------------
    // ACTIONS
    // ----------------------------------

    private void setUpSwitchListeners(){
        // The voice switch writes a local preference only and sends no request.
        getBinding().swVoz.setOnCheckedChangeListener((compoundButton, b) -> onAlertasVozChanged(b));
        getBinding().swImpacto.setOnCheckedChangeListener((compoundButton, b) -> onAlertaChanged("alert_collision", b));
        getBinding().swMovimiento.setOnCheckedChangeListener((compoundButton, b) -> onAlertaChanged("alert_move", b));
        getBinding().swDispositivoDesconectado.setOnCheckedChangeListener((compoundButton, b) -> onAlertaChanged("alert_obd_off", b));
        getBinding().swDispositivoConectado.setOnCheckedChangeListener((compoundButton, b) -> onAlertaChanged("alert_obd_on", b));
        getBinding().swVelocidadMotor.setOnCheckedChangeListener((compoundButton, b) -> onAlertaChanged("alert_rpm", b));
        // A click listener rather than a checked-change listener, so the `setChecked` calls in
        // `loadAlerts` and in the dismiss listener never trigger it. That is why `loadAlerts` does
        // not detach it.
        getBinding().swExcesoVelocidad.setOnClickListener(compoundButton -> onAlertaVelocidadChanged());
        getBinding().swTemperatura.setOnCheckedChangeListener((compoundButton, b) -> onAlertaChanged("alert_temp", b));
        getBinding().swGrua.setOnCheckedChangeListener((compoundButton, b) -> onAlertaChanged("alert_towing", b));
        getBinding().swEmisiones.setOnCheckedChangeListener((compoundButton, b) -> onAlertaChanged("alert_emision", b));
    }

    private void onAlertasVozChanged(boolean isChecked){
        ApplicationPreferences.getInstance().saveVoiceNotesActivated(isChecked);
    }

    private void onAlertaVelocidadChanged(){
        // `CompoundButton` toggles its state before calling the click listener, so checked here
        // means the user just turned it on.
        if (getBinding().swExcesoVelocidad.isChecked()) {
            velocidadIntroducida=false;
            LimitSpeedDialog dialog = new LimitSpeedDialog(requireActivity(),Integer.parseInt(mVehicleId), this);
            dialog.show();
            // The window exists only after `show`, which is why the background is set after that
            // call.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Allow the dialog to take focus so the keyboard can be shown for the speed input
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.setOnDismissListener(dialog1 -> {
                // Unchecking here sends no request because `setChecked` does not fire the click
                // listener, so the server's alert stays as it was.
                if (!velocidadIntroducida) getBinding().swExcesoVelocidad.setChecked(false);
            });
        } else {
            // Turning it off only disables `alert_speed`; the stored speed limit is left
            // unchanged.
            onAlertaChanged("alert_speed", false);
        }
    }

    private void onAlertaChanged(String alerta, boolean isChecked){
        presenter.requestSetAlert(mVehicleId, alerta, isChecked);
    }

    // ----------------------------------
    // DIALOG SPEED INTERFACE
    // ----------------------------------

    @Override
    public void doUpdateSpeedAlert(String speedLimit) {
        // The flag is set here so a later dismiss keeps the switch on. `speedLimit` must be a
        // decimal integer string; for example "120" becomes 120, while non-numeric text makes
        // `parseInt` throw.
        velocidadIntroducida = true;
        presenter.requestSetLimitSpeed(mVehicleId, Integer.parseInt(speedLimit));
    }

    // ----------------------------------
    // MANAGE ALERTS VIEW
    // ----------------------------------

    @Override
    public void loadAlerts(ResponseGetAlerts alerts) {
        // Each set request ends in a reload that calls this method again. Without detaching, every
        // `setChecked` below would fire `onAlertaChanged` and start another request and reload.
        getBinding().swVoz.setOnCheckedChangeListener(null);
        getBinding().swImpacto.setOnCheckedChangeListener(null);
        getBinding().swMovimiento.setOnCheckedChangeListener(null);
        getBinding().swDispositivoDesconectado.setOnCheckedChangeListener(null);
        getBinding().swDispositivoConectado.setOnCheckedChangeListener(null);
        getBinding().swVelocidadMotor.setOnCheckedChangeListener(null);
        getBinding().swTemperatura.setOnCheckedChangeListener(null);
        getBinding().swGrua.setOnCheckedChangeListener(null);
        getBinding().swEmisiones.setOnCheckedChangeListener(null);
        // Voice comes from local preferences; every other switch comes from the server response.
        getBinding().swVoz.setChecked(ApplicationPreferences.getInstance().getVoiceNotesActivated());
        getBinding().swImpacto.setChecked(alerts.getColision());
        getBinding().swMovimiento.setChecked(alerts.getMovimiento());
        getBinding().swDispositivoDesconectado.setChecked(alerts.getDispositivoDesconectado());
        getBinding().swDispositivoConectado.setChecked(alerts.getDispositivoConectado());
        getBinding().swVelocidadMotor.setChecked(alerts.getRevolucionesMotor());
        getBinding().swExcesoVelocidad.setChecked(alerts.getExcesoVelocidad());
        // The label is formatted with the limit currently stored on the server, so it updates
        // after `requestSetLimitSpeed` reloads.
        getBinding().swExcesoVelocidad.setText(getString(R.string.alerta_exceso_velocidad, alerts.getLimiteVelocidad()));
        getBinding().swTemperatura.setChecked(alerts.getTemperaturaMotor());
        getBinding().swGrua.setChecked(alerts.getMovimientoRemolcado());
        getBinding().swEmisiones.setChecked(alerts.getEmisiones());
        // Listeners are attached only after the switches are set, so a fill-in sends no
        // requests.
        setUpSwitchListeners();
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            // While loading, the list is dimmed and a progress view is shown; the switches
            // themselves are left as they are.
            getBinding().llAlertas.setAlpha(0.5f);
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        }
        else {
            getBinding().llAlertas.setAlpha(1);
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    // ----------------------------------
    // BASE
    // ----------------------------------

    @Override
    public FragmentAlertasManageBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentAlertasManageBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public ManageAlertsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ManageAlertsView getViewInterface() {
        // The fragment implements `ManageAlertsView` itself, so the presenter's view is this
        // instance.
        return this;
    }

    @Override
    public String getTopBarTitle() {
        return getString(R.string.configurar_alertas);
    }

    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }


}
