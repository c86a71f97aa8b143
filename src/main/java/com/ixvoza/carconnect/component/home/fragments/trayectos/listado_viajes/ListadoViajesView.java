/*
 * Calls the presenter makes on the travel screen: loading state, list contents, finished deletion.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.listado_viajes;

import com.ixvoza.carconnect.data.model.Travel;

import java.util.ArrayList;

public interface ListadoViajesView {
    void loadMyTravels(ArrayList<Travel> travels);
    void showLoading(boolean show);
    void travelDeleted();
}
