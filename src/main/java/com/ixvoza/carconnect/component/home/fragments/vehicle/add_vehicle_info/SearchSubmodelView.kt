/*
 * Callbacks the submodel presenter drives: the option dropdowns are filled once, the submodel
 * dropdown is refilled after each filter change, and sendResult receives the chosen name.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info

interface SearchSubmodelView {
    fun loadCombustionDropdown(items: List<String>)
    fun loadCilindradaDropdown(items: List<String>)
    fun loadPotenciaDropdown(items: List<String>)
    fun loadPuertasDropdown(items: List<String>)
    fun loadSubmodelosDropdown(items: List<String>)

    fun sendResult(submodelName: String)
}
