/*
 * Presenter bound to OnboardingMiVehiculoExistenteView that adds no members beyond what
 * BasePresenter provides.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.mi_vehiculo_existente

import com.ixvoza.carconnect.component.base.BasePresenter

class OnboardingMiVehiculoExistentePresenter(view: OnboardingMiVehiculoExistenteView) : BasePresenter<OnboardingMiVehiculoExistenteView>(view)
