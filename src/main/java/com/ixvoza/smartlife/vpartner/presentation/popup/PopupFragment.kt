/*
 * Shows a popup built from PopupParameters and passes the user's choice back to the host.
 * newInstance stores the parameters in the arguments, and onCreate reads them back. onAttach
 * requires the host to be a PopupListener. onCreateView inflates both layouts and shows one of
 * them, then onViewCreated runs the setup steps. The view model's viewState drives render, which
 * writes to both bindings. Its feedBackAction events go to the listener.
 */
package com.ixvoza.smartlife.vpartner.presentation.popup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.ixvoza.smartlife.vpartner.R
import com.ixvoza.smartlife.vpartner.databinding.FragmentPopupBinding
import com.ixvoza.smartlife.vpartner.databinding.FragmentPopupWebviewBinding
import com.ixvoza.smartlife.vpartner.domain.usecases.WebAppInterface
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity
import com.ixvoza.smartlife.vpartner.presentation.common.BaseFragment
import com.ixvoza.smartlife.vpartner.util.Event
import com.ixvoza.smartlife.vpartner.util.setOnSingleClickListener

/**
 * PopupFragment presents a popup with up to three actions.
 * It hosts two layouts, the plain one and a webview that is loaded from an URL
 * provided by the view state of PopupViewModel.
 * The listener will decide the action to be performed.
 */

class PopupFragment : BaseFragment() {
    /**
     * Non-null only from onCreateView to onDestroyView; the getter throws outside that window.
     */
    private var _binding: FragmentPopupBinding? = null
    private val binding get() = _binding!!
    /**
     * Both bindings are always inflated, so render and setupButtons can write to either one
     * whichever root is displayed.
     */
    private var _bindingWebview: FragmentPopupWebviewBinding? = null
    private val bindingWebview get() = _bindingWebview!!
    private lateinit var viewModel: PopupViewModel
    private var listener: PopupListener? = null
    /**
     * Stays null when no arguments were set.
     */
    private var parameters: PopupParameters?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is to a nullable type, so a missing key yields null instead of throwing.
            parameters = it.getSerializable(BUNDLE_FEEDBACK_PARAMETERS) as PopupParameters?
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement PopupListener makes attach fail with a RuntimeException.
        if (context is PopupListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement PopupListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPopupBinding.inflate(inflater, container, false)
        _bindingWebview = FragmentPopupWebviewBinding.inflate(inflater, container, false)
        // Example: if parameters is null, null == the layout id is false, so the webview root is
        // returned.
        return if (parameters?.fragment ==  R.layout.fragment_popup) binding.root else bindingWebview.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when {
            // Detects the plain layout by its primary button and rebinds that binding to the
            // attached view; the other binding keeps its detached inflated copy.
            view.findViewById<View>(R.id.btn_popup_primary) != null -> _binding = FragmentPopupBinding.bind(view)
            else -> _bindingWebview = FragmentPopupWebviewBinding.bind(view)
        }

        // setupObservers assigns the lateinit viewModel, and the click lambdas from setupButtons
        // read it when a button is tapped.
        setupUI()
        setupStrings()
        setupObservers()
        setupButtons()
    }

    override fun setupUI() {}

    override fun setupStrings() {}

    override fun setupButtons() {
        with(binding) {
            // Both primary buttons, plain and webview, trigger action 1. The secondary button
            // triggers action 2 and the second primary triggers action 3.
            btnPopupPrimary.setOnSingleClickListener { viewModel.onAction1() }
            btnPopupPrimary2.setOnSingleClickListener { viewModel.onAction3() }
            bindingWebview.btnPopupPrimaryWebview.setOnSingleClickListener { viewModel.onAction1() }
            btnPopupSecondary.setOnSingleClickListener { viewModel.onAction2() }
        }
    }

    override fun setupObservers() {
        // viewModel is assigned only here, so non-null parameters are required; otherwise the
        // with(viewModel) below throws UninitializedPropertyAccessException.
        parameters?.let {
            viewModel = ViewModelProvider(this)[PopupViewModel::class.java]
            viewModel.loadInitialParameters(it)
        }

        with(viewModel) {
            viewState.observe(viewLifecycleOwner) {
                render(it)
            }

            // Only events whose hasBeenHandled flag is false reach closePopUp, which reads them
            // with peekContent.
            feedBackAction.observe(viewLifecycleOwner) { event ->
                if (!event.hasBeenHandled) {
                    closePopUp(event)
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before the bindings are nulled, since it goes through bindingWebview.
        destroyPendingWebviews()
        _binding = null
        _bindingWebview = null
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, closePopUp's safe call delivers nothing.
        listener = null
    }

    /**
     * Background taps go through the view model, so their result comes back through feedBackAction
     * like the button actions.
     */
    private fun onFinishPopup() { viewModel.actionClosePopUp() }

    private fun closePopUp(event: Event<PopupResponse>) {
        listener?.onFeedbackAction(event.peekContent())
    }

    private fun destroyPendingWebviews() {
        with(bindingWebview) {
            // Replaces the page with empty HTML and clears its history before destroying the
            // WebView.
            webviewPopup.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webviewPopup.clearHistory()
            webviewPopup.removeView(webviewPopup)
            webviewPopup.removeAllViews()
            webviewPopup.destroy()
        }
    }

    /**
     * Renders nothing while the fragment has no context.
     */
    private fun render(viewState: PopupViewModel.ViewState) {
        context?.let {
            binding.lblPopupTitle.text = viewState.title

            // An empty subtitle sets the label to GONE so it takes no space.
            if (viewState.subtitle.isNotEmpty()) {
                binding.lblPopupSubtitle.text = viewState.subtitle
                binding.lblPopupSubtitle.visibility = View.VISIBLE
            } else {
                binding.lblPopupSubtitle.visibility = View.GONE
            }

            binding.btnPopupPrimary.text = viewState.action1Message
            bindingWebview.btnPopupPrimaryWebview.text = viewState.action1Message
            if (viewState.action1Visible) {
                binding.btnPopupPrimary.visibility = View.VISIBLE
                bindingWebview.btnPopupPrimaryWebview.visibility = View.VISIBLE
            } else {
                binding.btnPopupPrimary.visibility = View.GONE
                bindingWebview.btnPopupPrimaryWebview.visibility = View.GONE
            }

            binding.btnPopupSecondary.text = viewState.action2Message
            if (viewState.action2Visible) {
                binding.btnPopupSecondary.visibility = View.VISIBLE
            } else {
                binding.btnPopupSecondary.visibility = View.GONE
            }

            if (viewState.action3Visible) {
                binding.btnPopupPrimary2.visibility = View.VISIBLE
            } else {
                binding.btnPopupPrimary2.visibility = View.GONE
            }
            binding.btnPopupPrimary2.text = viewState.action3Message

            // The outside-tap listener is only added here, never removed by render.
            if (viewState.closeFeedBackWhenClickOutside) {
                binding.popupWindowBackground.setOnClickListener {
                    onFinishPopup()
                }
            }

            // An empty URL leaves the WebView untouched; each state with a URL configures and
            // loads it again.
            if (viewState.urlWebview.isNotEmpty()) {
                // The cast throws if the host activity isn't a BaseActivity.
                openWebView(bindingWebview.webviewPopup, lifecycleActivity as BaseActivity, viewState.urlWebview)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun openWebView(webView: WebView, context: Context, url: String) {
        webView.let {
            it.webViewClient = WebViewClient()
            it.settings.javaScriptEnabled = true
            it.settings.useWideViewPort = true
            it.settings.domStorageEnabled = true
            // Page scripts reach WebAppInterface under the global name "Android".
            it.addJavascriptInterface(WebAppInterface(context, it, baseActivityViewModel), "Android")
            it.settings.loadsImagesAutomatically = true
            // With MIXED_CONTENT_NEVER_ALLOW, a secure page may not load insecure subresources.
            it.settings.mixedContentMode = MIXED_CONTENT_NEVER_ALLOW
            it.loadUrl(url)
        }
    }

    companion object {

        private const val BUNDLE_FEEDBACK_PARAMETERS = "BUNDLE_FEEDBACK_PARAMETERS"

        @JvmStatic
        fun newInstance(parameters: PopupParameters) = PopupFragment().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_FEEDBACK_PARAMETERS, parameters)
            }
        }
    }
}
