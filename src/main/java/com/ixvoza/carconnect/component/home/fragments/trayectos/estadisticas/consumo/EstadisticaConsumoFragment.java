/*
 * Shows the full list of per-travel consumption figures from a stats response handed in as an
 * argument. newInstance stores the response in the arguments bundle under "stats", and
 * onViewCreated reads it back into a field. Only after the enter animation ends does the fragment
 * fill its RecyclerView with an adapter that lists every travel. It also gives the base class its
 * binding, presenter, view interface, top bar title and display flags.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.consumo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.adapters.StatsConsumoAdapter;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia.EstadisticaDetalleView;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia.EstadisticaDistanciaInteractor;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia.EstadisticaDistanciaPresenter;
import com.ixvoza.carconnect.databinding.FragmentEstadisticaConsumoBinding;
import com.ixvoza.carconnect.ws.response.ResponseGetStats;

import java.util.Objects;

public class EstadisticaConsumoFragment extends BaseFragment<EstadisticaDetalleView, EstadisticaDistanciaPresenter, FragmentEstadisticaConsumoBinding> implements EstadisticaDetalleView {

    private ResponseGetStats mConsumeStats;
    /**
     * Built with the fragment itself, taking this as its view and a new interactor. getPresenter
     * returns this same instance every time.
     */
    private final EstadisticaDistanciaPresenter presenter = new EstadisticaDistanciaPresenter(this, new EstadisticaDistanciaInteractor());

    public static EstadisticaConsumoFragment newInstance(ResponseGetStats timeStats) {
        EstadisticaConsumoFragment fragment = new EstadisticaConsumoFragment();
        Bundle arguments = new Bundle();
        // The key must match the one read back in onViewCreated.
        arguments.putSerializable("stats", timeStats);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Each of the three display queries answers true.
     */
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
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        // getArguments is wrapped in requireNonNull, so a fragment created without newInstance
        // fails here with NullPointerException. The field must be set before the enter animation
        // ends, because the animation listener passes it to showDrivingConsumeStats.
        mConsumeStats = (ResponseGetStats) Objects.requireNonNull(getArguments()).getSerializable("stats");
    }

    // the list is filled once the enter animation has finished
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Loads the transition's animation resource and attaches a listener to it, which delays
        // filling the list until the animation has run.
        Animation anim = AnimationUtils.loadAnimation(getLifecycleActivity(), nextAnim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If the fragment is no longer visible when the animation finishes, the list is
                // not built.
                if (isVisible()) showDrivingConsumeStats(mConsumeStats);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return anim;
    }

    public void showDrivingConsumeStats(ResponseGetStats responseDrivingConsume) {

        // Vertical and not reversed, so the adapter's newest-first order reads from top to bottom.
        getBinding().rvConsumo.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));

        // Passing true for allData lifts the adapter's three-row cap, so every travel in the
        // response is listed.
        StatsConsumoAdapter adapter = new StatsConsumoAdapter(getContext(), responseDrivingConsume, true);
        getBinding().rvConsumo.setAdapter(adapter);
    }

    @Override
    public FragmentEstadisticaConsumoBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentEstadisticaConsumoBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public EstadisticaDistanciaPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTopBarTitle() {
        return getString(R.string.estadisticas_consumo);
    }

    @Override
    public EstadisticaDetalleView getViewInterface() {
        return this;
    }
}
