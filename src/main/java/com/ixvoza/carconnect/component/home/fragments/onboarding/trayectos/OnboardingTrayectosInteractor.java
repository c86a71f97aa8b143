/*
 * Keeps a reference to the shared DataRepository instance and exposes no methods.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.trayectos;

import com.ixvoza.carconnect.data.repository.DataRepository;

public class OnboardingTrayectosInteractor {

    private final DataRepository mRepository = DataRepository.getInstance();

}
