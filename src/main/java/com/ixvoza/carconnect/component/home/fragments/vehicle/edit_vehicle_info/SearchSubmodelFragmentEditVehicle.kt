/*
 * Shows submodel filter dropdowns for the edit-vehicle flow and returns the chosen submodel name
 * to the screen that opened it. It reuses the presenter and view contract from the add-vehicle
 * flow. On view creation it reads the Params and submodel list from its arguments and hands them
 * to the presenter, then routes each dropdown's item clicks back to it. The presenter fills the
 * dropdowns through the load methods and finishes by calling sendResult, which posts the name and
 * closes this screen.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info.SearchSubmodelPresenter
import com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info.SearchSubmodelView
import com.ixvoza.carconnect.data.model.Params
import com.ixvoza.carconnect.data.model.SubModel
import com.ixvoza.carconnect.databinding.FragmentSearchSubmodelEditVehicleBinding
import com.ixvoza.carconnect.utils.adapter
import com.ixvoza.carconnect.utils.onItemClick

class SearchSubmodelFragmentEditVehicle :
    BaseFragment<SearchSubmodelView, SearchSubmodelPresenter, FragmentSearchSubmodelEditVehicleBinding>(), SearchSubmodelView {

    /**
     * The presenter is built during field initialisation with this fragment as its view, so it
     * exists before onViewCreated runs.
     */
    override val presenter = SearchSubmodelPresenter(this)


    override val viewInterface: SearchSubmodelView get() = this

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentSearchSubmodelEditVehicleBinding =
        FragmentSearchSubmodelEditVehicleBinding.inflate(inflater, container, attachToParent)

    override val topBarTitle: String get() = getString(R.string.submodelo)

    override fun shouldShowTopBar(): Boolean = true

    override fun shouldShowBackButton(): Boolean = true

    override fun shouldShowBottomBar(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment must be created through newInstance, because the non-null casts throw if
        // either argument is missing.
        presenter.onViewCreated(
            arguments?.getSerializable(PARAMS_KEY) as Params,
            arguments?.getSerializable(SUBMODELS_KEY) as List<SubModel>
        )

        // Each click is forwarded to the presenter's handler for that dropdown, which decides how
        // the remaining options change.
        binding.combustion.onItemClick { presenter.onCombustionSelected(it) }
        binding.cilindrada.onItemClick { presenter.onCilindradaSelected(it) }
        binding.potencia.onItemClick { presenter.onPotenciaSelected(it) }
        binding.puertas.onItemClick { presenter.onPuertasSelected(it) }
        binding.submodelos.onItemClick { presenter.onSubmodelSelected(it) }
    }

    override fun loadCombustionDropdown(items: List<String>) {
        binding.combustion.adapter(items)
    }

    override fun loadCilindradaDropdown(items: List<String>) {
        binding.cilindrada.adapter(items)
    }

    override fun loadPotenciaDropdown(items: List<String>) {
        binding.potencia.adapter(items)
    }

    override fun loadPuertasDropdown(items: List<String>) {
        binding.puertas.adapter(items)
    }

    override fun loadSubmodelosDropdown(items: List<String>) {
        binding.submodelos.adapter(items)
    }

    /**
     * The name is sent as a fragment result under SUBMODEL_SELECTED, which a listener registered
     * on the same fragment manager receives.
     */
    override fun sendResult(submodelName: String) {
        setFragmentResult(
            SUBMODEL_SELECTED,
            bundleOf(SUBMODEL_SELECTED_BUNDLE_KEY to submodelName)
        )
        // Popping the back stack returns to the caller once the result has been posted.
        parentFragmentManager.popBackStack()
    }

    companion object {
        @JvmStatic
        fun newInstance(params: Params, submodelList: List<SubModel>) =
            SearchSubmodelFragmentEditVehicle().apply {
                // These keys must match the ones onViewCreated reads.
                arguments = bundleOf(
                    PARAMS_KEY to params,
                    SUBMODELS_KEY to submodelList
                )
            }
    }
}

/**
 * Internal, so other files in the module can use the same argument keys.
 */
internal const val PARAMS_KEY = "ParamsKey"
internal const val SUBMODELS_KEY = "SubmodelsKey"
