package com.ixvoza.carconnect.component.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.databinding.FragmentWebviewBinding

/**
 * Bundle key for the URL argument; private, so only this file uses it.
 */
private const val URL_ARG_KEY = "url"

/**
 * Shows the page at the URL it is given inside the app.
 */
class WebviewFragment : BaseFragment<WebviewView, WebviewPresenter, FragmentWebviewBinding>(), WebviewView {

    companion object {
        @JvmStatic
        fun newInstance(url: String) = WebviewFragment().apply { arguments = bundleOf(URL_ARG_KEY to url) }
    }

    override val presenter = WebviewPresenter(this)
    override val viewInterface get() = this

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        FragmentWebviewBinding.inflate(inflater, container, attachToParent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.webview.apply {
            // Links stay inside this WebView instead of opening the browser.
            webViewClient = WebViewClient()
            loadUrl(requireArguments().getString(URL_ARG_KEY)!!)
        }
    }

    override fun shouldShowTopBar() = true
    override fun shouldShowBackButton() = true
    override fun shouldShowBottomBar() = false
}

/** The web page has no calls to its presenter. */
interface WebviewView

class WebviewPresenter(view: WebviewView) : BasePresenter<WebviewView>(view)
