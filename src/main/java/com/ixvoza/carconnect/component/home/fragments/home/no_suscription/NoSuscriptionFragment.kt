/*
 * Shows a screen with two texts, each carrying one clickable phrase. A click goes to the
 * presenter, which calls back into this fragment's view methods. Those methods forward the
 * navigation to the host listener. The top bar title also comes from the listener, the back button
 * is hidden, and the top and bottom bars are shown.
 */
package com.ixvoza.carconnect.component.home.fragments.home.no_suscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentNoSuscriptionBinding
import com.ixvoza.carconnect.utils.setClickableLink

class NoSuscriptionFragment : BaseFragment<NoSuscriptionView, NoSuscriptionPresenter, FragmentNoSuscriptionBinding>(),
    NoSuscriptionView {

    companion object {
        @JvmStatic
        fun newInstance() = NoSuscriptionFragment()
    }

    // Fields
    override val presenter = NoSuscriptionPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvRevisaSuscripcion.setClickableLink(
            text = getString(R.string.revisa_suscripcion),
            clickableText = "suscripción",
            false,
        ) {
            // Routed through the presenter, which calls goToMisSuscripciones with true.
            presenter.onSuscripcionClicked()
        }

        binding.tvSiTienesDudas.setClickableLink(
            text = getString(R.string.si_tienes_cualquier_duda),
            clickableText = "Soporte Técnico",
        ) {
            // The presenter answers this by calling goToSoporteTecnico on this fragment.
            presenter.onSoporteTecnicoClicked()
        }
    }

    /**
     * This is called back by the presenter and only delegates navigation to the host listener.
     */
    override fun goToSoporteTecnico() = listener.goToSoporteTecnico()
    /**
     * From this screen the flag is always true, because the presenter is the only caller shown.
     */
    override fun goToMisSuscripciones(fromNoSuscription: Boolean) =
        listener.goToMisSuscripciones(fromNoSuscription)

    // Base methods
    override val viewInterface get() = this
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentNoSuscriptionBinding.inflate(inflater, container, attachToParent)

    override val topBarTitle get() = listener.getHomeTopBarTitle()
    override fun shouldShowBackButton() = false
    override fun shouldShowBottomBar() = true
    override fun shouldShowTopBar() = true
}
