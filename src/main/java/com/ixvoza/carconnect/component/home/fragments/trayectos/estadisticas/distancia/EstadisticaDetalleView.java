/*
 * Empty view contract that the statistics detail fragments implement and hand to their presenter.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia;

public interface EstadisticaDetalleView {
}
