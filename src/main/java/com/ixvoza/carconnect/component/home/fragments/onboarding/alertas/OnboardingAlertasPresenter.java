/*
 * Runs the alerts step's next action: it shows loading, asks the interactor whether the user has a
 * main vehicle, then either forwards the answer to the view for navigation or hides loading and
 * shows the error.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.alertas;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallbackImpl;

import kotlin.Unit;

public class OnboardingAlertasPresenter extends BasePresenter<OnboardingAlertasView> {

    private final OnboardingAlertasInteractor interactor;

    public OnboardingAlertasPresenter(OnboardingAlertasView view, OnboardingAlertasInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void onSiguienteClicked() {
        // Each call to the view is guarded because getView() may be null, both now and later when
        // the answer arrives.
        if(getView() != null) {
            getView().showLoading(true);
        }

        interactor.userHasMainVehicle(new RequestCallbackImpl<>(userHasAVehicle -> {
            if(getView() != null) {
                // Loading is not switched off on success, because the view moves on to the next
                // step.
                getView().goToOnboarding4(userHasAVehicle);
            }
            return Unit.INSTANCE;
        }, error -> {
            if(getView() != null) {
                getView().showLoading(false);
                getView().showErrorMessage(error);
            }

            return Unit.INSTANCE;
        }));
    }
}
