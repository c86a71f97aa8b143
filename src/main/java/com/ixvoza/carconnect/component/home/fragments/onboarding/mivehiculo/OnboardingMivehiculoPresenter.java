/*
 * Presenter for the my-vehicle onboarding step; it only stores the view and interactor, since the
 * fragment handles both buttons itself.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.mivehiculo;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.component.home.fragments.onboarding.inicio.OnboardingView;

public class OnboardingMivehiculoPresenter extends BasePresenter<OnboardingView> {

    private final OnboardingMivehiculoInteractor interactor;

    public OnboardingMivehiculoPresenter(OnboardingView view, OnboardingMivehiculoInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }
}
