/*
 * Shows an onboarding screen with the top bar, back button and bottom bar all hidden, tints the
 * vehicle label of its embedded menu, and hands the next-button tap straight to the listener.
 * BaseFragment drives the screen through these overrides. getViewBinding supplies the inflated
 * binding, and presenter and viewInterface supply the presenter and this fragment as its view. The
 * presenter is built with this fragment but declares nothing beyond BasePresenter.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.mi_vehiculo_existente

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentOnboardingMiVehiculoExistenteBinding

class OnboardingMiVehiculoExistenteFragment : BaseFragment<OnboardingMiVehiculoExistenteView, OnboardingMiVehiculoExistentePresenter, FragmentOnboardingMiVehiculoExistenteBinding>(), OnboardingMiVehiculoExistenteView {

    override val presenter = OnboardingMiVehiculoExistentePresenter(this)


    override fun shouldShowTopBar(): Boolean = false

    override fun shouldShowBackButton(): Boolean = false

    override fun shouldShowBottomBar(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.bottomMenu) {
            // Only tvVehiculo is recoloured, and the other menu labels keep their layout colour.
            tvVehiculo.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }

        // Navigation goes through the listener that BaseFragment provides, not through the
        // presenter.
        binding.btnSiguiente.setOnClickListener { listener.goToOnboarding5() }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentOnboardingMiVehiculoExistenteBinding.inflate(inflater, container, attachToParent)

    override val viewInterface get() = this

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment OnboardingMiVehiculoExistenteFragment.
         */
        @JvmStatic
        fun newInstance(): OnboardingMiVehiculoExistenteFragment = OnboardingMiVehiculoExistenteFragment()
    }
}
