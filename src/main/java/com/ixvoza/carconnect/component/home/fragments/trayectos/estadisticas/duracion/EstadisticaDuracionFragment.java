/*
 * Displays driving duration statistics as a vertical list inside a BaseFragment screen. It reuses
 * the view contract, presenter and interactor types from the distance package. newInstance stores
 * the ResponseGetStats in the arguments under "stats", and onViewCreated reads it back into
 * mTimeStats. When the transition animation set up in onCreateAnimation ends, showDrivingTimeStats
 * binds a StatsTimeAdapter to the layout's rvDistance list. The other overrides supply
 * BaseFragment with the binding, the presenter, the title and the bar settings.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.duracion;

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
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.adapters.StatsTimeAdapter;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia.EstadisticaDetalleView;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia.EstadisticaDistanciaInteractor;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia.EstadisticaDistanciaPresenter;
import com.ixvoza.carconnect.databinding.FragmentEstadisticaDuracionBinding;
import com.ixvoza.carconnect.ws.response.ResponseGetStats;

import java.util.Objects;

public class EstadisticaDuracionFragment extends BaseFragment<EstadisticaDetalleView, EstadisticaDistanciaPresenter, FragmentEstadisticaDuracionBinding> implements EstadisticaDetalleView {

    /**
     * Stays null until onViewCreated; the animation-end callback passes it to the adapter, so it
     * must be set by then.
     */
    private ResponseGetStats mTimeStats;

    public static EstadisticaDuracionFragment newInstance(ResponseGetStats stats) {
        EstadisticaDuracionFragment fragment = new EstadisticaDuracionFragment();
        Bundle args = new Bundle();
        // Putting the stats in the arguments Bundle, which requires them to be Serializable, lets
        // Android restore them when it recreates the fragment.
        args.putSerializable("stats", stats);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws a NullPointerException when the fragment was created without arguments instead of
        // through newInstance.
        mTimeStats = (ResponseGetStats)Objects.requireNonNull(getArguments()).getSerializable("stats");
    }

    // The list is filled once the enter animation has finished
    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // nextAnim is the animation resource chosen by the transaction; the listener is attached
        // regardless of the enter flag.
        Animation anim = AnimationUtils.loadAnimation(getLifecycleActivity(), nextAnim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only fills the list while the fragment is still shown, so an animation ending
                // after the fragment was hidden or removed leaves the binding alone.
                if (isVisible()) {
                    showDrivingTimeStats(mTimeStats);
                }
            }
        });
        return anim;
    }

    /**
     * The duration layout's list view is named rvDistance in its binding; each call replaces its
     * layout manager and adapter.
     */
    public void showDrivingTimeStats(ResponseGetStats response) {
        getBinding().rvDistance.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        StatsTimeAdapter adapterStats = new StatsTimeAdapter(getContext(), response, true);
        getBinding().rvDistance.setAdapter(adapterStats);
    }

    /**
     * One presenter per fragment instance, created with this fragment as the view and returned by
     * getPresenter.
     */
    private final EstadisticaDistanciaPresenter presenter = new EstadisticaDistanciaPresenter(this, new EstadisticaDistanciaInteractor());

    @Override
    public FragmentEstadisticaDuracionBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // attachToRoot is forwarded unchanged from BaseFragment.
        return FragmentEstadisticaDuracionBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public EstadisticaDistanciaPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTopBarTitle() {
        // getString needs the fragment to be attached to a context when the title is requested.
        return getString(R.string.estadisticas_duracion);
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
