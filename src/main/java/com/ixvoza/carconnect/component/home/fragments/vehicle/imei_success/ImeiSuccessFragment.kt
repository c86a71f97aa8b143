/*
 * Shows the screen that follows a successful IMEI step, with no top bar, bottom bar or back
 * button. A button hands control to the listener's goToHome, and a linked phrase in the step text
 * routes through ImeiSuccessPresenter. The presenter asks this fragment, through ImeiSuccessView,
 * whether the external app is installed. It then either launches that app or shows a confirmation
 * dialog whose primary action opens the app's store page. The model id and IMEI come in the
 * arguments bundle built by newInstance and are read back in onCreate.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.component.dialogs.Dialogs
import com.ixvoza.carconnect.databinding.FragmentImeiSuccessBinding
import com.ixvoza.carconnect.utils.NewUtils
import com.ixvoza.carconnect.utils.setClickableLink

/**
 * Bundle keys shared by newInstance and onCreate; both must use the same strings, or the reads in
 * onCreate return null and the assertions there throw.
 */
private const val MODEL_ID_KEY = "modelId"
private const val IMEI_KEY = "imei"

class ImeiSuccessFragment
    : BaseFragment<ImeiSuccessView, ImeiSuccessPresenter, FragmentImeiSuccessBinding>(), ImeiSuccessView {

    companion object {
        @JvmStatic
        fun newInstance(modelId: String, imei: String) = ImeiSuccessFragment().apply {
            arguments = bundleOf(MODEL_ID_KEY to modelId, IMEI_KEY to imei)
        }
    }

    override val viewInterface: ImeiSuccessFragment get() = this

    // Built with this fragment as its view, so the presenter's calls land on the overrides at the
    // end of this class.
    override val presenter: ImeiSuccessPresenter = ImeiSuccessPresenter(this)

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentImeiSuccessBinding {
        return FragmentImeiSuccessBinding.inflate(inflater, container, attachToParent)
    }

    override fun shouldShowTopBar(): Boolean {
        return false
    }

    override fun shouldShowBottomBar(): Boolean {
        return false
    }

    override fun shouldShowBackButton(): Boolean {
        return false
    }

    // Filled in onCreate; reading either field before that throws
    // UninitializedPropertyAccessException.
    private lateinit var modelId: String
    private lateinit var imei: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null assertions throw if the fragment was created without the keys that
        // newInstance puts in the bundle.
        modelId = requireArguments().getString(MODEL_ID_KEY)!!
        imei = requireArguments().getString(IMEI_KEY)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnSiguiente.setOnClickListener {
            listener.goToHome()
        }

        // Tapping the given phrase hands the decision to the presenter, which either launches the
        // installed app or shows the store dialog.
        binding.tvPasos.setClickableLink(
            getString(R.string.pasos_conectar_dispositivo),
            "Vodafone Smart SIM"
        ) { presenter.onVodafoneSmartSimClicked() }
    }

    private fun goToPlayStore() {
        // The market scheme is opened by the store app; the package id is the same one the launch
        // method below asks the package manager for.
        val uri = Uri.parse("market://details?id=com.ixvoza.smartlife")
        val vodafoneSmartSimPlayStoreIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
        startActivity(vodafoneSmartSimPlayStoreIntent)
    }

    /* Presenter interface methods */

    override fun vodafoneSmartExists(): Boolean {
        return NewUtils.isVodafoneSmartInstalled(requireContext())
    }

    override fun goToVodafoneSmartSim() {
        // This runs only after the presenter's install check returned true, so the package manager
        // is expected to return a launch intent for this package.
        val intent = requireActivity().packageManager.getLaunchIntentForPackage("com.ixvoza.smartlife")!!.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        requireActivity().startActivity(intent)
    }

    override fun showGoToPlayStoreForVodafoneSmartSimDialog() {
        // The cancel button has no action attached; only the primary button leads to the store
        // page.
        Dialogs.showNewConfirmationDialog(
            fragManager = parentFragmentManager,
            title = getString(R.string.no_se_ha_encontrado_vodafone_smart),
            primaryButtonText = R.string.ir_a_play_store,
            primaryButtonAction = { goToPlayStore() },
            secondaryButtonText = R.string.cancelar
        )
    }
}
