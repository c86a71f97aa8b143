/*
 * Callbacks the presenter uses to update this screen and to navigate to the trip list.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.home;

public interface TrayectosHomeView {

    void showLoading(boolean show);

    void showErrorMessage(String message);

    void showErrorMessage(int message);

    void LetMeParkTokenAcquired(String letMeParkToken);

    void goToListadoViajes(int vehicleId);
}
