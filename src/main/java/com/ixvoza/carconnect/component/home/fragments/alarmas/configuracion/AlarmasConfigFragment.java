/*
 * Screen for arming and disarming vehicle alarms. On each resume it logs the screen and asks the
 * presenter for the statuses. The presenter answers by having this fragment build a fresh row
 * adapter and set a master switch, which is on only when every vehicle has all four alarms armed.
 * Toggling a row switch or the master switch goes back through the presenter, which calls the
 * repository and reloads on success. While a request runs, the list and card are dimmed and the
 * master switch is disabled.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas.configuracion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.fragments.alarmas.adapter.ConfigAlarmsAdapter;
import com.ixvoza.carconnect.data.model.AlarmStatus;
import com.ixvoza.carconnect.databinding.FragmentAlarmasConfigBinding;

import java.util.ArrayList;

public class AlarmasConfigFragment extends BaseFragment<AlarmasConfigView
        , AlarmasConfigPresenter
        , FragmentAlarmasConfigBinding>
        implements AlarmasConfigView, ConfigAlarmsAdapter.ItemClickListener {

    private final AlarmasConfigPresenter presenter = new AlarmasConfigPresenter(this, new AlarmasConfigInteractor());

    public static AlarmasConfigFragment newInstance() {
        return new AlarmasConfigFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Only the layout manager is set here; the adapter arrives once the presenter delivers
        // statuses.
        getBinding().rvStatusAlarms.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onLogScreen("config_alarms");
        // Reloading on every resume shows the current statuses each time the screen returns to the
        // foreground.
        getPresenter().requestGetAlarms();
    }

    //AlarmasConfigView
    @Override
    public void showAlarmsStatus(ArrayList<AlarmStatus> clAlarmsStatuses) {

        // A new adapter is built for each response instead of updating the old one, so every row
        // is bound from scratch.
        ConfigAlarmsAdapter adapter = new ConfigAlarmsAdapter(getContext(), clAlarmsStatuses, this);
        getBinding().rvStatusAlarms.setAdapter(adapter);

    }

    @Override
    public void checkAllAlarmsArmed(ArrayList<AlarmStatus> clAlarmsStatuses) {
        // The listener is removed before setChecked so that restoring the computed state does not
        // fire an arm-all or disarm-all request.
        getBinding().switchArmAll.setOnCheckedChangeListener(null);
        // The flag starts true, so an empty list also turns the master switch on. The first
        // vehicle missing any armed flag sets it to false and stops the scan; for example, two
        // vehicles where the second has towing disarmed leave the switch off.
        boolean checkAll = true;
        for (AlarmStatus clAlarmStatus : clAlarmsStatuses) {
            if (!(clAlarmStatus.isArmed_collision_alarm() && clAlarmStatus.isArmed_moved_alarm() && clAlarmStatus.isArmed_towing_alarm() && clAlarmStatus.isArmed_odb_off_alarm())) {
                checkAll = false;
                break;
            }
        }
        getBinding().switchArmAll.setChecked(checkAll);
        getBinding().switchArmAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                getPresenter().requestArmAllAlarms();
            } else {
                getPresenter().requestDisarmAllAlarms();
            }
        });
    }

    //BaseFragmentView
    @Override
    public AlarmasConfigPresenter getPresenter() {
        return presenter;
    }

    @Override
    public FragmentAlarmasConfigBinding getViewBinding(LayoutInflater inflater
            , ViewGroup container
            , boolean attachToRoot) {
        return FragmentAlarmasConfigBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void showLoading(boolean flag) {
        if (flag) {
            // Half opacity marks the busy state, and only the master switch is disabled here.
            getBinding().rvStatusAlarms.setAlpha(0.5f);
            getBinding().cardConfig.setAlpha(0.5f);
            getBinding().switchArmAll.setEnabled(false);
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().rvStatusAlarms.setAlpha(1f);
            getBinding().cardConfig.setAlpha(1f);
            getBinding().switchArmAll.setEnabled(true);
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public AlarmasConfigView getViewInterface() {
        return this;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return false;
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
    public String getTopBarTitle() {
        return getString(R.string.alarmas);
    }

    //ConfigAlarmsAdapter.ItemClickListener
    @Override
    public void onClickAlarmStatus(String imei, String alarm, boolean newStatus) {
        // Forwards a row switch change straight to the presenter, which shows loading and reloads
        // on success.
        getPresenter().requestSetAlarm(imei, alarm, newStatus);
    }
}
