/*
 * Displays CO2 emission statistics as a vertical list inside a BaseFragment screen, sharing the
 * view contract, presenter and interactor types of the distance package. newInstance places the
 * ResponseGetStats in the arguments under "stats", and onViewCreated restores it into
 * mEmisionsStats. The listener added in onCreateAnimation waits for the transition animation to
 * end, then showDrivingFootprintStats attaches a StatsEmisionsAdapter to rvEmisions. The remaining
 * overrides give BaseFragment the binding, the presenter, the screen title and the top bar, bottom
 * bar and back button flags.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.emisiones;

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
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.adapters.StatsEmisionsAdapter;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia.EstadisticaDetalleView;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia.EstadisticaDistanciaInteractor;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia.EstadisticaDistanciaPresenter;
import com.ixvoza.carconnect.databinding.FragmentEstadisticaEmisionesBinding;
import com.ixvoza.carconnect.ws.response.ResponseGetStats;

import java.util.Objects;

public class EstadisticaEmisionesFragment extends BaseFragment<EstadisticaDetalleView, EstadisticaDistanciaPresenter, FragmentEstadisticaEmisionesBinding> implements EstadisticaDetalleView {

    /**
     * Null until onViewCreated runs; the animation-end callback hands it to the adapter, so it
     * must be set before then.
     */
    private ResponseGetStats mEmisionsStats;

    public static EstadisticaEmisionesFragment newInstance(ResponseGetStats stats) {
        EstadisticaEmisionesFragment fragment = new EstadisticaEmisionesFragment();
        Bundle args = new Bundle();
        // Serializable stats stored as arguments survive the fragment being recreated by Android,
        // unlike a plain field.
        args.putSerializable("stats", stats);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A fragment built without arguments, rather than through newInstance, fails here with a
        // NullPointerException from requireNonNull.
        mEmisionsStats = (ResponseGetStats)Objects.requireNonNull(getArguments()).getSerializable("stats");
    }

    // The list is filled once the enter animation has finished
    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Loads the animation resource chosen by the transaction; the enter flag is ignored, so
        // exit transitions get the same listener.
        Animation anim = AnimationUtils.loadAnimation(getLifecycleActivity(), nextAnim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Guards against filling the list after the fragment was hidden or removed while
                // the animation was still running.
                if (isVisible()) {
                    showDrivingFootprintStats(mEmisionsStats);
                }
            }
        });
        return anim;
    }

    /**
     * A fresh vertical layout manager and adapter are created on every call, replacing any list
     * already bound.
     */
    public void showDrivingFootprintStats(ResponseGetStats response) {
        getBinding().rvEmisions.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        StatsEmisionsAdapter adapterStats = new StatsEmisionsAdapter(getContext(), response, true);
        getBinding().rvEmisions.setAdapter(adapterStats);
    }

    /**
     * Created once per fragment instance with this fragment as its view, so getPresenter returns
     * the same object each time.
     */
    private final EstadisticaDistanciaPresenter presenter = new EstadisticaDistanciaPresenter(this, new EstadisticaDistanciaInteractor());

    @Override
    public FragmentEstadisticaEmisionesBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Inflates the emissions layout, forwarding attachToRoot unchanged.
        return FragmentEstadisticaEmisionesBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public EstadisticaDistanciaPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTopBarTitle() {
        // Resolving the title through getString requires the fragment to be attached to a context.
        return getString(R.string.estadisticas_emisiones);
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
