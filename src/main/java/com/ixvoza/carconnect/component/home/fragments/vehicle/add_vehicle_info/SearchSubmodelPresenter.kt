/*
 * Drives a submodel picker. onViewCreated stores the option params and the full submodel list,
 * then fills four option dropdowns and the submodel dropdown. Each option choice is kept in a
 * field and refilters the submodel dropdown. Choosing a submodel returns its name through the
 * view's sendResult. onViewCreated must run before any other handler, because the lateinit fields
 * throw if they are read before assignment.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.Params
import com.ixvoza.carconnect.data.model.SubModel

class SearchSubmodelPresenter(view: SearchSubmodelView) : BasePresenter<SearchSubmodelView>(view) {

    private lateinit var submodelList: List<SubModel>
    private lateinit var params: Params

    /**
     * Each selection stays null until its dropdown is first used, and while it is null that
     * attribute does not narrow the list.
     */
    private var selectedCombustion: String? = null
    private var selectedCilindrada: String? = null
    private var selectedPotencia: String? = null
    private var selectedPuertas: String? = null

    fun onViewCreated(params: Params, submodelList: List<SubModel>) {
        this.params = params
        this.submodelList = submodelList

        loadDropdowns()
    }

    fun onCombustionSelected(selectedCombustion: String) {
        this.selectedCombustion = selectedCombustion

        filterSubmodels()
    }

    fun onCilindradaSelected(selectedCilindrada: String) {
        this.selectedCilindrada = selectedCilindrada

        filterSubmodels()
    }

    fun onPotenciaSelected(selectedPotencia: String) {
        this.selectedPotencia = selectedPotencia

        filterSubmodels()
    }

    fun onPuertasSelected(selectedPuertas: String) {
        this.selectedPuertas = selectedPuertas

        filterSubmodels()
    }

    fun onSubmodelSelected(submodelName: String) {
        view?.sendResult(submodelName)
    }

    /**
     * Option lists are sorted before display, while submodel names keep the order of submodelList.
     */
    private fun loadDropdowns() {
        view?.apply {
            loadCombustionDropdown(params.fuel.sorted())
            loadCilindradaDropdown(params.displacement.sorted())
            loadPotenciaDropdown(params.engine.sorted())
            loadPuertasDropdown(params.doors.sorted())

            loadSubmodelosDropdown(submodelList.map { it.nombre })
        }
    }

    /**
     * The filter restarts from the full list on every call and applies each non-null selection as
     * an equality test, so changing one choice never compounds an earlier result. For example,
     * with fuel and doors chosen, only submodels that match both stay. If nothing matches, the
     * dropdown is refilled with an empty list.
     */
    private fun filterSubmodels() {
        var filteredSubmodels = submodelList.toList()

        selectedCombustion?.let { selectedFuel ->
            filteredSubmodels = filteredSubmodels.filter { submodel -> submodel.fuel == selectedFuel }
        }

        selectedCilindrada?.let { selectedCilindrada ->
            filteredSubmodels = filteredSubmodels.filter { submodel -> submodel.displacement == selectedCilindrada }
        }

        selectedPotencia?.let { selectedPotencia ->
            filteredSubmodels = filteredSubmodels.filter { submodel -> submodel.engine == selectedPotencia }
        }

        selectedPuertas?.let { selectedPuertas ->
            filteredSubmodels = filteredSubmodels.filter { submodel -> submodel.doors == selectedPuertas }
        }

        view?.apply {
            loadSubmodelosDropdown(filteredSubmodels.map { it.nombre })
        }
    }
}
