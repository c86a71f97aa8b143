/*
 * Holds the shared DataRepository instance for the statistics detail screens and exposes no
 * operations of its own.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia;

import com.ixvoza.carconnect.data.repository.DataRepository;

public class EstadisticaDistanciaInteractor {

    private final DataRepository mRepository = DataRepository.getInstance();

}
