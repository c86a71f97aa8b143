/*
 * Empty view contract typing the presenter and fragment; it declares no methods.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.mi_vehiculo_existente

interface OnboardingMiVehiculoExistenteView
