/*
 * Screen that lists the user's alerts and lets them delete one or all, open safe zones, or
 * configure alerts for the main vehicle. Clicks and adapter callbacks go to AlertasHomePresenter,
 * which calls the interactor and reports back through the AlertasHomeView methods implemented
 * here. The list is fetched when the fragment's transition animation ends, and again after each
 * successful delete. While a request runs, the list is dimmed and a progress overlay is shown
 * until results or an error arrive.
 */
package com.ixvoza.carconnect.component.home.fragments.alertas.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.HomeActivity;
import com.ixvoza.carconnect.component.home.fragments.alertas.adapter.MyAlertsAdapter;
import com.ixvoza.carconnect.data.model.Alert;
import com.ixvoza.carconnect.databinding.FragmentAlertasHomeBinding;
import com.ixvoza.carconnect.ws.response.ResponseGetMyAlerts;

public class AlertasHomeFragment extends BaseFragment<AlertasHomeView, AlertasHomePresenter, FragmentAlertasHomeBinding> implements AlertasHomeView, MyAlertsAdapter.AdapterListener {

    /**
     * Created with the fragment and handed to BaseFragment through getPresenter; the presenter
     * holds this fragment as its view.
     */
    private final AlertasHomePresenter presenter = new AlertasHomePresenter(this, new AlertasHomeInteractor());

    public AlertasHomeFragment() { }

    public static AlertasHomeFragment newInstance() {
        return new AlertasHomeFragment();
    }

    /*************************************************
     * FRAGMENT LIFECYCLE
     *************************************************/

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Safe zones navigate directly. Configuring goes through the presenter because it must
        // first look up the main vehicle id, and delete-all is a server request.
        getBinding().btnZonasSeguras.setOnClickListener((v) -> onZonasComunesClicked());
        getBinding().btnConfigurarAlertas.setOnClickListener((v) -> presenter.onConfigurarAlertasClicked());
        getBinding().btnEliminarTodas.setOnClickListener((v) -> onEliminarTodasClicked());
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // nextAnim is the animation resource chosen by the fragment transaction; the listener is
        // attached to it so the alert list is loaded only once the transition has played.
        Animation anim = AnimationUtils.loadAnimation(getLifecycleActivity(), nextAnim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { }
            @Override public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Skips the request when the fragment is not visible at the end of the animation,
                // so a finished transition away from this screen does not fetch alerts.
                if (isVisible()) {
                    presenter.requestGetMyAlerts();
                }
            }
        });
        return anim;
    }

    /*************************************************
     * CLICK LISTENERS
     *************************************************/

    private void onZonasComunesClicked() {
        getListener().goToZonasSeguras();
    }

    @Override
    public void goToManageAlerts(int vehicleId) {
        // Reached from the presenter once the main vehicle id is known.
        getListener().goToManageAlerts(vehicleId);
    }

    private void onEliminarTodasClicked() {
        presenter.requestDeleteAllAlerts();
    }

    @Override
    public void onClickDeleteAlert(Alert alert) {
        // Deletes by the alert's id; the presenter reloads the list on success.
        presenter.requestDeleteMyAlert(alert.getId());
    }

    @Override
    public void loadAlerts(ResponseGetMyAlerts responseGetAlerts) {
        // An empty list shows the no-alerts text in place of the RecyclerView. Otherwise a new
        // layout manager and adapter are built on every load, replacing the previous list.
        if (responseGetAlerts.getAlerts().size() == 0) {
            getBinding().tvNoAlerts.setVisibility(View.VISIBLE);
            getBinding().rvAlertas.setVisibility(View.GONE);
        } else {
            getBinding().tvNoAlerts.setVisibility(View.GONE);
            getBinding().rvAlertas.setVisibility(View.VISIBLE);
            getBinding().rvAlertas.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
            MyAlertsAdapter adapter = new MyAlertsAdapter(getContext(), responseGetAlerts.getAlerts(), this);
            getBinding().rvAlertas.setAdapter(adapter);
            // Restores full opacity in case showLoading(true) dimmed the list.
            getBinding().rvAlertas.setAlpha(1.0f);
        }
    }

    /*************************************************
     * VIEW
     *************************************************/

    @Override
    public void showLoading(boolean show) {
        if (show) {
            // Half alpha marks the shown list as stale while a request runs.
            getBinding().rvAlertas.setAlpha(0.5f);
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().rvAlertas.setAlpha(1.0f);
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // The fragment must be attached to a HomeActivity: requireActivity throws when the
        // fragment is detached, and the cast fails for any other host.
        HomeActivity parent = (HomeActivity) requireActivity();
        parent.showErrorDialog(errorMessage);
    }

    @Override
    public void showErrorMessage(int errorResourceMessage) {
        // Resolves the string resource and reuses the text overload.
        showErrorMessage(getString(errorResourceMessage));
    }

    /*************************************************
     * TO VIEW CONTRACT
     *************************************************/

    @Override
    public FragmentAlertasHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentAlertasHomeBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public AlertasHomePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTopBarTitle() {
        return getString(R.string.alertas);
    }

    @Override
    public AlertasHomeView getViewInterface() {
        return this;
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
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
    public void onClickAlertDetail(Alert alert) {
    }
}
