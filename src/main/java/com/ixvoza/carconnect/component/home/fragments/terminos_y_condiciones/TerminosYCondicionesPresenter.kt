/*
 * Loads the terms text once, keeps it in a field, and shows progress while the request runs.
 * Success and failure are both sent back to the view. Every view call uses view?., so nothing
 * happens when the view is null.
 */
package com.ixvoza.carconnect.component.home.fragments.terminos_y_condiciones

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class TerminosYCondicionesPresenter(
    view: TerminosYCondicionesView,
    private val interactor: TerminosYCondicionesInteractor
) : BasePresenter<TerminosYCondicionesView>(view) {

    /**
     * An empty string means "not loaded yet", so an empty response is fetched again the next time
     * onViewCreated runs.
     */
    private var terminosYCondiciones: String = ""

    fun onViewCreated() {
        // Fetch only once; afterwards reuse the cached text
        if (terminosYCondiciones.isEmpty()) {
            getTerminosYCondiciones()
        } else {
            view?.loadTerminosYCondiciones(terminosYCondiciones)
        }
    }

    private fun getTerminosYCondiciones() {
        view?.showProgress(true)
        interactor.getTerminosYCondiciones(
            RequestCallbackImpl(
                { terminos ->
                    view?.showProgress(false)
                    terminosYCondiciones = terminos
                    view?.loadTerminosYCondiciones(terminosYCondiciones)
                },
                { error ->
                    view?.showProgress(false)
                    // Errors are not cached, so the next onViewCreated retries the request.
                    view?.showErrorMessage(error)
                })
        )
    }
}
