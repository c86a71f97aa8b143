package com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.Params
import com.ixvoza.carconnect.data.model.SubModel
import com.ixvoza.carconnect.databinding.FragmentAddVehicleInfoBinding
import com.ixvoza.carconnect.utils.adapter
import com.ixvoza.carconnect.utils.hideKeyboard
import com.ixvoza.carconnect.utils.onFocusLost
import com.ixvoza.carconnect.utils.onItemClick
import com.ixvoza.carconnect.utils.showDatePickerOnClick
import kotlin.jvm.JvmStatic

/**
 * Request key of the fragment result that returns a submodel chosen on the search screen;
 * VERSION_SELECTED_KEY is the bundle key holding that choice as a string.
 */
const val VERSION_SEARCH_KEY = "VersionSearch"
/**
 * Argument key written only by newInstance and read in onCreate.
 */
private const val IS_MAIN_VEHICLE_KEY = "VehicleMain"
const val VERSION_SELECTED_KEY = "VersionSelected"

class AddVehicleInfoFragment :
    BaseFragment<AddVehicleInfoView, BasePresenter<AddVehicleInfoView>, FragmentAddVehicleInfoBinding>(),
    AddVehicleInfoView {

    /**
     * Stays null when the fragment has no arguments; it is false if arguments exist without the
     * key, because getBoolean defaults to false.
     */
    private var isMainVehicle: Boolean? = null
    /**
     * Built when the fragment is constructed, with the fragment itself as the view and a fresh
     * interactor.
     */
    override val presenter = AddVehiclePresenter(this, AddVehicleInteractor())
    override val viewInterface: AddVehicleInfoView get() = this
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAddVehicleInfoBinding =
        FragmentAddVehicleInfoBinding.inflate(inflater, container, attachToParent)

    override fun shouldShowTopBar(): Boolean = false
    override fun shouldShowBottomBar(): Boolean = false
    override fun shouldShowBackButton(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next button is clicked, since onSiguienteClicked receives this value
        // with !!.
        isMainVehicle = arguments?.getBoolean(IS_MAIN_VEHICLE_KEY)
        // Registered in onCreate rather than with the view, so a result sent by the search screen
        // is delivered when this fragment returns. The bundle must contain a string under
        // VERSION_SELECTED_KEY, or !! throws.
        setFragmentResultListener(VERSION_SEARCH_KEY) { _, bundle ->
            presenter.onSubmodelSearchSelected(bundle.getString(VERSION_SELECTED_KEY)!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so each new binding gets its listeners again.
        setUpListeners()
    }

    override fun onResume() {
        super.onResume()
        // The presenter is notified on every resume, including after coming back from the submodel
        // search.
        presenter.onResume()
    }

    private fun setUpListeners() {
        binding.run {

            // The dropdowns form a cascade: choosing a type asks for brands, a brand for models,
            // and a model for submodels.
            tipoDeVehiculo.onItemClick {
                presenter.getBrands(it)
            }

            marca.onItemClick {
                presenter.getModels(it)
                hideKeyboard()
            }

            modelo.onItemClick {
                presenter.getSubmodels(it)
                hideKeyboard()
            }

            submodelo.onItemClick {
                presenter.onSubmodelClicked(it)
                hideKeyboard()
            }

            validoHasta.showDatePickerOnClick()
            proximaItv.showDatePickerOnClick()
            ultimoCambioNeumaticos.showDatePickerOnClick(setMaxDateToday = true)

            // When focus leaves, the typed text is checked by the presenter; rejected text is
            // cleared together with every level below it. Clearing a brand resets models, which in
            // turn resets submodels.
            marca.onFocusLost {
                validateDropdown(marca, presenter::validateBrand, ::resetModelsDropdown)
            }

            modelo.onFocusLost {
                validateDropdown(modelo, presenter::validateModel, ::resetSubmodelDropdown)
            }

            submodelo.onFocusLost {
                // Submodel is the last level, so a rejected value only clears this field.
                validateDropdown(submodelo, presenter::validateSubmodel)
            }

            // Sends the plate to the presenter as soon as the user leaves the field, so the
            // estimated inspection data can be fetched before submitting.
            matricula.onFocusLost {
                presenter.getItvEstimada(matricula.text.toString())
            }

            backArrow.setOnClickListener {
                requireActivity().onBackPressed()
            }

            btnSiguiente.setOnClickListener {
                hideKeyboard()
                // Crashes if isMainVehicle was never set.
                presenter.onSiguienteClicked(isMainVehicle!!)
            }

            // Appends to the existing filters instead of replacing them, so any filters set in the
            // layout are kept.
            matricula.filters = matricula.filters + InputFilter.AllCaps()
            // Plate format: four digits, a space, then letters
            matricula.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // No implementation needed
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // No implementation needed
                }

                // Each edit re-enters here, and only the character at the newest position for the
                // current length is checked. For example, after "1234", typing "X" makes length 5,
                // so a space is inserted and gives "1234 X". That insert re-enters with length 6,
                // where s[5] is 'X', a letter, so it stays. Typing "-" at length 5 is deleted.
                // Lengths 0 and above 8 are never checked.
                override fun afterTextChanged(s: Editable?) {
                    when (s?.length) {
                        1 -> if (!s[0].isDigit()) {
                            s.delete(s.length - 1, s.length)
                        }

                        2 -> if (!s[1].isDigit()) {
                            s.delete(s.length - 1, s.length)
                        }

                        3 -> if (!s[2].isDigit()) {
                            s.delete(s.length - 1, s.length)
                        }

                        4 -> if (!s[3].isDigit()) {
                            s.delete(s.length - 1, s.length)
                        }

                        // A space is kept as typed. A letter gets the separating space inserted
                        // before it, so the user need not type it.
                        5 -> if (s[4].isLetter() || s[4].isWhitespace()) {
                            if (s[4].isLetter()) {
                                s.insert(4, " ")
                            }
                        } else {
                            s.delete(s.length - 1, s.length)
                        }

                        6 -> if (!s[5].isLetter()) {
                            s.delete(s.length - 1, s.length)
                        }

                        7 -> if (!s[6].isLetter()) {
                            s.delete(s.length - 1, s.length)
                        }

                        8 -> if (!s[7].isLetter()) {
                            s.delete(s.length - 1, s.length)
                        }

                    }
                }
            })
        }
    }

    /**
     * Replaces the item list. Passing false to setText keeps the new text from filtering and
     * popping up the list. With a null selectedItem, the current text is left as it is.
     */
    private fun loadDropdown(
        dropdown: AutoCompleteTextView,
        items: List<String>,
        selectedItem: String? = null
    ) {
        dropdown.adapter(items)
        if (selectedItem != null) {
            dropdown.setText(selectedItem, false)
        }
    }

    /**
     * The cast throws if the view is not an AutoCompleteTextView. The reset callback defaults to
     * doing nothing, for the lowest level.
     */
    private fun validateDropdown(
        dropdown: View,
        validation: (String) -> Boolean,
        resetDropdown: () -> Unit = {}
    ) {
        dropdown as AutoCompleteTextView
        if (!validation(dropdown.text.toString())) {
            dropdown.setText("")
            resetDropdown()
        }
    }

    /**
     * Empties both the options and the text, so no stale choice from a previous parent stays
     * selectable.
     */
    private fun resetDropdown(dropdown: AutoCompleteTextView) {
        dropdown.adapter(listOf())
        dropdown.setText("")
    }

    // AddVehicleInfo View Methods
    override fun loadVehicleTypesDropdown(items: List<String>, selectedItem: String?) {
        binding.run {
            loadDropdown(tipoDeVehiculo, items, selectedItem)
        }
    }

    override fun loadBrandsDropdown(items: List<String>, selectedItem: String?) {
        binding.run {
            loadDropdown(marca, items, selectedItem)
        }
    }

    override fun loadModelsDropdown(items: List<String>, selectedItem: String?) {
        binding.run {
            loadDropdown(modelo, items, selectedItem)
        }
    }

    override fun loadSubmodelsDropdown(items: List<String>, selectedItem: String?) {
        binding.run {
            loadDropdown(submodelo, items, selectedItem)
        }
    }

    override fun loadPlate(plate: String?) {
        binding.matricula.setText(plate)
    }

    override fun loadInsuranceCompaniesDropdown(items: List<String>, selectedItem: String?) {
        binding.run {
            loadDropdown(aseguradora, items, selectedItem)
        }
    }

    override fun loadInsuranceTypesDropdown(items: List<String>, selectedItem: String?) {
        binding.run {
            loadDropdown(tipoDeSeguro, items, selectedItem)
        }
    }

    override fun loadInsuranceOldnessDropdown(items: List<String>, selectedItem: String?) {
        binding.run {
            loadDropdown(antiguedad, items, selectedItem)
        }
    }

    override fun loadValidUntil(date: String?) {
        binding.validoHasta.setText(date)
    }

    override fun loadUsualFuelingsDropdown(items: List<String>, selectedItem: String?) {
        binding.run {
            loadDropdown(repostajeHabitual, items, selectedItem)
        }
    }

    override fun loadActualFuelingsDropdown(items: List<String>, selectedItem: String?) {
        binding.run {
            loadDropdown(combustibleActual, items, selectedItem)
        }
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
     * Resetting any level also resets every level below it: brand, then models, then submodels.
     */
    override fun resetBrandsDropdown() {
        binding.run {
            resetDropdown(marca)
        }
        resetModelsDropdown()
    }

    override fun resetModelsDropdown() {
        binding.run {
            resetDropdown(modelo)
        }
        resetSubmodelDropdown()
    }

    override fun resetSubmodelDropdown() {
        binding.run {
            resetDropdown(submodelo)
        }
    }

    override fun showLoading(loading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        binding.progress.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Returns the hints of the empty fields, in the order listed, for use as field names in
     * messages. If only marca and kilometraje are empty, it returns their two hints in that order.
     * tipoDeSeguro and antiguedad are not checked, so leaving them empty never appears here.
     */
    override fun getNamesOfEmptyFields(): List<String> {
        binding.run {
            return listOf(
                tipoDeVehiculo,
                marca,
                modelo,
                submodelo,
                matricula,
                aseguradora,
                validoHasta,
                repostajeHabitual,
                combustibleActual,
                kilometraje,
                proximaItv,
                ultimoCambioNeumaticos
            ).filter { it.text.isEmpty() }
                .map {
                    it.hint.toString()
                }
        }
    }

    /**
     * Each getter reads the widget at call time. The string-template form used by some getters
     * yields the same text as toString().
     */
    override val vehicleTypeValue: String get() {
        return binding.tipoDeVehiculo.text.toString()
    }

    override val brandValue: String get() {
        return binding.marca.text.toString()
    }

    override val modelValue: String get() {
        return binding.modelo.text.toString()
    }

    override val submodelValue: String get() {
        return binding.submodelo.text.toString()
    }

    override val plateValue: String get() {
        return "${binding.matricula.text}"
    }

    override val insuranceCompanyValue: String get() {
        return binding.aseguradora.text.toString()
    }

    override val insuranceTypeValue: String get() {
        return binding.tipoDeSeguro.text.toString()
    }

    override val insuranceOldnessValue: String get() {
        return binding.antiguedad.text.toString()
    }

    override val validUntilValue: String get() {
        return "${binding.validoHasta.text}"
    }

    override val usualRefuelingValue: String get() {
        return binding.repostajeHabitual.text.toString()
    }

    override val actualFuelValue: String get() {
        return binding.combustibleActual.text.toString()
    }

    override val kilometersValue: String get() {
        return "${binding.kilometraje.text}"
    }

    override val nextItvValue: String get() {
        return "${binding.proximaItv.text}"
    }

    override val lastTyreChangeValue: String get() {
        return "${binding.ultimoCambioNeumaticos.text}"
    }
    /**
     * Navigation is passed to the hosting listener supplied by the base fragment.
     */
    override fun goToScanImeiFragment(vehicleId: String, modelId: String) {
        listener.goToScanImeiFragment(vehicleId, modelId)
    }

    /**
     * Hands the search screen the params and candidate list; the choice comes back through the
     * VERSION_SEARCH_KEY listener registered in onCreate.
     */
    override fun goToSearchSubmodelFragment(params: Params, submodelList: List<SubModel>) {
        listener.goToSearchSubmodelFragment(params, submodelList)
    }

    override fun showSubmodelParamsNotAvailableError() {
        showErrorMessage(getString(R.string.error_parametros_submodelo_no_disponibles))
    }

    /**
     * The field name is formatted into the localized message, typically one of the hints returned
     * by getNamesOfEmptyFields.
     */
    override fun showFieldNotFilledMessage(fieldName: String) {
        showErrorMessage(getString(R.string.el_campo_debe_ser_cumplimentado, fieldName))
    }

    /**
     * All error paths end here and show the text under the shared error title.
     */
    override fun showErrorMessage(errorMessage: String) {
        showMessage(getString(R.string.error), errorMessage)
    }

    companion object {
        @JvmStatic
        fun newInstance(isMainVehicle: Boolean) = AddVehicleInfoFragment().apply {
            arguments = bundleOf(IS_MAIN_VEHICLE_KEY to isMainVehicle)
        }
    }

}
