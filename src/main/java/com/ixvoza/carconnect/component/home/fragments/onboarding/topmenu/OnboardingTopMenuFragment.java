/*
 * Shows the top-menu step of onboarding, with the home tab of the embedded bottom menu
 * highlighted. Its single next button closes onboarding through the listener, so this step ends
 * the flow. The presenter is built with this fragment as view but is not called from any button.
 * Back button, top bar and bottom bar all stay hidden.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.topmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.inicio.OnboardingView;
import com.ixvoza.carconnect.databinding.FragmentOnboardingTopMenuBinding;

import java.util.Objects;

public class OnboardingTopMenuFragment extends BaseFragment<OnboardingView, OnboardingTopMenuPresenter, FragmentOnboardingTopMenuBinding> implements OnboardingView {
    private final OnboardingTopMenuPresenter presenter = new OnboardingTopMenuPresenter(this, new OnboardingTopMenuInteractor());

    public static OnboardingTopMenuFragment newInstance() {
        return new OnboardingTopMenuFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Uses the same home highlight as the first step.
        getBinding().bottomMenu.tvHome.setTextColor(getResources().getColor(R.color.colorPrimary));
        getBinding().btnNext.setOnClickListener(v -> onNextClick());
    }

    private void onNextClick() {
        // Closing here rather than moving on makes this the final step; requireNonNull throws if
        // no listener is attached.
        Objects.requireNonNull(getListener()).closeOnboarding();
    }

    @Override
    public FragmentOnboardingTopMenuBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return FragmentOnboardingTopMenuBinding.inflate(inflater, viewGroup, attachToRoot);
    }

    @Override
    public OnboardingTopMenuPresenter getPresenter() {
        return presenter;
    }

    @Override
    public OnboardingView getViewInterface() {
        return this;
    }

    @Override
    public boolean shouldShowBackButton() {
        // All three chrome flags are false, so nothing is drawn around the step.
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
