/*
 * Collects an email address and hands it back, under the "ShareVehicleEmailEntered" result key, to
 * whichever fragment listens for that result, then closes itself by popping the back stack. The
 * presenter and view interface add no behaviour. The screen shows the top bar with a back button
 * and the bottom bar.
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
import com.ixvoza.carconnect.databinding.FragmentShareVehicleBinding

class ShareVehicleFragment :
    BaseFragment<ShareVehicleView, ShareVehiclePresenter, FragmentShareVehicleBinding>(),
    ShareVehicleView {

    companion object {

        @JvmStatic
        fun newInstance() = ShareVehicleFragment()
    }

    override val presenter = ShareVehiclePresenter(this)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        // The text is read when the button is tapped, so an empty field is sent as an empty
        // string. The result is set before popping, so it is already stored when the previous
        // screen comes back.
        binding.btnEnviar.setOnClickListener {
            setFragmentResult(
                "ShareVehicleEmailEntered",
                bundleOf("EmailKey" to binding.etEmail.text.toString())
            )
            parentFragmentManager.popBackStack()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentShareVehicleBinding = FragmentShareVehicleBinding.inflate(inflater, container, attachToParent)


    override val viewInterface get() = this

    override fun shouldShowTopBar() = true

    override val topBarTitle get() = getString(R.string.compartir_vehiculo)

    override fun shouldShowBackButton() = true

    override fun shouldShowBottomBar() = true
}
