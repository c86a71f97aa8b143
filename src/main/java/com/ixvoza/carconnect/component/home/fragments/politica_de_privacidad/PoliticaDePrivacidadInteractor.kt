package com.ixvoza.carconnect.component.home.fragments.politica_de_privacidad

import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback

/**
 * Uses the shared repository instance by default. Passing another DataRepository swaps the source.
 */
class PoliticaDePrivacidadInteractor(private val repository: DataRepository = DataRepository.getInstance()) {

    /**
     * Consulta el texto de la política de privacidad.
     * @param callback Parámetro donde se pasa el resultado. Puede servir tanto para manejar el resultado exitoso como el error.
     */
    fun getPoliticaDePrivacidad(callback: RequestCallback<String>) = repository.getPoliticaDePrivacidad(callback)
}
