/*
 * Passes safe-zone requests straight to DataRepository, either fetching the sector list or
 * deleting one sector by its code, with results delivered through the given callbacks.
 */
package com.ixvoza.carconnect.component.home.fragments.zonas_seguras.list

import com.ixvoza.carconnect.data.model.Sector
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback

class ZonasSegurasInteractor(
    private val repository: DataRepository = DataRepository.getInstance()
) {

    fun getZonasSeguras(callback: RequestCallback<List<Sector>>) {
        repository.getZonasSeguras(callback)
    }

    fun deleteZonaSegura(sectorCode: String, callback: RequestCallback<Unit>) {
        repository.deleteZone(sectorCode, callback)
    }
}
