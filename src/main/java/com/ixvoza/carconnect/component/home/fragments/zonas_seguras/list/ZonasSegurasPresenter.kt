/*
 * Loads sectors and turns each into a ZonaSegura row for the view. It keeps the sectors in
 * sectores so that row indexes from the view map back to them. Selecting a row opens the editor
 * for its Sector. Deleting sends the sector's code to the interactor, then removes the sector
 * locally and from the view on success. Progress is hidden on both success and error.
 */
package com.ixvoza.carconnect.component.home.fragments.zonas_seguras.list

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.Sector
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class ZonasSegurasPresenter(
    view: ZonasSegurasView,
    private val interactor: ZonasSegurasInteractor,
) : BasePresenter<ZonasSegurasView>(view) {

    /**
     * Stays index-aligned with the adapter's list and is set only by a successful load, so a click
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var sectores: MutableList<Sector>

    fun onViewCreated() {
        getZonas()
    }

    fun onAnadirZonaClicked() {
        view?.goToNuevaZona()
    }

    fun onZonaClicked(index: Int) {
        view?.goToEditarZona(sectores[index])
    }

    fun onDeleteZona(index: Int) {
        deleteZona(index)
    }

    private fun getZonas() {
        view?.showProgress(true)
        interactor.getZonasSeguras(
            callback = RequestCallbackImpl(
                onSuccess = {
                    view?.showProgress(false)
                    sectores = it.toMutableList()
                    val zonas =
                        sectores.map { sector ->
                            ZonaSegura(
                                sector.sectorName,
                                sector.sectorDescription,
                                sector.polygonData[0].value,
                            )
                        }
                    view?.loadZonasSeguras(zonas.toMutableList())
                },
                onError = { message ->
                    view?.showProgress(false)
                    view?.showErrorMessage(message)
                }
            )
        )
    }

    private fun deleteZona(index: Int) {
        view?.showProgress(true)
        val sector = sectores[index]
        val sectorCode = sector.sectorCode
        interactor.deleteZonaSegura(
            sectorCode = sectorCode,
            callback = RequestCallbackImpl(
                onSuccess = {
                    view?.showProgress(false)
                    val currentIndex = sectores.indexOfFirst { it === sector }
                    if (currentIndex >= 0) {
                        // The sector is found again by identity because earlier deletions may have
                        // shifted it since the tap. Removing the same index here and in the view
                        // keeps both lists aligned: deleting row 2 after row 0 succeeded removes
                        // index 1.
                        sectores.removeAt(currentIndex)
                        view?.removeZonaSegura(currentIndex)
                    }
                },
                onError = { message ->
                    view?.showProgress(false)
                    view?.showErrorMessage(message)
                }
            )
        )
    }
}
