/*
 * Screen shown when there is no vehicle: two tappable sections each call alternateVisibility on
 * their own description text, and the add-vehicle button goes through the presenter, which calls
 * back goToAddVehicleInfo to have the listener open the add-vehicle-info screen. Top and bottom
 * bars are shown, with a title from resources, but no back button.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.no_vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentNoVehicleBinding
import com.ixvoza.carconnect.utils.alternateVisibility

class NoVehicleFragment:
    BaseFragment<NoVehicleView, NoVehiclePresenter, FragmentNoVehicleBinding>(),
    NoVehicleView {
    companion object {
        @JvmStatic
        fun newInstance(): NoVehicleFragment {
            return NoVehicleFragment()
        }
    }

    override val presenter = NoVehiclePresenter(this)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each section acts only on its own description, so the two sections do not affect each
        // other.
        binding.constSiEresVodafone.setOnClickListener {
            binding.tvDescEresVodafone.alternateVisibility()
        }

        binding.constNoEresVodafone.setOnClickListener {
            binding.tvDescNoEresVodafone.alternateVisibility()
        }

        // The presenter answers by calling goToAddVehicleInfo below, so the navigation happens
        // there rather than in this listener.
        binding.btnAnadirVehiculo.setOnClickListener {
            presenter.onAnadirVehiculoClicked()
        }
    }

    override fun goToAddVehicleInfo() {
        listener.goToAddVehicleInfoFragment(true)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentNoVehicleBinding {
        return FragmentNoVehicleBinding.inflate(inflater, container, attachToParent)
    }

    override fun shouldShowTopBar(): Boolean = true

    override fun shouldShowBottomBar(): Boolean = true

    override val viewInterface: NoVehicleFragment get() {
        return this
    }

    /**
     * Resolved through getString on each read, so the fragment must be attached to a context
     * whenever the base class asks for the title.
     */
    override val topBarTitle: String get() = getString(R.string.mi_vehiculo)

    override fun shouldShowBackButton(): Boolean = false
}
