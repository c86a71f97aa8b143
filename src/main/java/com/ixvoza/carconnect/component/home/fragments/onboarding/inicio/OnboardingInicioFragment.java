/*
 * Shows the first onboarding step with the home tab of the embedded bottom menu highlighted. Next
 * asks the listener for step two and skip closes onboarding. Both buttons go straight to the
 * listener, so the presenter and interactor take no part in any action here. The screen hides its
 * back button, top bar and bottom bar.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.inicio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.databinding.FragmentOnboardingInicioBinding;

import java.util.Objects;

public class OnboardingInicioFragment extends BaseFragment<OnboardingView, OnboardingInicioPresenter, FragmentOnboardingInicioBinding> implements OnboardingView {

    private final OnboardingInicioPresenter presenter = new OnboardingInicioPresenter(this, new OnboardingInicioInteractor());

    public static OnboardingInicioFragment newInstance() {
        return new OnboardingInicioFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Colours the home entry to mark which section this step describes.
        getBinding().bottomMenu.tvHome.setTextColor(getResources().getColor(R.color.colorPrimary));
        getBinding().btnNext.setOnClickListener(v -> onNextClick());
        getBinding().tvSkipOnboarding.setOnClickListener(v -> onSkipClick());
    }


    private void onNextClick() {
        // requireNonNull makes a missing listener fail at once with NullPointerException.
        Objects.requireNonNull(getListener()).goToOnboarding2();
    }

    private void onSkipClick() {
        // Skipping ends onboarding from the first step without visiting the later ones.
        Objects.requireNonNull(getListener()).closeOnboarding();
    }

    @Override
    public FragmentOnboardingInicioBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup, boolean b) {
        return FragmentOnboardingInicioBinding.inflate(inflater, viewGroup, b);
    }

    @Override
    public OnboardingInicioPresenter getPresenter() {
        return presenter;
    }

    @Override
    public OnboardingView getViewInterface() {
        return this;
    }

    @Override
    public boolean shouldShowBackButton() {
        // All three chrome flags are false, keeping onboarding full-screen.
        return false;
    }

    @Override
    public boolean shouldShowTopBar() {
        return false;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return false;
    }
}
