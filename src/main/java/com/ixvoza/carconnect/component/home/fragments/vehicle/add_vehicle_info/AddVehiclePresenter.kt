/*
 * Runs an add-vehicle form whose vehicle type, brand, model and submodel dropdowns cascade: each
 * choice fetches the next list through the interactor, and the presenter keeps the fetched lists
 * and current selections as shared state. On resume it either fills empty dropdowns and starts
 * loading types, or restores every field from a VehicleInfo the interactor holds. Submitting
 * checks empty fields and the plate format, saves the info, then runs a plate-existence request
 * and creates the vehicle only when that succeeds. Picking the "no lo se" submodel saves the form
 * and opens a submodel search.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info

import com.ixvoza.carconnect.NextApplication
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.Brand
import com.ixvoza.carconnect.data.model.Model
import com.ixvoza.carconnect.data.model.Params
import com.ixvoza.carconnect.data.model.SubModel
import com.ixvoza.carconnect.data.model.VehicleInfo
import com.ixvoza.carconnect.data.model.VehicleType
import com.ixvoza.carconnect.utils.NewUtils
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class AddVehiclePresenter(view: AddVehicleInfoView, private val interactor: AddVehicleInteractor) :
    BasePresenter<AddVehicleInfoView>(view) {

    /**
     * Selections let re-picking the same item skip a refetch; getModels needs selectedVehicleType
     * already set by getBrands.
     */
    private var selectedVehicleType: VehicleType? = null
    private var selectedBrand: Brand? = null
    private var selectedModel: Model? = null

    /**
     * Stays null until getSubmodels succeeds, and while null the "no lo se" option only shows an
     * error.
     */
    private var submodelParams: Params? = null

    /**
     * Each successful fetch replaces its list; generateVehicleInfo looks up view values in them
     * with single, so a name missing from the current list throws there.
     */
    private var vehicleTypeList: List<VehicleType> = emptyList()
    private var brandList: List<Brand> = emptyList()
    private var modelList: List<Model> = emptyList()
    private var submodelList: List<SubModel> = emptyList()

    /**
     * Read once per presenter from application resources; entry 0 of usualRefuelings and
     * actualFuelings is treated as "no value" on submit.
     */
    private val insuranceCompanies =
        NextApplication.getContext().resources.getStringArray(R.array.array_company).toList()
    private val insuranceTypes =
        NextApplication.getContext().resources.getStringArray(R.array.array_tipo_seguro).toList()
    private val insuranceOldness =
        NextApplication.getContext().resources.getStringArray(R.array.array_antiguedad_seguro).toList()
    private val usualRefuelings = NextApplication.getContext().resources.getStringArray(R.array.repostaje).toList()
    private val actualFuelings = NextApplication.getContext().resources.getStringArray(R.array.array_fuel).toList()

    /**
     * A new presenter starts with no saved info, so its first onResume takes the empty-form
     * branch; info saved later by this presenter is what that branch checks for.
     */
    init {
        interactor.clearVehicleInfo()
    }

    fun onResume() {
        val vehicleInfo = interactor.getVehicleInfo()
        if (vehicleInfo == null) {
            getVehicleTypes()
            view?.loadInsuranceCompaniesDropdown(insuranceCompanies)
            view?.loadInsuranceTypesDropdown(insuranceTypes)
            view?.loadInsuranceOldnessDropdown(insuranceOldness)
            view?.loadUsualFuelingsDropdown(usualRefuelings)
            view?.loadActualFuelingsDropdown(actualFuelings)
        } else {
            // Restores from the lists already held in this presenter rather than fetching again;
            // if they are empty the dropdowns get no options besides the preselected value.
            loadActualVehicleInfo(vehicleInfo)
        }
    }

    fun onSubmodelClicked(selectedItem: String) {
        // Only the "no lo se" option reacts here; a real submodel is read from the view when the
        // form is built.
        if (selectedItem == NextApplication.getContext().getString(R.string.no_lo_se)) {
            if (submodelParams == null) {
                view?.showSubmodelParamsNotAvailableError()
            } else {
                // Saving before navigating lets onResume restore the form on return.
                interactor.saveVehicleInfo(generateVehicleInfo(view!!))
                view?.goToSearchSubmodelFragment(submodelParams!!, submodelList)
            }
        }
    }

    fun onSubmodelSearchSelected(submodelName: String) {
        // Rebuilds the options with the name found by the search preselected.
        view?.loadSubmodelsDropdown(generateSubmodelOptions(submodelList), submodelName)
    }

    fun onSiguienteClicked(isMainVehicle: Boolean) {
        val view = this.view ?: return
        // Only the first empty field is reported.
        val emptyFields = view.getNamesOfEmptyFields()
        if (emptyFields.isNotEmpty()) {
            view.showFieldNotFilledMessage(emptyFields.first())
        } else {
            val vehicleInfo = generateVehicleInfo(view)
            // "1234 ABC" passes; "1234ABC" or "1234 abc" fails and shows the format message.
            if (validateMatricula(vehicleInfo.matricula)) {
                interactor.saveVehicleInfo(vehicleInfo)

                // These checks run after saving, so the placeholder-to-null change applies to the
                // object later passed to createVehicle.
                if (vehicleInfo.repostajeHabitual == usualRefuelings[0]) vehicleInfo.repostajeHabitual = null
                if (vehicleInfo.combustibleActual == actualFuelings[0]) vehicleInfo.combustibleActual = null

                // Creation happens only inside the success callback of the existence request; a
                // failure shows its message and stops here.
                isMatriculaYaExistente(view.plateValue) {
                    createVehicle(vehicleInfo, isMainVehicle)
                }

            } else {
                view.showErrorMessage("La matrícula introducida no tiene el formato correcto.")
            }
        }
    }

    private fun getVehicleTypes() {
        view?.showLoading(true)
        interactor.getVehicleTypes(RequestCallbackImpl({
            vehicleTypeList = it
            view?.loadVehicleTypesDropdown(it.map { vehicleType -> vehicleType.nombre })
            view?.showLoading(false)
        }, {
            view?.showLoading(false)
            view?.showErrorMessage(it)
        }))
    }

    fun getBrands(vehicleTypeName: String) {
        // single throws when the name is absent or appears twice; re-picking an equal type returns
        // early without resetting or refetching brands.
        val selectedVehicleType = vehicleTypeList.single { it.nombre == vehicleTypeName }
        if (this.selectedVehicleType == selectedVehicleType) return

        view?.showLoading(true)
        // Clearing before the request keeps old brands from being chosen while the new ones load.
        view?.resetBrandsDropdown()

        this.selectedVehicleType = selectedVehicleType
        interactor.getBrands(selectedVehicleType, RequestCallbackImpl({
            brandList = it
            view?.loadBrandsDropdown(it.map { brand -> brand.nombre })
            view?.showLoading(false)
        }, {
            view?.showLoading(false)
            view?.showErrorMessage(it)
        }))
    }

    fun getModels(brandName: String) {
        val selectedBrand = brandList.single { it.nombre == brandName }
        if (this.selectedBrand == selectedBrand) return

        view?.showLoading(true)
        view?.resetModelsDropdown()

        this.selectedBrand = selectedBrand
        // Throws if no vehicle type was chosen through getBrands first.
        interactor.getModels(selectedVehicleType!!, selectedBrand, RequestCallbackImpl({
            modelList = it
            view?.loadModelsDropdown(it.map { model -> model.nombre })
            view?.showLoading(false)
        }, {
            view?.showLoading(false)
            view?.showErrorMessage(it)
        }))
    }

    fun getSubmodels(modelName: String) {
        val selectedModel = modelList.single { it.nombre == modelName }
        if (this.selectedModel == selectedModel) return

        view?.showLoading(true)
        view?.resetSubmodelDropdown()

        this.selectedModel = selectedModel
        interactor.getSubmodels(selectedModel, RequestCallbackImpl({
            // One response carries both the submodel list and the params the search screen needs.
            submodelList = it.submodelList
            submodelParams = it.params
            view?.loadSubmodelsDropdown(generateSubmodelOptions(submodelList))
            view?.showLoading(false)
        }, {
            view?.showLoading(false)
            view?.showErrorMessage(it)
        }))
    }

    private fun generateSubmodelOptions(submodelList: List<SubModel>): List<String> {
        // "no lo se" is always the first option, so real submodels start at index 1.
        return listOf(
            NextApplication.getContext().getString(R.string.no_lo_se)
        ) + submodelList.map { it.nombre }
    }

    fun getItvEstimada(matricula: String) {
        // An empty plate sends no request; the estimate fills next ITV only while that field is
        // still empty, and failures are ignored.
        if (matricula.isEmpty()) return

        interactor.getItvEstimada(matricula, RequestCallbackImpl({ itv ->
            val view = view
            if (view != null && view.nextItvValue.isEmpty()) {
                view.loadNextItv(NewUtils.localDateToString(itv))
            }
        }, {}))
    }

    fun validateBrand(brandName: String): Boolean {
        if (brandList.map { it.nombre }.contains(brandName)) {
            return true
        }
        // Clearing the selection means choosing a name later calls getModels without the early
        // return.
        selectedBrand = null
        return false
    }

    fun validateModel(modelName: String): Boolean {
        if (modelList.map { it.nombre }.contains(modelName)) {
            return true
        }
        selectedModel = null
        return false
    }

    fun validateSubmodel(submodelName: String): Boolean {
        // The placeholder option never counts as a valid submodel.
        if (submodelName == NextApplication.getContext().getString(R.string.no_lo_se)) {
            return false
        }
        return submodelList.map { it.nombre }.contains(submodelName)
    }

    private fun validateMatricula(matricula: String): Boolean {
        // Whole string must be four digits, one space, three uppercase letters.
        val regex = "^[0-9]{4} [A-Z]{3}$".toRegex()
        return regex.matches(matricula)
    }

    private fun isMatriculaYaExistente(matricula: String, callback: () -> Unit) {
        view?.showLoading(true)
        // The success value is not used; loading is left on because createVehicle continues the
        // same operation.
        interactor.isMatriculaYaExistente(matricula, RequestCallbackImpl({
            callback.invoke()
        }, {
            view?.showLoading(false)
            view?.showErrorMessage(it)
        }))
    }

    private fun loadActualVehicleInfo(vehicleInfo: VehicleInfo) {
        val view = this.view ?: return
        view.loadVehicleTypesDropdown(vehicleTypeList.map { it.nombre }, vehicleInfo.tipoVehiculo.nombre)
        view.loadBrandsDropdown(brandList.map { it.nombre }, vehicleInfo.marca.nombre)
        view.loadModelsDropdown(modelList.map { it.nombre }, vehicleInfo.modelo.nombre)
        view.loadSubmodelsDropdown(generateSubmodelOptions(submodelList), vehicleInfo.submodelo?.nombre)
        view.loadPlate(vehicleInfo.matricula)
        view.loadInsuranceCompaniesDropdown(insuranceCompanies, vehicleInfo.aseguradora)
        view.loadInsuranceTypesDropdown(insuranceTypes, vehicleInfo.tipoDeSeguro)
        view.loadInsuranceOldnessDropdown(insuranceOldness, vehicleInfo.antiguedad)
        view.loadValidUntil(vehicleInfo.validoHasta)
        view.loadUsualFuelingsDropdown(usualRefuelings, vehicleInfo.repostajeHabitual)
        view.loadActualFuelingsDropdown(actualFuelings, vehicleInfo.combustibleActual)
        view.loadKilometers(vehicleInfo.kilometraje)
        view.loadNextItv(vehicleInfo.proximaItv)
        view.loadLastTyreChange(vehicleInfo.ultimoCambioNeumaticos)
    }

    private fun generateVehicleInfo(view: AddVehicleInfoView): VehicleInfo {
        // Type, brand and model use single and throw on an unknown or duplicate name; submodel
        // uses firstOrNull, so "no lo se" or an unknown name gives null.
        val selectedVehicleType = vehicleTypeList.single { it.nombre == view.vehicleTypeValue }
        val selectedBrand = brandList.single { it.nombre == view.brandValue }
        val selectedModel = modelList.single { it.nombre == view.modelValue }
        val selectedSubModel = submodelList.firstOrNull { it.nombre == view.submodelValue }
        val matricula = view.plateValue
        val aseguradora = view.insuranceCompanyValue
        val tipoSeguro = view.insuranceTypeValue
        val antiguedadSeguro = view.insuranceOldnessValue
        val validoHasta = view.validUntilValue
        val repostajeHabitual = view.usualRefuelingValue
        val combustibleActual = view.actualFuelValue
        val kilometraje = view.kilometersValue
        val proximaItv = view.nextItvValue
        val ultimoCambioNeumaticos = view.lastTyreChangeValue

        return VehicleInfo(
            null,
            selectedVehicleType,
            selectedBrand,
            selectedModel,
            selectedSubModel,
            matricula,
            aseguradora,
            tipoSeguro,
            antiguedadSeguro,
            validoHasta,
            repostajeHabitual,
            combustibleActual,
            kilometraje,
            proximaItv,
            ultimoCambioNeumaticos
        )
    }

    private fun createVehicle(vehicleInfo: VehicleInfo, isMainVehicle: Boolean) {
        view?.showLoading(true)
        interactor.createVehicle(vehicleInfo, isMainVehicle, RequestCallbackImpl({
            view?.showLoading(false)
            // Hands the creation result and the chosen model's id to the IMEI scan screen.
            view?.goToScanImeiFragment(it, vehicleInfo.modelo.id)
        }, {
            view?.showLoading(false)
            view?.showErrorMessage(it)
        }))
    }
}
