/*
 * Declares what the edit-vehicle screen must offer to the code that drives it. Getters read the
 * form's current entries as strings. The load methods fill dropdowns or single fields, with an
 * optional entry to preselect. The reset methods and tab operations update the screen layout. The
 * goTo methods move to other screens, and the rest show loading, success and error feedback.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info

import com.ixvoza.carconnect.data.model.Params
import com.ixvoza.carconnect.data.model.SubModel

interface EditVehicleView {

    fun addNewVehicleTab()

    fun addVehicleTab(title: String)

    fun getActualFuelValue(): String

    fun getBrandValue(): String

    fun getInsuranceCompanyValue(): String

    fun getInsuranceOldnessValue(): String

    fun getInsuranceTypeValue(): String

    fun getKilometersValue(): String

    fun getLastTyreChangeValue(): String

    fun getModelValue(): String

    /**
     * Returns the names of the form fields that are still empty, for use when checking the form
     * before saving.
     */
    fun getNamesOfEmptyFields(): List<String>

    fun getNextItvValue(): String

    fun getPlateValue(): String

    fun getSubmodelValue(): String

    fun getUsualRefuelingValue(): String

    fun getValidUntilValue(): String

    fun getVehicleTypeValue(): String

    fun goToAddVehicleFragment(isMainVehicle: Boolean)

    fun goToCompartirVehiculoFragment()

    fun goToScanImeiFragment(vehicleId: String, modelId: String)

    /**
     * Opens the submodel search with the current selection params and the candidate submodels, and
     * that screen reports the chosen name back as a fragment result.
     */
    fun goToSearchSubmodelFragment(params: Params, submodelList: List<SubModel>)

    /**
     * Default values declared on an interface apply to calls made through the interface, and
     * implementations cannot redeclare them, so loadBrandsDropdown() with no arguments passes an
     * empty list and no selection.
     */
    fun loadActualFuelingsDropdown(items: List<String>, selectedItem: String? = null)

    fun loadBrandsDropdown(items: List<String> = listOf(), selectedItem: String? = null)

    fun loadInsuranceCompaniesDropdown(items: List<String>, selectedItem: String? = null)

    fun loadInsuranceOldnessDropdown(items: List<String>, selectedItem: String? = null)

    fun loadInsuranceTypesDropdown(items: List<String>, selectedItem: String? = null)

    /**
     * Nullable parameters like this one let the caller pass a value the vehicle does not have.
     */
    fun loadKilometers(kilometers: String?)

    fun loadLastTyreChange(date: String?)

    fun loadModelsDropdown(items: List<String> = listOf(), selectedItem: String? = null)

    fun loadNextItv(date: String?)

    fun loadPlate(plate: String?)

    fun loadSubmodelsDropdown(items: List<String> = listOf(), selectedItem: String? = null)

    fun loadUsualFuelingsDropdown(items: List<String>, selectedItem: String? = null)

    fun loadValidUntil(date: String?)

    fun loadVehicleTypesDropdown(items: List<String> = listOf(), selectedItem: String? = null)

    /**
     * Takes a tab index, not a vehicle id.
     */
    fun removeTab(position: Int)

    fun resetBrandsDropdown()

    fun resetModelsDropdown()

    fun resetSubmodelDropdown()

    fun setAsMainButtonEnabled(enabled: Boolean)

    fun setShareVehicleButton(isShared: Boolean)

    fun showErrorMessage(error: String)

    fun showLoading(loading: Boolean)

    fun showSuccessMessage()

    fun showVehiculoCompartidoSuccess()
}
