/*
 * An onboarding page that shows fixed content and hands all navigation to the fragment listener.
 * After the view is created it colors the trayectos label of the embedded bottom menu and wires
 * two buttons: next asks the listener for the following onboarding page, and skip asks it to close
 * the onboarding. The presenter holds no logic, and the fragment hides the back button, top bar
 * and bottom bar.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.trayectos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.inicio.OnboardingView;
import com.ixvoza.carconnect.databinding.FragmentOnboardingTrayectosBinding;

import java.util.Objects;

public class OnboardingTrayectosFragment extends BaseFragment<OnboardingView, OnboardingTrayectosPresenter, FragmentOnboardingTrayectosBinding> implements OnboardingView {

    /**
     * Built with the fragment, so the presenter exists before any lifecycle callback runs.
     */
    private final OnboardingTrayectosPresenter presenter = new OnboardingTrayectosPresenter(this, new OnboardingTrayectosInteractor());

    public OnboardingTrayectosFragment() {
        super();
    }

    public static OnboardingTrayectosFragment newInstance() {
        return new OnboardingTrayectosFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Colors only this step's label in the included bottom menu with the primary color, so it
        // stands out from the others.
        getBinding().bottomMenu.tvTrayectos.setTextColor(getResources().getColor(R.color.colorPrimary));
        getBinding().btnNext.setOnClickListener(v -> onNextClick());
        getBinding().tvSkipOnboarding.setOnClickListener(v -> onSkipClick());
    }

    private void onNextClick() {
        // Throws a NullPointerException if no listener is attached when the tap arrives, instead
        // of ignoring the tap.
        Objects.requireNonNull(getListener()).goToOnboarding3();
    }

    private void onSkipClick(){
        Objects.requireNonNull(getListener()).closeOnboarding();
    }

    @Override
    public FragmentOnboardingTrayectosBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentOnboardingTrayectosBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public OnboardingTrayectosPresenter getPresenter() {
        return presenter;
    }

    @Override
    public OnboardingView getViewInterface() {
        return this;
    }

    /**
     * All three bars stay hidden so the onboarding fills the screen.
     */
    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return false;
    }

    @Override
    public boolean shouldShowTopBar() {
        return false;
    }
}
