/*
 * Displays distance statistics as a vertical list inside a BaseFragment screen. newInstance puts
 * the ResponseGetStats into the arguments Bundle under "stats". onViewCreated copies it into
 * mDistanceStats, and the listener attached in onCreateAnimation fills the RecyclerView with a
 * StatsDistanceAdapter when the transition animation ends. The presenter is created with the
 * fragment itself as its view and returned through getPresenter. The remaining overrides give
 * BaseFragment the binding, the title and which bars to show.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.adapters.StatsDistanceAdapter;
import com.ixvoza.carconnect.databinding.FragmentEstadisticaDistanciaBinding;
import com.ixvoza.carconnect.ws.response.ResponseGetStats;

import java.util.Objects;

public class EstadisticaDistanciaFragment extends BaseFragment<EstadisticaDetalleView, EstadisticaDistanciaPresenter, FragmentEstadisticaDistanciaBinding> implements EstadisticaDetalleView {

    /**
     * Null until onViewCreated runs; the animation callback reads it, so the list relies on
     * onViewCreated having run first.
     */
    private ResponseGetStats mDistanceStats;

    public static EstadisticaDistanciaFragment newInstance(ResponseGetStats stats) {
        EstadisticaDistanciaFragment fragment = new EstadisticaDistanciaFragment();
        Bundle args = new Bundle();
        // The stats object must be Serializable to fit in the Bundle; keeping it in the arguments
        // lets Android restore it when it recreates the fragment.
        args.putSerializable("stats", stats);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireNonNull makes a fragment created without arguments, rather than through
        // newInstance, fail here with a NullPointerException.
        mDistanceStats = (ResponseGetStats)Objects.requireNonNull(getArguments()).getSerializable("stats");
    }

    // The list is filled once the enter animation has finished
    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The enter flag is not checked, so this listener is attached for entering and exiting
        // transitions alike.
        Animation anim = AnimationUtils.loadAnimation(getLifecycleActivity(), nextAnim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Skips touching the binding once the fragment is no longer visible, for example
                // after it was hidden or removed during the animation.
                if (isVisible()) {
                    showDrivingKmsStats(mDistanceStats);
                }
            }
        });
        return anim;
    }

    /**
     * Each call builds a new layout manager and adapter, replacing whatever list was shown before.
     */
    public void showDrivingKmsStats(ResponseGetStats response) {
        getBinding().rvDistance.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        StatsDistanceAdapter adapterStats = new StatsDistanceAdapter(getContext(), response, true);
        getBinding().rvDistance.setAdapter(adapterStats);
    }

    /**
     * Built once per fragment instance with this fragment as the view, so getPresenter always
     * returns the same object.
     */
    private final EstadisticaDistanciaPresenter presenter = new EstadisticaDistanciaPresenter(this, new EstadisticaDistanciaInteractor());

    @Override
    public FragmentEstadisticaDistanciaBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentEstadisticaDistanciaBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public EstadisticaDistanciaPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTopBarTitle() {
        return getString(R.string.estadisticas_distancias);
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
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public EstadisticaDetalleView getViewInterface() { return this; }
}
