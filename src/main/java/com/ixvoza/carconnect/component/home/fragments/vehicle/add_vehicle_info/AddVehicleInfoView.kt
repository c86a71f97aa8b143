/*
 * Declares what the add-vehicle-information screen must offer its caller: methods that fill each
 * dropdown and text field, clear the brand, model and submodel dropdowns, report errors and
 * navigate onward, plus read-only properties that expose what the user has entered. Data goes in
 * through the load and reset methods and comes back out through the value properties.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info

import com.ixvoza.carconnect.data.model.Params
import com.ixvoza.carconnect.data.model.SubModel

interface AddVehicleInfoView {
    fun showLoading(loading: Boolean)
    fun loadVehicleTypesDropdown(items: List<String>, selectedItem: String? = null)
    fun loadBrandsDropdown(items: List<String>, selectedItem: String? = null)
    fun loadModelsDropdown(items: List<String>, selectedItem: String? = null)
    fun loadSubmodelsDropdown(items: List<String>, selectedItem: String? = null)
    fun loadInsuranceCompaniesDropdown(items: List<String>, selectedItem: String? = null)
    fun loadInsuranceTypesDropdown(items: List<String>, selectedItem: String? = null)
    fun loadInsuranceOldnessDropdown(items: List<String>, selectedItem: String? = null)
    fun loadUsualFuelingsDropdown(items: List<String>, selectedItem: String? = null)
    fun loadActualFuelingsDropdown(items: List<String>, selectedItem: String? = null)
    fun loadPlate(plate: String?)
    fun loadKilometers(kilometers: String?)
    fun loadLastTyreChange(date: String?)
    fun loadNextItv(date: String?)
    fun loadValidUntil(date: String?)
    /**
     * Pairs with showFieldNotFilledMessage, which takes one such name at a time.
     */
    fun getNamesOfEmptyFields(): List<String>
    fun showFieldNotFilledMessage(fieldName: String)
    fun resetBrandsDropdown()
    fun resetModelsDropdown()
    fun resetSubmodelDropdown()
    fun goToScanImeiFragment(vehicleId: String, modelId: String)
    /**
     * Takes the same Params and SubModel list that SearchSubmodelFragment.newInstance packs into
     * its arguments.
     */
    fun goToSearchSubmodelFragment(params: Params, submodelList: List<SubModel>)
    fun showSubmodelParamsNotAvailableError()
    fun showErrorMessage(errorMessage: String)

    /**
     * Every value is a non-null String, so an implementation must return some string even for a
     * field the user left unfilled.
     */
    val vehicleTypeValue: String
    val brandValue: String
    val modelValue: String
    val submodelValue: String
    val insuranceCompanyValue: String
    val insuranceTypeValue: String
    val insuranceOldnessValue: String
    val usualRefuelingValue: String
    val actualFuelValue: String
    val plateValue: String
    val kilometersValue: String
    val lastTyreChangeValue: String
    val nextItvValue: String
    val validUntilValue: String
}
