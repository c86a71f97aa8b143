package com.ixvoza.carconnect.component.home.fragments.politica_de_privacidad

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentPoliticaDePrivacidadBinding
import kotlin.jvm.JvmStatic

/**
 * Privacy policy screen. The fragment is its own view. The presenter decides whether to fetch the
 * HTML text or reuse text it already has.
 */
class PoliticaDePrivacidadFragment : BaseFragment<PoliticaDePrivacidadView, PoliticaDePrivacidadPresenter, FragmentPoliticaDePrivacidadBinding>(),
    PoliticaDePrivacidadView{

    companion object {
        @JvmStatic
        fun newInstance() = PoliticaDePrivacidadFragment()
    }

    /**
     * The presenter lives as long as this fragment instance. Text it cached survives a recreated
     * view, for example when returning from the back stack.
     */
    override val presenter = PoliticaDePrivacidadPresenter(this, PoliticaDePrivacidadInteractor())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows the cached text if there is any, otherwise requests it from the repository.
        presenter.onViewCreated()
    }

    /** Muestra la barra de progreso superior. */
    override fun showProgress(loading: Boolean) {
        binding.progress.root.visibility = if(loading) View.VISIBLE else View.GONE
    }

    /** Muestra un mensaje de error. */
    override fun showErrorMessage(errorMessage: String) {
        showMessage(getString(R.string.error), errorMessage)
    }

    /** Carga y muestra el texto HTML de la política de privacidad. */
    override fun loadPoliticaDePrivacidad(politica: String) {
        // Compact mode separates block elements with single line breaks. The HTML markup becomes
        // spans on the TextView.
        binding.tvPolitica.text = Html.fromHtml(politica, Html.FROM_HTML_MODE_COMPACT)
    }

    override fun getViewBinding(inflater: LayoutInflater,  container: ViewGroup?, attachToParent: Boolean) = FragmentPoliticaDePrivacidadBinding.inflate(inflater, container, attachToParent)

    /** Obtiene el título del top-bar. */
    override val topBarTitle: String get() = getString(R.string.politica_de_privacidad)

    /** Obtiene la interfaz de la vista para ser asociada al presenter. */
    override val viewInterface get() = this

    /** Define si el botón "atrás" debe mostrarse. */
    override fun shouldShowBackButton(): Boolean = true

    /** Define si el bottom-bar debe mostrarse. */
    override fun shouldShowBottomBar(): Boolean = true

    /** Define si el top-bar debe mostrarse. */
    override fun shouldShowTopBar(): Boolean = true
}
