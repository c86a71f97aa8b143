/*
 * Shows two fixed phone numbers and opens the phone dialer with the number the user tapped. In
 * onViewCreated, each constant is written into its text view, and its button is wired to llamar.
 * llamar wraps the number in a tel: URI for an ACTION_DIAL intent, which fills in the dialer but
 * leaves placing the call to the user. The presenter is built with this fragment, but no screen
 * logic passes through it. The top bar, bottom bar and back button are all shown.
 */
package com.ixvoza.carconnect.component.home.fragments.telefonos_interes

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentTelefonosInteresBinding

/**
 * Each constant feeds both the label and the dial intent, so editing it changes what is shown and
 * what is dialed together.
 */
private const val TELEFONO_CARCONNECT = "22123"
private const val TELEFONO_EMERGENCIAS = "112"

class TelefonosInteresFragment :
    BaseFragment<TelefonosInteresView, TelefonosInteresPresenter, FragmentTelefonosInteresBinding>(), TelefonosInteresView {

    override val presenter: TelefonosInteresPresenter = TelefonosInteresPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvTelefonoEmergencias.text = TELEFONO_EMERGENCIAS
        binding.tvTelefonoCarConnect.text = TELEFONO_CARCONNECT

        binding.btnLlamarEmergencias.setOnClickListener {
            llamar(TELEFONO_EMERGENCIAS)
        }

        binding.btnLlamarCarConnect.setOnClickListener {
            llamar(TELEFONO_CARCONNECT)
        }
    }

    private fun llamar(telefono: String) {
        // For example, "112" becomes the URI "tel:112".
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$telefono"))
        startActivity(dialIntent)
    }

    override val topBarTitle: String get() {
        return getString(R.string.telefonos_interes)
    }

    override fun shouldShowTopBar(): Boolean {
        return true
    }

    override fun shouldShowBottomBar(): Boolean {
        return true
    }

    override fun shouldShowBackButton(): Boolean {
        return true
    }

    override val viewInterface: TelefonosInteresFragment get() {
        return this
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentTelefonosInteresBinding {
        return FragmentTelefonosInteresBinding.inflate(inflater, container, attachToParent)
    }

    companion object {
        @JvmStatic
        fun newInstance() = TelefonosInteresFragment()
    }
}
