/*
 * Shows the alerts step of onboarding, with the alerts tab in the embedded bottom menu drawn in
 * the primary colour. The next button goes through the presenter, which asks the repository
 * whether a main vehicle exists and then calls goToOnboarding4 back with that answer. Skip
 * bypasses the presenter and closes onboarding through the listener. The presenter is built in a
 * field initializer with this fragment as its view, so it exists before any lifecycle callback
 * runs.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.alertas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.databinding.FragmentOnboardingAlertasBinding;

import java.util.Objects;

public class OnboardingAlertasFragment extends BaseFragment<OnboardingAlertasView, OnboardingAlertasPresenter, FragmentOnboardingAlertasBinding> implements OnboardingAlertasView {
    private final OnboardingAlertasPresenter presenter = new OnboardingAlertasPresenter(this, new OnboardingAlertasInteractor());

    public static OnboardingAlertasFragment newInstance() {
        return new OnboardingAlertasFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().bottomMenu.tvAlertas.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Loading is turned on by the presenter here and turned off only on error, since success
        // navigates away.
        getBinding().btnNext.setOnClickListener(v -> presenter.onSiguienteClicked());
        getBinding().tvSkipOnboarding.setOnClickListener(v -> onSkipClick());
    }

    private void onSkipClick() {
        // requireNonNull throws NullPointerException when no listener is attached instead of
        // failing silently.
        Objects.requireNonNull(getListener()).closeOnboarding();
    }

    @Override
    public void showLoading(boolean show) {
        // The progress overlay is removed from layout with GONE rather than hidden, so it takes no
        // space.
        getBinding().progress.getRoot().setVisibility(show? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMessage(String msg) {
        showMessage("Error", msg);
    }

    @Override
    public void goToOnboarding4(boolean userHasAVehicle) {
        // The flag from the presenter is forwarded unchanged to the listener.
        getListener().goToOnboarding4(userHasAVehicle);
    }

    @Override
    public FragmentOnboardingAlertasBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup, boolean b) {
        return FragmentOnboardingAlertasBinding.inflate(inflater, viewGroup, b);
    }

    @Override
    public OnboardingAlertasPresenter getPresenter() {
        return presenter;
    }

    @Override
    public OnboardingAlertasView getViewInterface() {
        return this;
    }

    @Override
    public boolean shouldShowBackButton() {
        // All three chrome flags are false, so this step shows no back button, top bar or bottom
        // bar.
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
