/*
 * Shows the home state for a user with no vehicle. A click on its single button goes to the
 * presenter, which calls goToAddVehicleInfo back on this fragment, and that asks the hosting
 * listener to open the add-vehicle-info screen. The presenter is built eagerly with this fragment
 * as its view.
 */
package com.ixvoza.carconnect.component.home.fragments.home.no_vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentHomeNoVehicleBinding

class HomeNoVehicleFragment: BaseFragment<HomeNoVehicleView, HomeNoVehiclePresenter, FragmentHomeNoVehicleBinding>(), HomeNoVehicleView {
    override val presenter = HomeNoVehiclePresenter(this)

    override val viewInterface: HomeNoVehicleFragment get() = this

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentHomeNoVehicleBinding = FragmentHomeNoVehicleBinding.inflate(inflater, container, attachToParent)

    override fun shouldShowTopBar() = true

    override fun shouldShowBackButton() = false

    override fun shouldShowBottomBar() = true

    /**
     * The custom getter asks the listener on every read, so the title follows whatever the host
     * currently returns.
     */
    override val topBarTitle get() = listener.getHomeTopBarTitle()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnAnadirVehiculo.setOnClickListener {
            presenter.onAnadirVehiculoClicked()
        }
    }

    override fun goToAddVehicleInfo() {
        listener.goToAddVehicleInfoFragment(true)
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeNoVehicleFragment {
            return HomeNoVehicleFragment()
        }
    }
}
