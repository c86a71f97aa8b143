/*
 * Drives a tabbed screen for editing the user's vehicles: one tab per vehicle in the list given to
 * onCreate, plus a trailing tab that opens the add-vehicle flow, and tabSelectedIndex picks the
 * vehicle that most actions read and change. Type, brand, model and submodel dropdowns form a
 * cascade fetched through the interactor, and each step clears its own finished flag so the
 * loading indicator is hidden only when all four are set. The selection last requested at each
 * level is cached so that choosing it again sends no request, and successful responses write the
 * chosen names and ids back into the vehicle. Saving, deleting, sharing and marking a vehicle as
 * main each show loading, call the interactor and update the list and view in its callbacks.
 * onCreate must run before any other method, because vehicleList is lateinit.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info

import com.ixvoza.carconnect.NextApplication
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.Brand
import com.ixvoza.carconnect.data.model.Model
import com.ixvoza.carconnect.data.model.Params
import com.ixvoza.carconnect.data.model.SubModel
import com.ixvoza.carconnect.data.model.Vehicle
import com.ixvoza.carconnect.data.model.VehicleInfo
import com.ixvoza.carconnect.data.model.VehicleType
import com.ixvoza.carconnect.utils.NewUtils
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class EditVehiclePresenter(
    view: EditVehicleView,
    private val interactor: EditVehicleInteractor
) : BasePresenter<EditVehicleView>(view) {

    /**
     * The caller's own list, assigned by reference, so the removals and isMain or isShared changes
     * made here also show in it; reading it before onCreate throws.
     */
    private lateinit var vehicleList: MutableList<Vehicle>
    /**
     * Index into vehicleList; position vehicleList.size stands for the add tab and is never stored
     * here.
     */
    var tabSelectedIndex: Int = 0
    /**
     * An empty list means not yet loaded for the current tab, and getBrands, getModels and
     * getSubmodels then build their request from the ids already stored on the vehicle.
     */
    private var typesList: List<VehicleType> = emptyList()
    private var brandList: List<Brand> = emptyList()
    private var modelList: List<Model> = emptyList()
    private var submodelList: List<SubModel> = emptyList()
    /**
     * Comes with the last successful submodel response; while null, onSubmodelClicked shows an
     * error instead of opening the submodel search.
     */
    private var submodelParams: Params? = null

    /**
     * The last entry a request was sent for at each level; the getters return early when the
     * picked entry equals it.
     */
    private var selectedVehicleType: VehicleType? = null
    private var selectedBrand: Brand? = null
    private var selectedModel: Model? = null

    /**
     * Read once, when the presenter is built; entry 0 of usualRefuelings and actualFuelings stands
     * for a value that is not set.
     */
    private val insuranceCompanies =
        NextApplication.getContext().resources.getStringArray(R.array.array_company).toList()
    private val insuranceTypes =
        NextApplication.getContext().resources.getStringArray(R.array.array_tipo_seguro).toList()
    private val insuranceOldness =
        NextApplication.getContext().resources.getStringArray(R.array.array_antiguedad_seguro).toList()
    private val usualRefuelings =
        NextApplication.getContext().resources.getStringArray(R.array.repostaje).toList()
    private val actualFuelings =
        NextApplication.getContext().resources.getStringArray(R.array.array_fuel).toList()

    private var getTypesFinished = false
    private var getBrandsFinished = false
    private var getModelsFinished = false
    private var getSubmodelsFinished = false

    /**
     * Set when the submodel search opens; while true, onResume skips downloadData, so it does not
     * refetch the dropdowns on top of the pick made there.
     */
    private var pidiendoSubmodelo = false

    fun onCreate(vehicleList: MutableList<Vehicle>) {
        this.vehicleList = vehicleList
        tabSelectedIndex = 0
    }

    /**
     * Tabs are added in list order, so tab position equals list index and the add tab sits at
     * position vehicleList.size.
     */
    fun onViewCreated() = view?.apply {
        vehicleList.forEach { vehicle ->
            addVehicleTab(vehicle.plate)
        }
        addNewVehicleTab()
    }

    fun onResume() {
        // Requires a non-empty list, because index 0 is read when no tab has been chosen.
        loadVehicle(vehicleList[tabSelectedIndex])
        if (!pidiendoSubmodelo) downloadData()
    }

    fun onTabSelected(position: Int) {
        // The add tab leaves tabSelectedIndex unchanged and only navigates, telling the view
        // whether this would be the first vehicle.
        if (position == vehicleList.size) {
            view?.goToAddVehicleFragment(vehicleList.isEmpty())
            return
        }
        tabSelectedIndex = position
        // Clearing the caches makes loadVehicle show the new vehicle's stored values with empty
        // options and makes the fetches start from that vehicle's own ids rather than the previous
        // tab's lists.
        typesList = emptyList()
        brandList = emptyList()
        modelList = emptyList()
        submodelList = emptyList()
        loadVehicle(vehicleList[tabSelectedIndex])
        downloadData()
    }

    fun onSubmodelSearchSelected(submodelName: String) {
        vehicleList[tabSelectedIndex].submodel = submodelName
    }

    fun onSubmodelClicked(selectedItem: String) {
        // Only the "no lo sé" entry reacts here; picking a real submodel changes nothing in this
        // method.
        if (selectedItem == NextApplication.getContext().getString(R.string.no_lo_se)) {
            if (submodelParams == null) {
                view?.showErrorMessage(
                    NextApplication.getContext().getString(R.string.error_parametros_submodelo_no_disponibles)
                )
            } else {
                pidiendoSubmodelo = true
                view?.goToSearchSubmodelFragment(submodelParams!!, submodelList)
            }
        }
    }

    fun onGuardarCambiosClicked() {
        view?.apply {
            val emptyFields = getNamesOfEmptyFields()
            // Only the first empty field is reported, even when several are empty.
            if (emptyFields.isNotEmpty()) {
                showErrorMessage(
                    NextApplication.getContext()
                        .getString(R.string.el_campo_debe_ser_cumplimentado, emptyFields.first())
                )
            } else {
                val vehicle = vehicleList[tabSelectedIndex]
                // A vehicle without a dongle goes to IMEI scanning instead of being saved.
                if (!vehicle.isHas_dongle) {
                    goToScanImeiFragment(vehicle.id.toString(), vehicle.model_id.toString())
                } else {
                    // generateVehicleInfo uses single on the cached lists, so it throws if a
                    // dropdown value is missing from its list or that list has not loaded.
                    val info = generateVehicleInfo(this)
                    // The first option of each fuel dropdown means "not set"
                    if (info.repostajeHabitual == usualRefuelings[0]) info.repostajeHabitual = null
                    if (info.combustibleActual == actualFuelings[0]) info.combustibleActual = null
                    editVehicle(info)
                }
            }
        }
    }

    fun onCompartirVehiculoClicked() =
        if (vehicleList[tabSelectedIndex].isShared) {
            unshareVehicle()
        } else {
            view?.goToCompartirVehiculoFragment()
        }

    fun onCompartirVehiculoEmailEntered(email: String) {
        shareVehicle(email)
    }

    fun onEliminarVehiculoClicked() {
        view?.showLoading(true)
        val vehicle = vehicleList[tabSelectedIndex]
        interactor.deleteVehicle(vehicle.id.toString(), RequestCallbackImpl({
            view?.showLoading(false)
            vehicleList.remove(vehicle)
            // The vehicle removed is the one captured before the call, but the tab removed is the
            // one at tabSelectedIndex when the response arrives.
            view?.removeTab(tabSelectedIndex)
            view?.showSuccessMessage()
        }, { errorMessage ->
            view?.showLoading(false)
            view?.showErrorMessage(errorMessage)
        }))
    }

    fun onGetActualVehicleName(): String = vehicleList[tabSelectedIndex].plate

    fun onEstablecerComoPrincipalClicked() {
        view?.showLoading(true)
        val vehicle = vehicleList[tabSelectedIndex]
        interactor.setMainVehicle(vehicle.id.toString(), RequestCallbackImpl({
            // The dongle IMEI is stored only when the vehicle has one.
            vehicle.dongle.imei?.let { interactor.saveDongle(it) }

            // Among owned vehicles only one stays main: with A owned and main and B owned, setting
            // B clears A's flag. A shared vehicle becoming main leaves the owned main vehicle's
            // flag as it is.
            if (!vehicle.isShared) {
                vehicleList.find { !it.isShared && it.isMain }?.isMain = false
            }
            vehicle.isMain = true

            view?.apply {
                showLoading(false)
                setAsMainButtonEnabled(false)
                showSuccessMessage()
            }
        }, { errorMessage ->
            view?.showLoading(false)
            view?.showErrorMessage(errorMessage)
        }))
    }

    fun onCambiarDispositivoClicked() {
        val vehicle = vehicleList[tabSelectedIndex]
        view?.goToScanImeiFragment(vehicle.id.toString(), vehicle.model_id.toString())
    }

    private fun downloadData() {
        val vehicle = vehicleList[tabSelectedIndex]

        // Types and brands are always requested; models and submodels only when the vehicle
        // already has a brand or model, and otherwise their flags are marked finished so
        // hideIfAllFinished is not held back.
        getVehicleTypes()
        // Must come before getModels, which needs selectedVehicleType, and getBrands sets it
        // before its request returns.
        getBrands(vehicle.vehicle_type)
        vehicle.brand_name?.let { getModels(it) } ?: run { getModelsFinished = true }
        vehicle.model?.let { getSubmodels(it) } ?: run { getSubmodelsFinished = true }
    }

    private fun getVehicleTypes() {
        getTypesFinished = false
        interactor.getVehicleTypes(RequestCallbackImpl({
            getTypesFinished = true
            typesList = it

            val typesSelected = vehicleList[tabSelectedIndex].vehicle_type

            view?.apply {
                loadVehicleTypesDropdown(typesList.map { it.nombre }, typesSelected)
            }

            hideIfAllFinished()
        }, {
            getTypesFinished = true
            hideIfAllFinished()
            view?.showErrorMessage(it)
        }))
    }

    fun getBrands(vehicleTypeName: String, resetNextDropdown: Boolean = false) {
        val vehicle = vehicleList[tabSelectedIndex]
        // With no types loaded, the type is rebuilt from the vehicle's stored id and name and the
        // argument is ignored.
        val selectedVehicleType = if (typesList.isEmpty()) {
            VehicleType(vehicle.vehicle_type_id, vehicle.vehicle_type)
        } else {
            // Throws unless exactly one type has this name.
            val vehicleType = typesList.single { it.nombre == vehicleTypeName }
            // This early return leaves the loading indicator and the finished flags untouched.
            if (this.selectedVehicleType == vehicleType) return
            vehicleType
        }

        getBrandsFinished = false
        view?.showLoading(true)
        view?.resetBrandsDropdown()
        this.selectedVehicleType = selectedVehicleType
        interactor.getBrands(selectedVehicleType, RequestCallbackImpl({
            getBrandsFinished = true
            // Type fields change only on success, so a failed request leaves the vehicle's
            // previous type.
            vehicle.vehicle_type = selectedVehicleType.nombre
            vehicle.vehicle_type_id = selectedVehicleType.id
            brandList = it
            // True when the user changed the type, so the brand, model and submodel below it are
            // cleared on the vehicle.
            if (resetNextDropdown) {
                view?.loadBrandsDropdown(brandList.map { it.nombre })
                vehicle.brand_name = null
                vehicle.model = null
                vehicle.submodel = null
            } else view?.loadBrandsDropdown(brandList.map { it.nombre }, vehicle.brand_name)
            hideIfAllFinished()
        }, {
            getBrandsFinished = true
            hideIfAllFinished()
            view?.showErrorMessage(it)
        }))
    }

    fun getModels(brandName: String, resetNextDropdown: Boolean = false) {
        val vehicle = vehicleList[tabSelectedIndex]
        // Falls back to the stored brand when no brands are loaded, just as getBrands does for
        // types.
        val selectedBrand = if (brandList.isEmpty()) {
            Brand(vehicle.brand_name_id.toString(), vehicle.brand_name)
        } else {
            val brand = brandList.single { it.nombre == brandName }
            if (this.selectedBrand == brand) return
            brand
        }

        getModelsFinished = false
        view?.showLoading(true)
        view?.resetModelsDropdown()
        this.selectedBrand = selectedBrand
        interactor.getModels(
            selectedVehicleType!!,
            selectedBrand,
            RequestCallbackImpl({
                getModelsFinished = true
                vehicle.brand_name = selectedBrand.nombre
                // The brand id is kept as a string in Brand, so it must hold an integer or toInt
                // throws here.
                vehicle.brand_name_id = selectedBrand.id.toInt()
                modelList = it
                if (resetNextDropdown) {
                    view?.loadModelsDropdown(it.map { model -> model.nombre })
                    vehicle.model = null
                    vehicle.submodel = null
                } else view?.loadModelsDropdown(it.map { model -> model.nombre }, vehicle.model)
                hideIfAllFinished()
            }, {
                getModelsFinished = true
                hideIfAllFinished()
                view?.showErrorMessage(it)
            })
        )
    }

    fun getSubmodels(modelName: String, resetNextDropdown: Boolean = false) {
        val vehicle = vehicleList[tabSelectedIndex]
        val selectedModel = if (modelList.isEmpty()) {
            Model(vehicle.model_id.toString(), vehicle.model)
        } else {
            val model = modelList.single { it.nombre == modelName }
            if (this.selectedModel == model) return
            model
        }

        getSubmodelsFinished = false
        view?.showLoading(true)
        view?.resetSubmodelDropdown()
        this.selectedModel = selectedModel
        // One response carries both the submodel list and the params needed for the submodel
        // search.
        interactor.getSubmodels(selectedModel, RequestCallbackImpl({
            getSubmodelsFinished = true
            vehicle.model = selectedModel.nombre
            vehicle.model_id = selectedModel.id.toInt()
            submodelList = it.submodelList
            submodelParams = it.params
            if (resetNextDropdown) {
                vehicle.submodel = null
                view?.loadSubmodelsDropdown(generateSubmodelOptions(submodelList))
            } else view?.loadSubmodelsDropdown(
                generateSubmodelOptions(submodelList),
                vehicle.submodel
            )
            hideIfAllFinished()
        }, {
            getSubmodelsFinished = true
            hideIfAllFinished()
            view?.showErrorMessage(it)
        }))
    }

    fun validateBrand(brandName: String): Boolean {
        // An unknown brand clears selectedBrand, so the next valid pick is requested even if it
        // matches the last one: with X selected, typing an unknown name and then choosing X again
        // still fetches X's models.
        return if (brandList.map { it.nombre }.contains(brandName)) true else {
            selectedBrand = null
            false
        }
    }

    fun validateModel(modelName: String): Boolean {
        return if (modelList.map { it.nombre }.contains(modelName)) true else {
            selectedModel = null
            false
        }
    }

    fun validateSubmodel(submodelName: String): Boolean {
        // The "no lo sé" entry never counts as a valid submodel.
        if (submodelName == NextApplication.getContext().getString(R.string.no_lo_se)) return false
        return submodelList.map { it.nombre }.contains(submodelName)
    }

    fun shouldShowSetAsMainButton(): Boolean {
        return !vehicleList[tabSelectedIndex].isMain
    }

    private fun loadVehicle(vehicle: Vehicle) {
        view?.apply {
            // Empty caches still pass the vehicle's stored value, so the field shows it before any
            // options arrive.
            if (typesList.isEmpty()) loadVehicleTypesDropdown(emptyList(), vehicle.vehicle_type)
            else loadVehicleTypesDropdown(typesList.map { it.nombre }, vehicle.vehicle_type)

            if (brandList.isEmpty()) loadBrandsDropdown(emptyList(), vehicle.brand_name)
            else loadBrandsDropdown(brandList.map { it.nombre }, vehicle.brand_name)

            if (modelList.isEmpty()) loadModelsDropdown(emptyList(), vehicle.model)
            else loadModelsDropdown(modelList.map { it.nombre }, vehicle.model)

            if (submodelList.isEmpty()) loadSubmodelsDropdown(emptyList(), vehicle.submodel)
            else loadSubmodelsDropdown(generateSubmodelOptions(submodelList), vehicle.submodel)

            loadPlate(vehicle.plate)
            loadInsuranceCompaniesDropdown(insuranceCompanies, vehicle.insurance_company)
            loadInsuranceTypesDropdown(insuranceTypes, vehicle.insurance_type)
            loadInsuranceOldnessDropdown(insuranceOldness, vehicle.seniority)
            // Comprobar por si viene vacia la fecha o nula
            vehicle.insurance_expiration?.let {
                if (it.isNotEmpty()) loadValidUntil(NewUtils.localDateToString(NewUtils.parseApiTime(it)))
            }
            loadUsualFuelingsDropdown(
                usualRefuelings,
                vehicle.fuel_refill_amount?.let { if (it > 0) "${it}€" else "LLENO" }
                    ?: usualRefuelings[0])
            loadActualFuelingsDropdown(
                actualFuelings,
                vehicle.fuel_tank_status?.let { if (it == 0) "Reserva" else "${it}%" }
                    ?: actualFuelings[0])
            loadKilometers(vehicle.mileage.toString())
            // Comprobar por si viene vacia la fecha o nula
            vehicle.next_itv_date?.let {
                if (it.isNotEmpty()) loadNextItv(NewUtils.localDateToString(NewUtils.parseApiTime(it)))
            }
            // Comprobar por si viene vacia la fecha o nula
            vehicle.tires_date?.let {
                if (it.isNotEmpty()) loadLastTyreChange(NewUtils.localDateToString(NewUtils.parseApiTime(it)))
            }

            setAsMainButtonEnabled(!vehicle.isMain)
            setShareVehicleButton(vehicle.isShared)
        }
    }

    private fun hideIfAllFinished() {
        // Loading stays visible while any fetch is pending, for example when types have finished
        // but brands have not.
        if (getTypesFinished &&
            getBrandsFinished &&
            getModelsFinished &&
            getSubmodelsFinished
        ) {
            view?.showLoading(false)
        }
    }

    private fun generateSubmodelOptions(submodelList: List<SubModel>): List<String> {
        // The "no lo sé" entry always comes first, ahead of the submodel names in response order.
        return listOf(NextApplication.getContext().getString(R.string.no_lo_se)) + submodelList.map { it.nombre }
    }

    private fun generateVehicleInfo(view: EditVehicleView) = VehicleInfo(
        vehicleList[tabSelectedIndex].id.toString(),
        typesList.single { it.nombre == view.getVehicleTypeValue() },
        brandList.single { it.nombre == view.getBrandValue() },
        modelList.single { it.nombre == view.getModelValue() },
        submodelList.find { it.nombre == view.getSubmodelValue() },
        view.getPlateValue(),
        view.getInsuranceCompanyValue(),
        view.getInsuranceTypeValue(),
        view.getInsuranceOldnessValue(),
        view.getValidUntilValue(),
        view.getUsualRefuelingValue(),
        view.getActualFuelValue(),
        view.getKilometersValue(),
        view.getNextItvValue(),
        view.getLastTyreChangeValue()
    )

    private fun editVehicle(vehicleInfo: VehicleInfo) {
        view?.showLoading(true)
        interactor.editVehicle(vehicleInfo, RequestCallbackImpl({
            view?.showLoading(false)
            view?.showSuccessMessage()
        }, {
            view?.showLoading(false)
            view?.showErrorMessage(it)
        }))
    }

    private fun shareVehicle(email: String) {
        view?.showLoading(true)
        val vehicle = vehicleList[tabSelectedIndex]
        interactor.shareVehicle(vehicle.id.toString(), email, RequestCallbackImpl({
            view?.showLoading(false)
            view?.showVehiculoCompartidoSuccess()
            // isShared and the button change only after the server accepts the share; on failure
            // both stay as they were.
            vehicle.isShared = true
            view?.setShareVehicleButton(true)
        }, {
            view?.showLoading(false)
            view?.showErrorMessage(it)
        }))
    }

    private fun unshareVehicle() {
        view?.showLoading(true)
        val vehicle = vehicleList[tabSelectedIndex]
        interactor.unshareVehicle(vehicle.id.toString(), RequestCallbackImpl({
            view?.showLoading(false)
            view?.showSuccessMessage()
            // Cleared only on success, so a failed unshare keeps the vehicle shown as shared.
            vehicle.isShared = false
            view?.setShareVehicleButton(false)
        }, {
            view?.showLoading(false)
            view?.showErrorMessage(it)
        }))
    }
}
