/*
 * Thin pass-through to a DataRepository, which is the shared instance unless another is passed in.
 * It fetches and deletes averias, and results come back only through the given RequestCallback.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.averias

import com.ixvoza.carconnect.data.model.Averia
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback

class AveriasInteractor(private val repository: DataRepository = DataRepository.getInstance()) {

    fun getAverias(callback: RequestCallback<List<Averia>>) {
        repository.getIncidents(callback)
    }

    /**
     * The whole list goes in one repository call, and the callback carries no data.
     */
    fun deleteAverias(averias: List<Averia>, callback: RequestCallback<Void?>) {
        repository.deleteIncidents(averias, callback)
    }
}
