/*
 * Presenter for the top-menu onboarding step; it stores the view and interactor and defines no
 * actions.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.topmenu;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.component.home.fragments.onboarding.inicio.OnboardingView;

public class OnboardingTopMenuPresenter extends BasePresenter<OnboardingView> {

    private final OnboardingTopMenuInteractor interactor;

    public OnboardingTopMenuPresenter(OnboardingView view, OnboardingTopMenuInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }
}
