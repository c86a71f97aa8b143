/*
 * Offers a subscription step after an IMEI is accepted. One button starts the SDK's add-device
 * flow for that IMEI, and the other skips to the no-subscription screen through the listener.
 * ImeiSuccessSuscription1Presenter keeps the IMEI and model id passed from onCreate, plus a flag
 * it sets when the SDK is launched. On each onResume after that flag is set, the presenter reads
 * the stored SDK result through the interactor. It then navigates either to the second
 * subscription screen or to the no-subscription screen.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success_suscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.data.vodafone_sdk.VodafoneSdk
import com.ixvoza.carconnect.databinding.FragmentImeiSuccessSuscription1Binding

/**
 * These keys differ from the other IMEI fragment's keys; newInstance and onCreate in this file
 * must agree with each other.
 */
private const val DONGLE_IMEI_KEY = "DongleImeiKey"
private const val MODEL_ID_KEY = "ModelIdKey"

class ImeiSuccessSuscription1Fragment :
    BaseFragment<ImeiSuccessSuscription1View, ImeiSuccessSuscription1Presenter, FragmentImeiSuccessSuscription1Binding>(),
    ImeiSuccessSuscription1View {

    companion object {
        @JvmStatic
        fun newInstance(imei: String, modelId: String) =
            ImeiSuccessSuscription1Fragment().apply {
                arguments = Bundle().apply {
                    putString(DONGLE_IMEI_KEY, imei)
                    putString(MODEL_ID_KEY, modelId)
                }
            }
    }

    override val presenter: ImeiSuccessSuscription1Presenter =
        ImeiSuccessSuscription1Presenter(this, ImeiSuccessSuscription1Interactor())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter stores both values in lateinit fields, so it must get them here before any
        // click or onResume reaches it.
        presenter.onCreate(
            requireArguments().getString(DONGLE_IMEI_KEY)!!,
            requireArguments().getString(MODEL_ID_KEY)!!
        )
    }

    override val viewInterface: ImeiSuccessSuscription1Fragment get() = this

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentImeiSuccessSuscription1Binding =
        FragmentImeiSuccessSuscription1Binding.inflate(inflater, container, attachToParent)

    override fun shouldShowTopBar(): Boolean {
        return false
    }

    override fun shouldShowBottomBar(): Boolean {
        return false
    }

    override fun shouldShowBackButton(): Boolean {
        return false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnActivarSuscripcion.setOnClickListener {
            presenter.onActivarSuscripcionClicked()
        }

        binding.btnMasTarde.setOnClickListener {
            presenter.onMasTardeClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter does nothing here until the SDK has been launched, so the first resume
        // passes without navigation.
        presenter.onResume()
    }

    /* Presenter interface methods */

    override fun launchSdk(imei: String, callback: (String) -> Unit) {
        // The callback goes to the SDK unchanged; the presenter passes none, so the interface's
        // default empty lambda is used.
        VodafoneSdk.addDevice(requireContext(), imei, callback)
    }

    /**
     * The listener receives modelId first, then imei.
     */
    override fun goToImeiSuccessSuscription2(modelId: String, imei: String) {
        listener.goToImeiSuccessSuscription2Fragment(modelId, imei)
    }

    override fun goToNoSuscription() {
        listener.goToNoSuscriptionFragment()
    }

}
