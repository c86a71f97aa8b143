/*
 * Edits the user's vehicles on one screen with a tab per vehicle, using a presenter that receives
 * this fragment as its view. newInstance stores the vehicle list as JSON in the arguments, and
 * onCreate parses it and hands a mutable copy to the presenter. The fragment also listens for
 * results from the submodel search and share-email screens. The overridden view methods let the
 * presenter fill the dropdowns, text fields and tabs, and read the typed values back. The brand,
 * model and submodel dropdowns form a cascade in which clearing one level also clears the levels
 * below it.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.component.dialogs.Dialogs
import com.ixvoza.carconnect.data.model.Params
import com.ixvoza.carconnect.data.model.SubModel
import com.ixvoza.carconnect.data.model.Vehicle
import com.ixvoza.carconnect.databinding.FragmentEditVehicleInfoBinding
import com.ixvoza.carconnect.utils.adapter
import com.ixvoza.carconnect.utils.hideKeyboard
import com.ixvoza.carconnect.utils.onFocusLost
import com.ixvoza.carconnect.utils.onItemClick
import com.ixvoza.carconnect.utils.onTabSelected
import com.ixvoza.carconnect.utils.showDatePickerOnClick

/**
 * The view half of a presenter pairing: the presenter decides what happens and calls back into
 * this class to change the layout or read it.
 */
class EditVehicleInfoFragment :
    BaseFragment<EditVehicleView, EditVehiclePresenter, FragmentEditVehicleInfoBinding>(),
    EditVehicleView {

    /**
     * VARIABLES
     */

    override val presenter: EditVehiclePresenter = EditVehiclePresenter(this, EditVehicleInteractor())


    /**
     * FUNCTIONS
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A TypeToken keeps the full List<Vehicle> type, which a plain class literal would lose to
        // generic erasure, so Gson can build Vehicle objects rather than maps.
        val type = object : TypeToken<List<Vehicle>>() {}.type
        // requireArguments throws if the fragment was not created through newInstance, which is
        // what puts the JSON under this key.
        val vehicleList: List<Vehicle> = Gson().fromJson(requireArguments().getString("VehiclesKey"), type)

        // A result from the submodel search screen carries the chosen submodel; the !! makes a
        // result without that key throw instead of passing null on.
        setFragmentResultListener("SubmodelSelected") { _, bundle ->
            val submodel = bundle.getString("SubmodelSelectedKey")!!
            presenter.onSubmodelSearchSelected(submodel)
        }

        // The email typed on the share screen goes to the presenter, which decides how to share
        // the current vehicle.
        setFragmentResultListener("ShareVehicleEmailEntered") { _, bundle ->
            val email = bundle.getString("EmailKey")!!
            presenter.onCompartirVehiculoEmailEntered(email)
        }

        // toMutableList passes the presenter a new list, so it can add or remove vehicles without
        // touching the parsed one.
        presenter.onCreate(vehicleList.toMutableList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is set up before the tab is selected, because the selection reads
        // presenter.tabSelectedIndex.
        presenter.onViewCreated()

        binding.apply {
            tabLayout.selectTab(tabLayout.getTabAt(presenter.tabSelectedIndex))
        }

        // Listeners are attached after the initial tab selection, so that selection is not
        // reported to presenter.onTabSelected.
        setUpListeners()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    private fun setUpListeners() {
        binding.apply {
            tabLayout.onTabSelected {
                presenter.onTabSelected(it.position)
            }

            // Each pick in the type, brand and model dropdowns asks the presenter for the next
            // level's options, which drives the cascade down to submodel.
            tipoDeVehiculo.onItemClick {
                presenter.getBrands(it, true)
            }

            marca.onItemClick {
                presenter.getModels(it, true)
                hideKeyboard()
            }

            modelo.onItemClick {
                presenter.getSubmodels(it, true)
                hideKeyboard()
            }

            submodelo.onItemClick {
                // The keyboard is hidden before the presenter handles the submodel, which may
                // navigate to the search screen.
                hideKeyboard()
                presenter.onSubmodelClicked(it)
            }

            validoHasta.showDatePickerOnClick()
            proximaItv.showDatePickerOnClick()
            // The last tyre change is a past event, so the picker caps the date at today; the ITV
            // and validity dates may lie in the future.
            ultimoCambioNeumaticos.showDatePickerOnClick(setMaxDateToday = true)

            // When focus leaves a cascade field, its text is checked by the presenter; invalid
            // text is cleared and every level below it is emptied.
            marca.onFocusLost {
                validateDropdown(marca, presenter::validateBrand, ::resetModelsDropdown)
            }

            modelo.onFocusLost {
                validateDropdown(modelo, presenter::validateModel, ::resetSubmodelDropdown)
            }

            submodelo.onFocusLost {
                // Submodel is the last level of the cascade, so failing validation only clears its
                // own text.
                validateDropdown(submodelo, presenter::validateSubmodel)
            }

            btnCompartirVehiculo.setOnClickListener {
                presenter.onCompartirVehiculoClicked()
            }

            btnEliminarVehiculo.setOnClickListener {
                // The confirmation names the current vehicle, and deletion runs only from the
                // dialog's confirm callback.
                val message = getString(
                    R.string.confirmacion_eliminar_vehiculo,
                    presenter.onGetActualVehicleName()
                )
                Dialogs.showNewConfirmationDialog(
                    parentFragmentManager,
                    message,
                    R.string.eliminar,
                    { presenter.onEliminarVehiculoClicked() }
                )
            }

            btnEstablecerPrincipal.setOnClickListener {
                presenter.onEstablecerComoPrincipalClicked()
            }

            btnCambiarDispositivo.setOnClickListener {
                presenter.onCambiarDispositivoClicked()
            }

            btnGuardarCambios.setOnClickListener {
                presenter.onGuardarCambiosClicked()
            }
        }
    }

    /**
     * Replaces the dropdown's options; a null selectedItem leaves the current text as it is, and
     * passing false to setText stops filtering so the list does not pop open.
     */
    private fun loadDropdown(
        dropdown: AutoCompleteTextView,
        items: List<String>,
        selectedItem: String?
    ) {
        dropdown.adapter(items)
        selectedItem?.let {
            dropdown.setText(selectedItem, false)
        }
    }

    /**
     * Every caller passes an AutoCompleteTextView, which the cast depends on; resetDropdown
     * defaults to a no-op for fields without dependents.
     */
    private fun validateDropdown(
        dropdown: View,
        validation: (String) -> Boolean,
        resetDropdown: () -> Unit = {}
    ) {
        val drop = dropdown as AutoCompleteTextView
        if (!validation.invoke(drop.text.toString())) {
            drop.setText("")
            resetDropdown.invoke()
        }
    }

    /**
     * Empties both the options and the text, so no stale choice from the previous parent value
     * remains.
     */
    private fun resetDropdown(dropdown: AutoCompleteTextView) {
        dropdown.adapter(emptyList())
        dropdown.setText("")
    }

    override fun loadVehicleTypesDropdown(items: List<String>, selectedItem: String?) {
        loadDropdown(binding.tipoDeVehiculo, items, selectedItem)
    }

    override fun loadBrandsDropdown(items: List<String>, selectedItem: String?) {
        loadDropdown(binding.marca, items, selectedItem)
    }

    override fun loadModelsDropdown(items: List<String>, selectedItem: String?) {
        loadDropdown(binding.modelo, items, selectedItem)
    }

    override fun loadSubmodelsDropdown(items: List<String>, selectedItem: String?) {
        loadDropdown(binding.submodelo, items, selectedItem)
    }

    override fun loadPlate(plate: String?) {
        binding.matricula.setText(plate)
    }

    override fun loadInsuranceCompaniesDropdown(items: List<String>, selectedItem: String?) {
        loadDropdown(binding.aseguradora, items, selectedItem)
    }

    override fun loadInsuranceTypesDropdown(items: List<String>, selectedItem: String?) {
        loadDropdown(binding.tipoDeSeguro, items, selectedItem)
    }

    override fun loadInsuranceOldnessDropdown(items: List<String>, selectedItem: String?) {
        loadDropdown(binding.antiguedad, items, selectedItem)
    }

    override fun loadValidUntil(date: String?) {
        binding.validoHasta.setText(date)
    }

    override fun loadUsualFuelingsDropdown(items: List<String>, selectedItem: String?) {
        loadDropdown(binding.repostajeHabitual, items, selectedItem)
    }

    override fun loadActualFuelingsDropdown(items: List<String>, selectedItem: String?) {
        loadDropdown(binding.combustibleActual, items, selectedItem)
    }

    override fun loadKilometers(kilometers: String?) {
        binding.kilometraje.setText(kilometers)
    }

    override fun loadNextItv(date: String?) {
        binding.proximaItv.setText(date)
    }

    override fun loadLastTyreChange(date: String?) {
        binding.ultimoCambioNeumaticos.setText(date)
    }

    /**
     * The resets chain downward: resetting brand also clears model and submodel, and resetting
     * model also clears submodel.
     */
    override fun resetBrandsDropdown() {
        resetDropdown(binding.marca)
        resetModelsDropdown()
    }

    override fun resetModelsDropdown() {
        resetDropdown(binding.modelo)
        resetSubmodelDropdown()
    }

    override fun resetSubmodelDropdown() {
        resetDropdown(binding.submodelo)
    }

    /**
     * While loading, four action buttons are disabled, and the change-device button is left as it
     * is; afterwards set-as-main follows the presenter's rule instead of simply turning back on.
     */
    override fun showLoading(loading: Boolean) {
        binding.apply {
            if (loading) {
                progress.root.visibility = View.VISIBLE
                btnCompartirVehiculo.isEnabled = false
                btnGuardarCambios.isEnabled = false
                btnEstablecerPrincipal.isEnabled = false
                btnEliminarVehiculo.isEnabled = false
            } else {
                progress.root.visibility = View.GONE
                btnCompartirVehiculo.isEnabled = true
                btnGuardarCambios.isEnabled = true
                btnEstablecerPrincipal.isEnabled = presenter.shouldShowSetAsMainButton()
                btnEliminarVehiculo.isEnabled = true
            }
        }
    }

    /**
     * Returns the hints of whichever of these eleven fields are empty, in list order; for example,
     * if only brand and kilometres are blank, the result holds those two hints. Plate, insurance
     * type and insurance age are not checked.
     */
    override fun getNamesOfEmptyFields(): List<String> {
        binding.apply {
            return listOf(
                tipoDeVehiculo,
                marca,
                modelo,
                submodelo,
                aseguradora,
                validoHasta,
                repostajeHabitual,
                combustibleActual,
                kilometraje,
                proximaItv,
                ultimoCambioNeumaticos
            ).filter {
                it.text.isEmpty()
            }.map { it.hint.toString() }
        }
    }

    /**
     * The value getters return the raw field text, which is an empty string when nothing has been
     * entered.
     */
    override fun getVehicleTypeValue(): String {
        return binding.tipoDeVehiculo.text.toString()
    }

    override fun getBrandValue(): String {
        return binding.marca.text.toString()
    }

    override fun getModelValue(): String {
        return binding.modelo.text.toString()
    }

    override fun getSubmodelValue(): String {
        return binding.submodelo.text.toString()
    }

    override fun getPlateValue(): String {
        return binding.matricula.text.toString()
    }

    override fun getInsuranceCompanyValue(): String {
        return binding.aseguradora.text.toString()
    }

    override fun getInsuranceTypeValue(): String {
        return binding.tipoDeSeguro.text.toString()
    }

    override fun getInsuranceOldnessValue(): String {
        return binding.antiguedad.text.toString()
    }

    override fun getValidUntilValue(): String {
        return binding.validoHasta.text.toString()
    }

    override fun getUsualRefuelingValue(): String {
        return binding.repostajeHabitual.text.toString()
    }

    override fun getActualFuelValue(): String {
        return binding.combustibleActual.text.toString()
    }

    override fun getKilometersValue(): String {
        return binding.kilometraje.text.toString()
    }

    override fun getNextItvValue(): String {
        return binding.proximaItv.text.toString()
    }

    override fun getLastTyreChangeValue(): String {
        return binding.ultimoCambioNeumaticos.text.toString()
    }

    override fun addVehicleTab(title: String) {
        binding.apply {
            val tab = tabLayout.newTab()
            // The label joins the localised vehicle prefix, a space and the given title.
            tab.text = getString(R.string.vehiculo) + " " + title
            tabLayout.addTab(tab)
        }
    }

    override fun addNewVehicleTab() {
        binding.apply {
            val tab = tabLayout.newTab()
            // Adds an extra tab for adding a new vehicle, labelled with its own string rather than
            // a vehicle title.
            tab.text = getString(R.string.anadir_vehiculo_con_prefijo)
            tabLayout.addTab(tab)
        }
    }

    override fun removeTab(position: Int) {
        // position is the tab's index in the layout, so removing a tab moves the later tabs down
        // by one.
        binding.tabLayout.removeTabAt(position)
    }

    override fun setAsMainButtonEnabled(enabled: Boolean) {
        binding.btnEstablecerPrincipal.isEnabled = enabled
    }

    override fun setShareVehicleButton(isShared: Boolean) {
        binding.apply {
            // The button's text shows the action that is available now: unshare when the vehicle
            // is already shared, share otherwise.
            val text =
                if (isShared) getString(R.string.no_compartir_vehiculo)
                else getString(R.string.compartir_vehiculo)
            btnCompartirVehiculo.text = text
        }
    }

    override fun showErrorMessage(error: String) {
        // The base class's showMessage shows the text under a localised error title.
        showMessage(getString(R.string.error), error)
    }

    override fun showSuccessMessage() {
        // Short snackbars confirm success without blocking the screen.
        Snackbar.make(
            binding.root,
            getString(R.string.operacion_realizada_correctamente),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun showVehiculoCompartidoSuccess() {
        Snackbar.make(
            binding.root,
            getString(R.string.compartir_vehiculo_success),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun goToSearchSubmodelFragment(params: Params, submodelList: List<SubModel>) {
        // Navigation is handed to the listener supplied by the base class, passing along the data
        // each target screen needs.
        listener.goToSearchSubmodelEditVehicleFragment(params, submodelList)
    }

    override fun goToAddVehicleFragment(isMainVehicle: Boolean) {
        listener.goToAddVehicleInfoFragment(isMainVehicle)
    }

    override fun goToCompartirVehiculoFragment() {
        listener.goToCompartirVehiculoFragment()
    }

    override fun goToScanImeiFragment(vehicleId: String, modelId: String) {
        listener.goToScanImeiFragment(vehicleId, modelId)
    }

    /**
     * GETTERS
     */

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentEditVehicleInfoBinding.inflate(inflater, container, attachToParent)

    /**
     * The remaining getters set the top-bar title and turn on the top bar, back button and bottom
     * bar for this screen.
     */
    override val topBarTitle get() = getString(R.string.informacion_del_vehiculo)

    override val viewInterface get() = this

    override fun shouldShowTopBar() = true

    override fun shouldShowBackButton() = true

    override fun shouldShowBottomBar() = true

    /**
     * COMPANION OBJECT
     */

    companion object {
        @JvmStatic
        fun newInstance(vehicleList: List<Vehicle>): EditVehicleInfoFragment {
            val fragment = EditVehicleInfoFragment()
            val bundle = Bundle()
            bundle.putString("VehiclesKey", Gson().toJson(vehicleList))
            fragment.arguments = bundle
            return fragment
        }
    }
}

/**
 * These values match the literal keys used in onCreate and newInstance for the vehicle list, the
 * share email and the selected submodel.
 */
private const val VEHICLES_KEY = "VehiclesKey"
const val EMAIL_KEY = "EmailKey"
const val SHARE_VEHICLE_EMAIL_ENTERED = "ShareVehicleEmailEntered"

const val SUBMODEL_SELECTED = "SubmodelSelected"
const val SUBMODEL_SELECTED_BUNDLE_KEY = "SubmodelSelectedKey"
