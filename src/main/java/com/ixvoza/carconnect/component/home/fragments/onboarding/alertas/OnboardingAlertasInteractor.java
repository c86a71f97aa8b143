/*
 * Turns the repository's main-vehicle lookup into a yes/no answer for the presenter, passing
 * errors through untouched.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.alertas;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.RequestCallbackImpl;

import kotlin.Unit;

public class OnboardingAlertasInteractor {
    private final DataRepository mRepository = DataRepository.getInstance();

    public void userHasMainVehicle(RequestCallback<Boolean> callback) {
        mRepository.getMainVehicle(
                new RequestCallbackImpl<>(
                        vehicle -> {
                            // A null vehicle means none is set, so the callback gets false, and
                            // any non-null vehicle gives true.
                            callback.onSuccess(vehicle != null);
                            // The Kotlin-style callbacks must return Unit, hence Unit.INSTANCE.
                            return Unit.INSTANCE;
                        },
                        error -> {
                            callback.onError(error);
                            return Unit.INSTANCE;
                        }
                )
        );
    }
}
