/*
 * Holds the instance returned by DataRepository.getInstance(), taken when the interactor is built.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.mivehiculo;

import com.ixvoza.carconnect.data.repository.DataRepository;

public class OnboardingMivehiculoInteractor {
    private final DataRepository mRepository = DataRepository.getInstance();
}
