/*
 * Shows a screen with one button that hands a vehicle ID and a model ID to the host listener's
 * goToScanImeiFragment. newInstance stores both IDs in the fragment arguments, onCreate reads them
 * into fields, and onViewCreated then checks them. If either ID is missing, it shows an error
 * message and disables the button. Otherwise it attaches a click handler that passes both IDs on.
 * The presenter holds no logic, and the top bar title comes from the listener.
 */
package com.ixvoza.carconnect.component.home.fragments.home.no_dongle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentNoDongleBinding

/**
 * newInstance writes the vehicle ID under this key and onCreate reads it back.
 */
private const val VEHICLE_ID_KEY = "VehicleId"

private const val MODEL_ID_KEY = "ModelId"

class NoDongleFragment : BaseFragment<NoDongleView, NoDonglePresenter, FragmentNoDongleBinding>(), NoDongleView {

    companion object {
        @JvmStatic
        fun newInstance(vehicleId: String, modelId: String) =
            NoDongleFragment().apply {
                // Keeping the IDs in arguments rather than in fields lets the framework restore
                // them when it recreates the fragment.
                arguments = bundleOf(VEHICLE_ID_KEY to vehicleId, MODEL_ID_KEY to modelId)
            }
    }

    // Fields
    override val presenter = NoDonglePresenter(this)
    /**
     * Stays null if the argument is absent, which onViewCreated treats as an error.
     */
    private var vehicleId: String? = null
    private var modelId: String? = null

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so both fields are set by the time the view is
        // checked.
        vehicleId = arguments?.getString(VEHICLE_ID_KEY)
        modelId = arguments?.getString(MODEL_ID_KEY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The vehicle ID is checked first, so when both are missing only the vehicle message is
        // shown.
        when {
            vehicleId == null -> {
                showMessage(
                    title = getString(R.string.error),
                    message = "El ID del vehículo no ha llegado correctamente.",
                )
                binding.btnAnadirDispositivo.isEnabled = false
            }
            modelId == null -> {
                showMessage(
                    title = getString(R.string.error),
                    message = "El ID del modelo del vehículo no ha llegado correctamente.",
                )
                binding.btnAnadirDispositivo.isEnabled = false
            }
            else -> binding.btnAnadirDispositivo.setOnClickListener {
                // This branch runs only when neither field was null at view creation, which is why
                // the non-null assertions are used here.
                listener.goToScanImeiFragment(vehicleId!!, modelId!!)
            }
        }
    }

    // Base methods
    override val viewInterface get() = this
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentNoDongleBinding.inflate(inflater, container, attachToParent)

    /**
     * The title is delegated to the shared home listener rather than being set by this screen.
     */
    override val topBarTitle get() = listener.getHomeTopBarTitle()
    override fun shouldShowBackButton() = false
    override fun shouldShowBottomBar() = true
    override fun shouldShowTopBar() = true
}
