/*
 * Shows a submodel search screen that narrows a list of submodels through the combustion,
 * cilindrada, potencia and puertas dropdowns and hands the chosen submodel name back to the screen
 * that opened it. newInstance stores the Params and SubModel list in the arguments. onViewCreated
 * passes them to SearchSubmodelPresenter and wires each dropdown's selection to it, and the
 * presenter fills the dropdowns back through the load methods. sendResult posts the name as a
 * fragment result and leaves the screen, and the back arrow does the same with an empty name.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.data.model.Params
import com.ixvoza.carconnect.data.model.SubModel
import com.ixvoza.carconnect.databinding.FragmentSearchSubmodelBinding
import com.ixvoza.carconnect.utils.adapter
import com.ixvoza.carconnect.utils.onItemClick

/**
 * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them.
 */
private const val PARAMS_KEY = "ParamsKey"
private const val SUBMODELS_KEY = "SubmodelsKey"

class SearchSubmodelFragment : BaseFragment<SearchSubmodelView, SearchSubmodelPresenter, FragmentSearchSubmodelBinding>(), SearchSubmodelView {
    override val presenter = SearchSubmodelPresenter(this)

    /**
     * Crea la vista
     *
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments must come from newInstance: both casts are non-null, so missing arguments
        // throw here.
        presenter.onViewCreated(arguments?.getSerializable(PARAMS_KEY) as Params, arguments?.getSerializable(SUBMODELS_KEY) as List<SubModel>)
        binding.combustion.onItemClick { presenter.onCombustionSelected(it) }
        binding.cilindrada.onItemClick { presenter.onCilindradaSelected(it) }
        binding.potencia.onItemClick { presenter.onPotenciaSelected(it) }
        binding.puertas.onItemClick { presenter.onPuertasSelected(it) }
        binding.submodelos.onItemClick { presenter.onSubmodelSelected(it) }
        // Leaving by the back arrow still posts a result, with an empty submodel name.
        binding.backArrow.setOnClickListener { sendResult("") }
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

    override fun sendResult(submodelName : String) {
        setFragmentResult(VERSION_SEARCH_KEY, bundleOf(VERSION_SELECTED_KEY to submodelName))
        // Setting the result before popping means it is already posted when this fragment is
        // removed.
        parentFragmentManager.popBackStack()
    }

    /**
     * This screen hides the top bar, bottom bar and back button and relies on its own back arrow.
     */
    override fun shouldShowTopBar() = false
    override fun shouldShowBottomBar() = false
    override fun shouldShowBackButton() = false
    override val viewInterface get() = this

    companion object {
        /**
         * Create a new instance of [SearchSubmodelFragment]
         *
         * @param params
         * @param submodelList
         * @return instance of [SearchSubmodelFragment]
         */
        @JvmStatic
        fun newInstance(params: Params, submodelList: List<SubModel>) =
            SearchSubmodelFragment().apply {
                arguments = bundleOf(
                    PARAMS_KEY to params,
                    SUBMODELS_KEY to submodelList
                )
            }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) = FragmentSearchSubmodelBinding.inflate(inflater, container, attachToParent)
}
