/*
 * Lists the callbacks the safe-zones presenter uses to drive its screen: progress, errors,
 * navigation and list updates.
 */
package com.ixvoza.carconnect.component.home.fragments.zonas_seguras.list

import com.ixvoza.carconnect.data.model.Sector

interface ZonasSegurasView {
    fun showProgress(loading: Boolean)
    fun showErrorMessage(message: String)
    fun goToNuevaZona()
    fun goToEditarZona(sector: Sector)
    fun loadZonasSeguras(zonas: MutableList<ZonaSegura>)
    fun removeZonaSegura(index: Int)
}
