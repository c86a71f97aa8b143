/*
 * Presenter for the first onboarding step; it stores the view and interactor but defines no
 * actions of its own.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.inicio;

import com.ixvoza.carconnect.component.base.BasePresenter;

public class OnboardingInicioPresenter extends BasePresenter<OnboardingView> {

    private final OnboardingInicioInteractor interactor;

    public OnboardingInicioPresenter(OnboardingView view, OnboardingInicioInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }
}
