/*
 * Hosts the FAQ screen as the FaqView for a FaqPresenter, which is built here with a new
 * FaqInteractor. onViewCreated asks the presenter for data. The presenter then calls back to
 * toggle the progress overlay, fill the list or show an error dialog. The overrides tell
 * BaseFragment to show the top bar with a back button and the FAQ title, and the bottom bar.
 */
package com.ixvoza.carconnect.component.home.fragments.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentFaqBinding

class FaqFragment : BaseFragment<FaqView, FaqPresenter, FragmentFaqBinding>(), FaqView {

    companion object {
        @JvmStatic
        fun newInstance(): FaqFragment {
            return FaqFragment()
        }
    }

    override val presenter = FaqPresenter(this, FaqInteractor())

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        FragmentFaqBinding.inflate(inflater, container, attachToParent)


    override val viewInterface: FaqFragment get() {
        return this
    }

    override val topBarTitle: String get() {
        return getString(R.string.preguntas_frecuentes)
    }

    override fun shouldShowBackButton(): Boolean {
        return true
    }

    override fun shouldShowTopBar(): Boolean {
        return true
    }

    override fun shouldShowBottomBar(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onViewCreated()
    }

    override fun showProgress(loading: Boolean) {
        binding.progress.root.isVisible = loading
    }

    /**
     * Each call installs a new adapter, but rows keep their open state because the presenter
     * passes its cached list with the same FaqItem objects.
     */
    override fun loadFaq(faqList: List<FaqItem>) {
        binding.rvFaq.apply {
            setHasFixedSize(true)
            adapter = FaqAdapter(faqList)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        showMessage(getString(R.string.error), errorMessage)
    }
}
