/*
 * Shows the user's subscriptions and is driven by a presenter built with an interactor. onCreate
 * reads the fromNoSuscription flag from the arguments and hands it to the presenter. onViewCreated
 * and onResume also notify the presenter, which answers through the view methods here. Those
 * methods pick one of two layouts, show loading or errors, launch the external SDK flows, open a
 * companion app or its store page, or navigate through the host listener. Each SDK launch reports
 * back to the presenter as soon as it has started.
 */
package com.ixvoza.carconnect.component.home.fragments.mis_suscripciones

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
import com.ixvoza.carconnect.component.home.fragments.perfil.EliminarCuentaDialog
import com.ixvoza.carconnect.data.vodafone_sdk.VodafoneSdk
import com.ixvoza.carconnect.databinding.FragmentMisSuscripcionesBinding
import com.ixvoza.carconnect.utils.NewUtils

/**
 * Argument key shared by newInstance and onCreate; both must use it for the flag to round-trip.
 */
private const val FROM_NO_SUSCRIPTION_KEY = "fromNoSuscription"

class MisSuscripcionesFragment: BaseFragment<MisSuscripcionesView, MisSuscripcionesPresenter, FragmentMisSuscripcionesBinding>(), MisSuscripcionesView {
    override val presenter = MisSuscripcionesPresenter(this, MisSuscripcionesInteractor())

    override val viewInterface: MisSuscripcionesFragment get() = this

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentMisSuscripcionesBinding = FragmentMisSuscripcionesBinding.inflate(inflater, container, attachToParent)

    override fun shouldShowTopBar() = true

    override fun shouldShowBackButton() = true

    override fun shouldShowBottomBar() = true

    override val topBarTitle get() = getString(R.string.mis_suscripciones)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment has no arguments, so instances should come from
        // newInstance; a missing key reads as false.
        val fromNoSuscription = requireArguments().getBoolean(FROM_NO_SUSCRIPTION_KEY)

        presenter.onCreate(fromNoSuscription)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onViewCreated()

        binding.tvMiCuenta.setOnClickListener {
            presenter.onMiCuentaClicked()
        }
    }

    override fun onResume() {
        presenter.onResume()
        super.onResume()
    }

    private fun goToPlayStore() {
        // Opens the companion app's store listing through a market URI; it is used only as the
        // confirm action of the not-found dialog.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.ixvoza.smartlife")
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Both showInterfaz methods rewrite the same description and button and replace the button's
     * click handler, so one button serves either client type.
     */
    override fun showInterfazClienteDeCartera() {
        with(binding) {
            tvDescripcion.text = getString(R.string.mis_suscripciones_desc_cliente_cartera)
            btnMisSuscripciones.text = getString(R.string.ir_a_vodafone_smart)
            btnMisSuscripciones.setOnClickListener {
                presenter.onIrAVodafoneSmartClicked()
            }
        }
    }

    override fun showInterfazClienteNuevo() {
        with(binding) {
            tvDescripcion.text = getString(R.string.mis_suscripciones_desc_cliente_nuevo)
            btnMisSuscripciones.text = getString(R.string.mis_suscripciones)
            btnMisSuscripciones.setOnClickListener {
                presenter.onMisSuscripcionesClicked()
            }
        }
    }

    override fun showProgress(loading: Boolean) {
        with(binding) {
            // Loading hides the description and the button and shows the spinner; finishing
            // reverses all three.
            if (loading) {
                progress.root.visibility = View.VISIBLE
                tvDescripcion.visibility = View.GONE
                btnMisSuscripciones.visibility = View.GONE
            } else {
                progress.root.visibility = View.GONE
                tvDescripcion.visibility = View.VISIBLE
                btnMisSuscripciones.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reuses the description text for the message and leaves the button's visibility as it was, so
     * the button stays hidden if showProgress(true) ran before.
     */
    override fun showErrorMessage(message: String) {
        with(binding) {
            tvDescripcion.text = message
            progress.root.visibility = View.GONE
            tvDescripcion.visibility = View.VISIBLE
        }
    }

    override fun vodafoneSmartExists(): Boolean = NewUtils.isVodafoneSmartInstalled(requireContext())

    override fun goToVodafoneSmartSim() {
        val intent = requireActivity().packageManager.getLaunchIntentForPackage("com.ixvoza.smartlife")!!
        // NEW_TASK starts the other app in its own task rather than on this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireActivity().startActivity(intent)
    }

    override fun showGoToPlayStoreForVodafoneSmartSimDialog() {
        // The confirm button runs goToPlayStore through a function reference; the cancel button is
        // given only a label.
        Dialogs.showNewConfirmationDialog(
            parentFragmentManager,
            getString(R.string.no_se_ha_encontrado_vodafone_smart),
            R.string.ir_a_play_store,
            ::goToPlayStore,
            R.string.cancelar
        )
    }

    override fun launchSdkAddDevice(imei: String, callback: (String) -> Unit) {
        // The SDK result arrives through the callback, while the presenter is notified as soon as
        // the launch call returns, possibly before that callback has run.
        VodafoneSdk.addDevice(requireContext(), imei, callback)
        presenter.onSdkAddDeviceLaunched()
    }

    override fun launchSdkManageSuscription() {
        VodafoneSdk.manageSuscriptions(requireContext())
        presenter.onSdkManageSubscriptionLaunched()
    }

    override fun goToImeiSuccessSuscription2(modelId: String, imei: String) = listener.goToImeiSuccessSuscription2Fragment(modelId, imei)

    override fun goToNoSuscriptionFragment() = listener.goToNoSuscriptionFragment()

    /**
     * Confirming the delete-account dialog opens a support web page through a view intent.
     */
    override fun showEliminarCuentaDialog() = EliminarCuentaDialog.show(childFragmentManager) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/es/contact#call-me-delete-account"))
        startActivity(intent)
    }

    override fun goToHome() = listener.goToHome()

    companion object {
        @JvmStatic
        fun newInstance(fromNoSuscription: Boolean): MisSuscripcionesFragment {
            return MisSuscripcionesFragment().apply {
                arguments = bundleOf(FROM_NO_SUSCRIPTION_KEY to fromNoSuscription)
            }
        }
    }
}
