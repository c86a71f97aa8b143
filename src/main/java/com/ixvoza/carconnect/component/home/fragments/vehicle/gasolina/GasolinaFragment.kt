/*
 * Lets the user set a vehicle's fuel_tank_status with a slider and save it. newInstance stores the
 * Vehicle in the arguments, and onCreate hands it to GasolinaPresenter. onViewCreated wires the
 * slider and button, then asks the presenter to fill the view. The presenter answers through
 * loadGasolina, showProgress, showErrorMessage and goBack.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.gasolina

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.data.model.Vehicle
import com.ixvoza.carconnect.databinding.FragmentGasolinaBinding

/**
 * Bundle key shared by newInstance and onCreate; both must use it for the Vehicle to be found.
 */
private const val VEHICLE_KEY = "VehicleKey"

class GasolinaFragment : BaseFragment<GasolinaView, GasolinaPresenter, FragmentGasolinaBinding>(),
    GasolinaView {

    companion object {
        @JvmStatic
        fun newInstance(vehicle: Vehicle): GasolinaFragment {
            val fragment = GasolinaFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(VEHICLE_KEY, vehicle)
            }
            return fragment
        }
    }

    override val presenter = GasolinaPresenter(this, GasolinaInteractor())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, and the cast fails
        // if the key is absent, so newInstance must be used. This runs before onViewCreated, and
        // the presenter's lateinit vehicle relies on that order.
        presenter.onCreate(requireArguments().getSerializable(VEHICLE_KEY) as Vehicle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows the slider value truncated to an integer, so 42.7 displays as 42.
        binding.sliderCombustible.addOnChangeListener { slider, value, fromUser ->
            binding.tvPorcentaje.text = value.toInt().toString()
        }
        binding.btnAceptar.setOnClickListener {
            presenter.onAceptarClicked(binding.sliderCombustible.value)
        }
        presenter.onViewCreated()
    }

    override fun loadGasolina(gasolina: Int) {
        binding.apply {
            sliderCombustible.value = gasolina.toFloat()
            tvPorcentaje.text = gasolina.toString()
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        showMessage(getString(R.string.error), errorMessage)
    }

    override fun showProgress(show: Boolean) {
        binding.apply {
            if (show) {
                progress.root.visibility = View.VISIBLE
                // Disabling the button while progress is shown keeps a second click from starting
                // another save.
                btnAceptar.isEnabled = false
            } else {
                progress.root.visibility = View.GONE
                btnAceptar.isEnabled = true
            }
        }
    }

    override fun goBack() {
        requireActivity().onBackPressed()
    }

    override val viewInterface get() = this

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentGasolinaBinding.inflate(inflater, container, attachToParent)

    override fun shouldShowTopBar() = true

    override val topBarTitle get() = getString(R.string.gasolina)

    override fun shouldShowBackButton() = true

    override fun shouldShowBottomBar() = true
}
