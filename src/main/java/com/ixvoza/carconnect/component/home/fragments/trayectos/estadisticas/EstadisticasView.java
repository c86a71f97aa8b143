/*
 * Calls the presenter makes on its screen: toggling loading, showing the no-travels message, and
 * handing over each of the four statistics responses for display.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas;

import com.ixvoza.carconnect.ws.response.ResponseGetStats;

public interface EstadisticasView {

    void showNoTravels();

    void showLoading(boolean status);

    void refreshDrivingKms(ResponseGetStats responseDrivingKm);

    void refreshDrivingTime(ResponseGetStats responseDrivingTime);

    void refreshDrivingFootprint(ResponseGetStats responseDrivingFootprint);

    void refreshDrivingConsume(ResponseGetStats responseDrivingConsume);
}
