/*
 * Presenter used by the distance, duration and emissions fragments; it passes the view up to
 * BasePresenter and keeps the interactor plus a statsLoaded counter starting at zero.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia;

import com.ixvoza.carconnect.component.base.BasePresenter;

public class EstadisticaDistanciaPresenter extends BasePresenter<EstadisticaDetalleView> {

    private final EstadisticaDistanciaInteractor interactor;
    private int statsLoaded = 0;

    public EstadisticaDistanciaPresenter(EstadisticaDetalleView view, EstadisticaDistanciaInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

}
