/*
 * Shows the home screen for a vehicle with no travels, identified by an imei passed in the
 * arguments. newInstance stores the imei, onCreate reads it back, and onViewCreated hands it to
 * the presenter. The presenter then calls back through HomeNoTravelsView to show or hide loading,
 * render the reminder texts, report an error or redirect. Navigation and the top bar title are
 * delegated to the BaseFragment listener.
 */
package com.ixvoza.carconnect.component.home.fragments.home.no_travels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentHomeNoTravelsBinding
import com.ixvoza.carconnect.utils.setClickableLink

/**
 * Bundle key shared by newInstance and onCreate, so both must use the same key.
 */
private const val IMEI_KEY = "imei"

class HomeNoTravelsFragment : BaseFragment<HomeNoTravelsView, HomeNoTravelsPresenter, FragmentHomeNoTravelsBinding>(), HomeNoTravelsView {

    companion object {

        @JvmStatic
        fun newInstance(imei: String) = HomeNoTravelsFragment().apply {
            arguments = bundleOf(IMEI_KEY to imei)
        }

    }

    override val viewInterface = this
    override val presenter = HomeNoTravelsPresenter(this, HomeNoTravelsInteractor())

    private lateinit var imei: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments or the imei entry is missing or null.
        imei = requireArguments().getString(IMEI_KEY)!!
    }

    override fun shouldShowTopBar(): Boolean {
        return true
    }

    override fun shouldShowBottomBar(): Boolean {
        return true
    }

    override fun shouldShowBackButton(): Boolean {
        return false
    }

    /**
     * Read from the listener each time the getter is called, so it is not cached.
     */
    override val topBarTitle: String
        get() = listener.getHomeTopBarTitle()

    /**
     * Starts the load only once the view exists, because the presenter callbacks touch binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onViewCreated(imei)
    }

    fun onClickMisSuscripciones() {
        listener.goToMisSuscripciones()
    }

    fun onClickSoporteTecnico() {
        listener.goToSoporteTecnico()
    }

    /**
     * Loading hides content as INVISIBLE, but false hides only the spinner, so content stays
     * hidden until pintarInterfaz shows it.
     */
    override fun showLoading(loading: Boolean) {
        if (loading) {
            binding.content.visibility = View.INVISIBLE
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.progress.visibility = View.GONE
        }
    }

    override fun showErrorMessage(message: String) {
        // Hides the scroll area before the dialog, so the error path never reveals the reminder
        // content.
        binding.scroll.visibility = View.GONE
        showMessage("Error", message)
    }

    /**
     * The pending flag picks both the closing text and whether tvRecuerda shows, so true adds the
     * extra reminder line.
     */
    override fun pintarInterfaz(sdkResultIsPending: Boolean) {
        val enlaceSuscripciones = "Mis suscripciones"
        val textoParteFinal: String
        if (sdkResultIsPending) {
            binding.tvRecuerda.visibility = View.VISIBLE
            textoParteFinal = getString(R.string.terminando_suscripciones_sdk_pending)
        } else {
            binding.tvRecuerda.visibility = View.GONE
            textoParteFinal = getString(R.string.terminando_suscripciones)
        }
        this.binding.tvRecordatorio1.setClickableLink(textoParteFinal, enlaceSuscripciones) {
            onClickMisSuscripciones()
        }
        val enlaceSoporteTecnico = "soporte técnico"
        val textoParteFinalRecordatorioSoporteTecnico = getString(R.string.si_tienes_alguna_duda)
        this.binding.tvRecordatorio2.setClickableLink(
            textoParteFinalRecordatorioSoporteTecnico,
            enlaceSoporteTecnico) {
            onClickSoporteTecnico()
        }
        // Set last, after both texts and links are in place, to undo the INVISIBLE set by
        // showLoading(true).
        binding.content.visibility = View.VISIBLE
    }

    override fun goToNoSubscriptionFragment() {
        listener.goToNoSuscriptionFragment()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHomeNoTravelsBinding {
        return FragmentHomeNoTravelsBinding.inflate(inflater, container, attachToParent)
    }

}
