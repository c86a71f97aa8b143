/*
 * Shows the terms and conditions, which arrive as HTML text. onViewCreated hands control to the
 * presenter, which either fetches the text through the interactor or reuses its cached copy. The
 * presenter then calls back into showProgress, loadTerminosYCondiciones or showErrorMessage. The
 * presenter is created once for each fragment instance, so when the view is rebuilt on the same
 * instance, the text comes from the cache without a new request. The top bar, bottom bar and back
 * button are all shown.
 */
package com.ixvoza.carconnect.component.home.fragments.terminos_y_condiciones

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentTerminosYCondicionesBinding

class TerminosYCondicionesFragment :
    BaseFragment<TerminosYCondicionesView, TerminosYCondicionesPresenter, FragmentTerminosYCondicionesBinding>(),
    TerminosYCondicionesView {

    override val presenter: TerminosYCondicionesPresenter = TerminosYCondicionesPresenter(
        this,
        TerminosYCondicionesInteractor()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onViewCreated()
    }

    override fun showProgress(loading: Boolean) {
        // GONE hides the progress overlay and also removes it from the layout.
        binding.progress.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showErrorMessage(errorMessage: String) {
        showMessage(getString(R.string.error), errorMessage)
    }

    override fun loadTerminosYCondiciones(terminos: String) {
        // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks instead of
        // blank lines.
        binding.tvTerminos.text = Html.fromHtml(terminos, Html.FROM_HTML_MODE_COMPACT)
    }

    override val topBarTitle: String get() {
        return getString(R.string.terminos_y_condiciones)
    }

    override fun shouldShowTopBar(): Boolean {
        return true
    }

    override fun shouldShowBackButton(): Boolean {
        return true
    }

    override fun shouldShowBottomBar(): Boolean {
        return true
    }

    override val viewInterface: TerminosYCondicionesFragment get() {
        return this
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentTerminosYCondicionesBinding {
        return FragmentTerminosYCondicionesBinding.inflate(inflater, container, attachToParent)
    }

    companion object {
        @JvmStatic
        fun newInstance() = TerminosYCondicionesFragment()
    }
}
