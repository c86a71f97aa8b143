/*
 * Passes the terms request straight to the shared data repository. The result comes back through
 * the callback, not as a return value.
 */
package com.ixvoza.carconnect.component.home.fragments.terminos_y_condiciones

import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback

class TerminosYCondicionesInteractor(
    private val repository: DataRepository = DataRepository.getInstance()
) {

    fun getTerminosYCondiciones(callback: RequestCallback<String>) {
        return repository.getTos(callback)
    }

}
