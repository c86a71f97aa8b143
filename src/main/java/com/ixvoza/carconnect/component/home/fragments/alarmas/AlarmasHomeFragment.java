/*
 * Hosts the alarms screen as a tabbed pager; a factory stores the starting tab in the fragment
 * arguments, and once the view exists that index selects the pager page after the tabs are bound.
 * Each resume logs a screen view through the presenter, which passes it to the interactor and on
 * to the shared repository. The remaining overrides tell the base fragment how to inflate its
 * binding and how to set up the bars: top bar with back button and title, no bottom bar.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.fragments.alarmas.adapter.AlarmsPagerAdapter;
import com.ixvoza.carconnect.databinding.FragmentAlarmasHomeBinding;

import java.util.Objects;

public class AlarmasHomeFragment extends BaseFragment<AlarmasHomeView
        , AlarmasHomePresenter
        , FragmentAlarmasHomeBinding>
        implements AlarmasHomeView{

    /**
     * Built along with the fragment, so the presenter exists before any lifecycle callback and
     * holds this fragment as its view.
     */
    private final AlarmasHomePresenter presenter = new AlarmasHomePresenter(this, new AlarmasHomeInteractor());

    /**
     * Instances must come from this factory, because onViewCreated reads "initPos" through
     * requireNonNull; a fragment made with the plain constructor has no arguments and fails there
     * with a NullPointerException.
     */
    public static AlarmasHomeFragment newInstance(int initPos) {
        AlarmasHomeFragment f = new AlarmasHomeFragment();
        Bundle b = new Bundle();
        b.putInt("initPos", initPos);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        int initPos = Objects.requireNonNull(getArguments()).getInt("initPos");

        /*Configuración del viewpager*/
        AlarmsPagerAdapter adapter = new AlarmsPagerAdapter(getContext(), getChildFragmentManager());
        ViewPager viewPager = getBinding().viewPager;
        viewPager.setAdapter(adapter);
        // The tabs are linked after the adapter is set so they can take their titles from it, and
        // the current item is chosen last so the selected tab follows it.
        getBinding().tabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(initPos);

    }

    @Override
    public void onResume() {
        presenter.onLogScreen("my_alarms");
        super.onResume();
    }

    //BaseFragmentView
    @Override
    public AlarmasHomePresenter getPresenter() {
        return presenter;
    }

    @Override
    public FragmentAlarmasHomeBinding getViewBinding(LayoutInflater inflater
            , ViewGroup container
            , boolean attachToRoot) {
        return FragmentAlarmasHomeBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void showLoading(boolean flag) {
    }

    @Override
    public AlarmasHomeView getViewInterface() {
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
}
