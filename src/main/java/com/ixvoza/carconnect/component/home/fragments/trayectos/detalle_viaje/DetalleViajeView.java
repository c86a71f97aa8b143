/*
 * Callbacks the detail presenter uses to draw a travel's route and to toggle its loading state.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.detalle_viaje;

import com.ixvoza.carconnect.data.model.TravelCoordinates;

import java.util.List;

public interface DetalleViajeView {

    void showVehicleWay(List<TravelCoordinates> response);
    void showLoading(boolean visible);
}
