package com.ixvoza.carconnect.component.home.fragments.soporte_tecnico

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentSoporteTecnicoBinding
import kotlin.jvm.JvmStatic

/**
 * Support screen with no data to load. Both buttons lead to the same contact web page.
 */
class SoporteTecnicoFragment : BaseFragment<SoporteTecnicoView, SoporteTecnicoPresenter, FragmentSoporteTecnicoBinding>(),
    SoporteTecnicoView{

    companion object {
        @JvmStatic
        fun newInstance() = SoporteTecnicoFragment()
    }

    /**
     * The presenter has no logic here. It exists to fill BaseFragment's type parameters.
     */
    override val presenter = SoporteTecnicoPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding){
            // Chat and call share one handler, so both open the web page rather than a chat or the
            // dialer.
            btnIniciarChat.setOnClickListener { goToContactVodafonePage() }
            btnLlamarAhora.setOnClickListener { goToContactVodafonePage() }
        }
    }

    private fun goToContactVodafonePage(){
        // ACTION_VIEW with an https URI lets the system choose the browser or app that handles the
        // link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/es/contact"))
        startActivity(intent)
    }

    override fun getViewBinding(inflater: LayoutInflater,  container: ViewGroup?, attachToParent: Boolean) = FragmentSoporteTecnicoBinding.inflate(inflater, container, attachToParent)

    /** Obtiene el título del top-bar. */
    override val topBarTitle: String get() = getString(R.string.soporte_tecnico)

    /** Obtiene la interfaz de la vista para ser asociada al presenter. */
    override val viewInterface get() = this

    /** Define si el botón "atrás" debe mostrarse. */
    override fun shouldShowBackButton(): Boolean = true

    /** Define si el bottom-bar debe mostrarse. */
    override fun shouldShowBottomBar(): Boolean = true

    /** Define si el top-bar debe mostrarse. */
    override fun shouldShowTopBar(): Boolean = true
}
