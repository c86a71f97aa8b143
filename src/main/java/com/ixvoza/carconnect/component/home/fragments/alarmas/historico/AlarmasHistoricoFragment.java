/*
 * Shows the pending alarms held in the locally stored main-refresh record and lets the user
 * discard them one at a time or all at once. Each resume calls refreshData, which re-subscribes to
 * the database LiveData and switches between the list and an empty message. A discard tap maps the
 * alarm type and goes to the presenter, which shows loading and calls the interactor. On success
 * the presenter calls forceRefreshMain, and the listener's refresh callback then hides the loading
 * overlay.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas.historico;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.fragments.alarmas.adapter.HistoricoAlarmsAdapter;
import com.ixvoza.carconnect.data.database.AppDatabase;
import com.ixvoza.carconnect.data.model.Alarm;
import com.ixvoza.carconnect.data.model.RefreshMain;
import com.ixvoza.carconnect.databinding.FragmentAlarmasHistoricoBinding;
import com.ixvoza.carconnect.ws.RequestCallback;

import java.util.List;

import kotlin.Unit;

public class AlarmasHistoricoFragment extends BaseFragment<AlarmasHistoricoView, AlarmasHistoricoPresenter, FragmentAlarmasHistoricoBinding> implements AlarmasHistoricoView, HistoricoAlarmsAdapter.ItemClickListener {
    public static AlarmasHistoricoFragment newInstance() {
        return new AlarmasHistoricoFragment();
    }

    /**
     * Built at field initialisation with this fragment as its view, so it exists before any
     * lifecycle callback runs.
     */
    private final AlarmasHistoricoPresenter presenter = new AlarmasHistoricoPresenter(this, new AlarmasHistoricoInteractor());
    /**
     * Filled only by the database observer in refreshData; discard-all iterates whatever list the
     * latest emission delivered.
     */
    private List<Alarm> mPendingAlarms;
    /**
     * Kept so the next refreshData can detach the observers registered on the previous LiveData.
     */
    private LiveData<RefreshMain> mRefreshData;

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        getBinding().btnEliminarTodas.setOnClickListener(v -> onClickDiscardAll());
        getBinding().rvHistoricoAlarms.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-subscribing on every resume restarts the database observation each time the screen
        // comes back into view.
        refreshData();
    }

    public void refreshData() {
        // Without this removal, each resume would add another observer, and one emission would
        // rebuild the adapter several times.
        if (mRefreshData != null) {
            mRefreshData.removeObservers(getViewLifecycleOwner());
        }
        mRefreshData = AppDatabase.getInstance(getLifecycleActivity()).refreshMainDao().loadRefreshMain();
        mRefreshData.observe(getViewLifecycleOwner(), refreshMain -> {
            // A null record leaves the views in whatever state the previous emission set.
            if (refreshMain != null) {
                mPendingAlarms = refreshMain.getPending_alarms();
                // With no pending alarms, the list and the discard-all button are hidden and only
                // the empty message shows.
                if (mPendingAlarms.isEmpty()) {
                    getBinding().rvHistoricoAlarms.setVisibility(View.GONE);
                    getBinding().tvNoAlarms.setVisibility(View.VISIBLE);
                    getBinding().btnEliminarTodas.setVisibility(View.GONE);
                } else {
                    getBinding().rvHistoricoAlarms.setVisibility(View.VISIBLE);
                    // A fresh adapter is built on each emission, with this fragment receiving the
                    // row discard clicks.
                    HistoricoAlarmsAdapter mAdapter = new HistoricoAlarmsAdapter(getContext(), mPendingAlarms, this);
                    getBinding().rvHistoricoAlarms.setAdapter(mAdapter);
                    getBinding().tvNoAlarms.setVisibility(View.GONE);
                    getBinding().btnEliminarTodas.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClickDiscardAlarm(Alarm alarmClicked) {
        // Maps the alarm type to the name the discard request expects; unknown types fall back to "moved"
        String alarmType = "moved";
        switch (alarmClicked.getAlarm_type()) {
            case "moved_alarm":
                alarmType = "moved";
                break;
            case "towing_alarm":
                alarmType = "towing";
                break;
            case "odb_off_alarm":
                alarmType = "odb_off";
                break;
            case "collision_alarm":
                alarmType = "collision";
                break;
        }
        // For example, "towing_alarm" becomes "towing" and is sent with the alarm's IMEI.
        getPresenter().requestDiscardAlarm(alarmClicked.getImei(), alarmType);
    }

    @Override
    public void forceRefreshMain() {
        // Loading is hidden on both outcomes, so a failed refresh does not leave the overlay
        // stuck.
        getListener().forceRefreshMain(new RequestCallback<Unit>() {
            @Override
            public void onSuccess(Unit response) {
                showLoading(false);
            }

            @Override
            public void onError(String message) {
                showLoading(false);
            }
        });
    }

    /**
     * Each alarm is a separate request: three pending alarms give three discard calls, three
     * showLoading(true) calls and, for each one that succeeds, its own forceRefreshMain.
     */
    public void onClickDiscardAll() {
        if (!mPendingAlarms.isEmpty()) {
            for (Alarm alarm : mPendingAlarms) {
                onClickDiscardAlarm(alarm);
            }
        }
    }


    @Override
    public void showLoading(boolean show) {
        // While loading, the list is dimmed to half opacity under the visible progress overlay;
        // hiding restores full opacity.
        if (show) {
            getBinding().rvHistoricoAlarms.setAlpha(0.5f);
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().rvHistoricoAlarms.setAlpha(1f);
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public FragmentAlarmasHistoricoBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentAlarmasHistoricoBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public AlarmasHistoricoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTopBarTitle() {
        return getString(R.string.alarmas);
    }

    @Override
    public AlarmasHistoricoView getViewInterface() {
        return this;
    }
}
