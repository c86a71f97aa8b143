/*
 * Marker view interface with no methods, shared by several onboarding fragments.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.inicio;

public interface OnboardingView {
}
