/*
 * Shows the vehicle home screen with cards for status check, the vehicle and averias. Two cards
 * navigate straight through listener. The vehicle card goes to the presenter, which can answer
 * through the goTo methods here. The presenter also drives progress, the averia count, the IMEI
 * text and error messages through the VehicleHomeView methods.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.home

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.data.model.Vehicle
import com.ixvoza.carconnect.databinding.FragmentVehicleHomeBinding

class VehicleHomeFragment :
    BaseFragment<VehicleHomeView, VehicleHomePresenter, FragmentVehicleHomeBinding>(),
    VehicleHomeView {

    companion object {
        @JvmStatic
        fun newInstance() = VehicleHomeFragment()
    }

    override val presenter = VehicleHomePresenter(this, VehicleHomeInteractor())


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cardCheckStatus.setOnClickListener {
            listener.goToCheckStatusFragment()
        }
        binding.cardVehiculo.setOnClickListener {
            // Unlike the other two cards, this one leaves it to the presenter to choose where to
            // go.
            presenter.onCardVehiculoClicked()
        }
        binding.cardAveria.setOnClickListener {
            listener.goToAveriasFragment()
        }
        presenter.onViewCreated()
    }

    override fun showProgress(show: Boolean) {
        // Only toggles the progress overlay; no button is disabled here.
        binding.progress.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * A positive count picks a plural form and recolours the card. Zero or less shows sin_averias
     * and leaves the colours as they are. For example, 3 calls getQuantityString with 3 both as
     * the quantity that selects the form and as its format argument.
     */
    override fun loadNumeroAverias(numberOfAverias: Int) {
        val averias: String = if (numberOfAverias > 0) {
            val colorRed =
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            val colorWhite = ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
            with(binding) {
                resources.getQuantityString(
                    R.plurals.averias,
                    numberOfAverias,
                    numberOfAverias
                ).also {
                    // colorRed holds R.color.colorPrimary; the card gets it, and its icon and both
                    // texts turn white.
                    cardAveria.setCardBackgroundColor(colorRed)
                    ivAveria.setColorFilter(colorWhite, PorterDuff.Mode.SRC_IN)
                    tvAverias.setTextColor(colorWhite)
                    tvVerHistorico.setTextColor(colorWhite)
                }
            }
        } else
            getString(R.string.sin_averias)
        binding.tvAverias.text = averias
    }

    override fun loadImei(imei: String?) {
        // A null imei shows sin_dispositivo instead.
        binding.tvImei.text = imei ?: getString(R.string.sin_dispositivo)
    }

    override fun showErrorMessage(message: String) {
        showMessage(getString(R.string.error), message)
    }

    override fun showMessageVehiculoNoDisponible() {
        // Both message variants go through showErrorMessage, so they share its error title.
        showErrorMessage(getString(R.string.error_vehiculo_no_obtenido))
    }

    override fun showMessageSinVehiculoPrincipal() {
        showErrorMessage(getString(R.string.error_sin_vehiculo_principal))
    }

    override fun goToGasolinaFragment(vehicle: Vehicle) {
        listener.goToGasolinaFragment(vehicle)
    }

    override fun goToEditVehiclesFragment(vehicleList: List<Vehicle>) {
        listener.goToEditVehiclesInfoFragment(vehicleList)
    }

    override fun goToScanImeiFragment(vehicleId: String, modelId: String) {
        listener.goToScanImeiFragment(
            vehicleId,
            modelId
        )
    }

    override val viewInterface get() = this

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentVehicleHomeBinding.inflate(inflater, container, attachToParent)

    override fun shouldShowTopBar() = true

    override val topBarTitle get() = getString(R.string.mi_vehiculo)

    /**
     * No back button here, unlike the fuel screen.
     */
    override fun shouldShowBackButton() = false

    override fun shouldShowBottomBar() = true
}
