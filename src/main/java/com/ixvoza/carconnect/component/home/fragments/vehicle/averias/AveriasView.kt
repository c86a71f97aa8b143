/*
 * These are the calls the averias presenter makes on its screen: loading, the list or empty state,
 * removals, errors and opening the detail.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.averias

import com.ixvoza.carconnect.data.model.Averia

interface AveriasView {
    fun showErrorMessage(message: String)
    fun showLoading(loading: Boolean)
    fun removeAveria(position: Int)
    fun removeAllAverias()
    fun loadAverias(averias: List<Averia>)
    fun loadNingunaAveria()
    fun goToAveriaDetail(averia: Averia)
}
