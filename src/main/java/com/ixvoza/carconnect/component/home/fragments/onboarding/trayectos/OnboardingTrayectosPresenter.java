/*
 * Presenter for the onboarding trayectos page: it passes the view to BasePresenter and keeps its
 * interactor, but defines no requests.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.trayectos;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.component.home.fragments.onboarding.inicio.OnboardingView;

public class OnboardingTrayectosPresenter extends BasePresenter<OnboardingView> {

    private final OnboardingTrayectosInteractor interactor;

    public OnboardingTrayectosPresenter(OnboardingView view, OnboardingTrayectosInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

}
