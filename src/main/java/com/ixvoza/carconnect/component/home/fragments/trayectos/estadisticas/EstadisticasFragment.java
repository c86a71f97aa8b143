/*
 * Shows four driving statistics (distance, time, carbon footprint and consumption), each as a card
 * holding a vertical list. Loading starts only when the fragment's enter animation ends. The
 * presenter then calls the refresh methods, which keep each response and attach a new adapter.
 * Tapping a card passes the kept response to the host listener, so a tap before that response
 * arrives passes null. When no travels exist, the scroll view is hidden and a message is shown in
 * its place.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.adapters.StatsConsumoAdapter;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.adapters.StatsDistanceAdapter;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.adapters.StatsEmisionsAdapter;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.adapters.StatsTimeAdapter;
import com.ixvoza.carconnect.databinding.FragmentEstadisticasBinding;
import com.ixvoza.carconnect.ws.response.ResponseGetStats;

public class EstadisticasFragment extends BaseFragment<EstadisticasView, EstadisticasPresenter, FragmentEstadisticasBinding> implements EstadisticasView {

    /**
     * Created with the fragment itself as the view, and handed to the base class through
     * getPresenter.
     */
    private final EstadisticasPresenter presenter = new EstadisticasPresenter(this, new EstadisticasInteractor());

    /**
     * Latest response for each statistic, written by the refresh methods and read by the card
     * click handlers. Each stays null until its request succeeds.
     */
    private ResponseGetStats mStatsDrivingKm;
    private ResponseGetStats mStatsDrivingTime;
    private ResponseGetStats mStatsDrivingFootprint;
    private ResponseGetStats mStatsDrivingConsume;

    public static EstadisticasFragment newInstance() {
        return new EstadisticasFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The lambdas read the fields when a card is tapped, not when the handler is set, so a tap
        // always sends the most recent response.
        getBinding().cardStatsDistance.setOnClickListener(v -> goToDistanceStats(mStatsDrivingKm));
        getBinding().cardStatTime.setOnClickListener(v -> goToTimeStats(mStatsDrivingTime));
        getBinding().cardStatFootprint.setOnClickListener(v -> goToFootprintStats(mStatsDrivingFootprint));
        getBinding().cardStatConsume.setOnClickListener(v -> goToConsumeStats(mStatsDrivingConsume));
        // The RecyclerView's own size does not depend on its contents, so adapter changes need no
        // relayout of the list view.
        getBinding().rvDistance.setHasFixedSize(true);
        getBinding().rvTime.setHasFixedSize(true);
        getBinding().rvFootprint.setHasFixedSize(true);
        getBinding().rvConsume.setHasFixedSize(true);
    }

    private void goToDistanceStats(ResponseGetStats distanceStats) {
        getListener().goToDistanceStats(distanceStats);
    }

    private void goToTimeStats(ResponseGetStats timeStats) {
        getListener().goToTimeStats(timeStats);
    }

    private void goToFootprintStats(ResponseGetStats footprintStats) {
        getListener().goToFootprintStats(footprintStats);
    }

    private void goToConsumeStats(ResponseGetStats consumeStats) {
        getListener().goToConsumeStats(consumeStats);
    }

    @Override
    public void showNoTravels() {
        // Loading is hidden here because the presenter does not count an empty distance result as
        // finished, so its own check would never reach four in that case.
        showLoading(false);
        getBinding().scrollView.setVisibility(View.GONE);
        getBinding().tvNoTravels.setVisibility(View.VISIBLE);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The transition animation is loaded so that its end can start data loading; the fragment
        // returns it to be played.
        Animation anim = AnimationUtils.loadAnimation(getLifecycleActivity(), nextAnim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // Requests start only if the fragment is still visible when the animation ends, so
                // a fragment removed during its transition makes no requests.
                if (EstadisticasFragment.this.isVisible()) {
                    presenter.onViewCreated();
                }
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }

    @Override
    public void showLoading(boolean status) {
        if (status) {
            // While loading, the content is dimmed to half opacity under a progress overlay; false
            // restores full opacity and hides the overlay.
            getBinding().scrollView.setAlpha(0.5f);
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().scrollView.setAlpha(1.0f);
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshDrivingKms(ResponseGetStats responseDrivingKm) {
        mStatsDrivingKm = responseDrivingKm;

        // Each refresh installs a fresh layout manager and adapter, so a repeated load replaces
        // the earlier list instead of adding to it.
        getBinding().rvDistance.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));

        StatsDistanceAdapter adapter = new StatsDistanceAdapter(getContext(), responseDrivingKm, false);
        getBinding().rvDistance.setAdapter(adapter);

    }

    @Override
    public void refreshDrivingTime(ResponseGetStats responseDrivingTime) {
        mStatsDrivingTime = responseDrivingTime;

        getBinding().rvTime.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));

        StatsTimeAdapter adapter = new StatsTimeAdapter(getContext(), responseDrivingTime, false);
        getBinding().rvTime.setAdapter(adapter);

    }

    @Override
    public void refreshDrivingFootprint(ResponseGetStats responseDrivingKm) {
        mStatsDrivingFootprint = responseDrivingKm;

        getBinding().rvFootprint.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));

        StatsEmisionsAdapter adapter = new StatsEmisionsAdapter(getContext(), responseDrivingKm, false);
        getBinding().rvFootprint.setAdapter(adapter);

    }

    @Override
    public void refreshDrivingConsume(ResponseGetStats responseDrivingKm) {
        mStatsDrivingConsume = responseDrivingKm;

        getBinding().rvConsume.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));

        StatsConsumoAdapter adapter = new StatsConsumoAdapter(getContext(), responseDrivingKm, false);
        getBinding().rvConsume.setAdapter(adapter);

    }

    @Override
    public FragmentEstadisticasBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentEstadisticasBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public EstadisticasPresenter getPresenter() {
        return presenter;
    }

    /**
     * Asks for the bottom bar, the top bar with the statistics title, and a back button.
     */
    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public String getTopBarTitle() {
        return getString(R.string.estadisticas);
    }

    @Override
    public EstadisticasView getViewInterface() {
        return this;
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

}
