/*
 * A screen shown while the device has no internet lets the user retry and then resumes whatever
 * was waiting on the connection. onCreateView inflates the layout, onViewCreated rebinds it, and
 * the setup methods run in order. setupObservers copies the SDK initialization state from the
 * shared activity view model into sdkInitialized. The retry button reads that flag and the view
 * model's internet context, then either replays the queued JavaScript handlers or starts the SDK.
 */
package com.ixvoza.smartlife.vpartner.presentation.internet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.smartlife.vpartner.databinding.FragmentInternetBinding
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivityViewModel
import com.ixvoza.smartlife.vpartner.presentation.common.BaseFragment
import com.ixvoza.smartlife.vpartner.presentation.privacyPolicy.PrivacyPolicyActivity
import com.ixvoza.smartlife.vpartner.util.NetworkUtils.closeInternetFragment
import com.ixvoza.smartlife.vpartner.util.setOnSingleClickListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * No Internet access [Fragment] to be loaded when device has no internet
 */
class InternetFragment : BaseFragment() {

    ////////////////////
    /// VARIABLES ///
    ////////////////////

    private var _binding: FragmentInternetBinding? = null
    /**
     * Throws unless called between onCreateView and onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * This is written only by the observer in setupObservers, and it picks the branch the retry
     * button takes when the internet context is false.
     */
    var sdkInitialized = false

    companion object {
        @JvmStatic
        fun newInstance() = InternetFragment()
    }

    ////////////////////
    /// LIFECYCLE ///
    ////////////////////

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInternetBinding.inflate(inflater, container, false)
        val view = _binding!!.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to the destroyed view hierarchy
        // while the fragment instance lives on.
        _binding = null
    }

    ////////////////////
    /// APP METHODS ///
    ////////////////////

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds to the view that onCreateView returned, so binding is set before the setup calls
        // below read it.
        _binding = FragmentInternetBinding.bind(view)

        // Observers are registered first, so sdkInitialized follows the view model before the
        // button can be clicked.
        setupObservers()
        setupUI()
        setupStrings()
        setupButtons()
    }

    override fun setupObservers() {
        baseActivityViewModel.retrieveStateOfSdkInitializations().observe(viewLifecycleOwner) {
            // The comparison with true turns a null value into false.
            sdkInitialized = it == true
        }
    }

    override fun setupUI() {
    }

    override fun setupStrings() {
        binding.internetNoConnectionButton.text =
            getTranslationsByKey(requireContext(), "internet_no_connection_button")
        binding.internetNoConnectionDescription.text =
            getTranslationsByKey(requireContext(), "internet_no_connection_description")
        binding.internetNoConnectionTitle.text =
            getTranslationsByKey(requireContext(), "internet_no_connection_title")
    }

    override fun setupButtons() {
        binding.internetNoConnectionButton.setOnSingleClickListener {
            // runBlocking lets the click handler call the suspending Flow.first() and wait for its
            // value.
            runBlocking {
                val activity = lifecycleActivity as BaseActivity

                /* Return if No Internet Connection */
                if (!checkInternetConnection())
                    // If the connection is still missing, the fragment stays on screen and nothing
                    // else happens.
                    return@runBlocking

                /* Run the pending web handlers after Internet connection is restored */
                if (baseActivityViewModel.retrieveInternetContext().first()) {
                    // A true internet context means web handlers are waiting. The fragment is
                    // closed first, and then each one is called in the page.
                    closeInternetFragment(activity.supportFragmentManager)

                    // Each stored name becomes a call on window. For example, "reload" is run as
                    // "window.reload()". A null list skips this step.
                    baseActivityViewModel.retrieveInternetHandlerList()?.forEach { handler ->
                        BaseActivityViewModel.Companion.webRefresh.evaluateJavascript(
                            "window.$handler()"
                        ) {}
                    }
                    // The list is cleared after dispatch, so a later retry does not run the same
                    // handlers again.
                    baseActivityViewModel.clearInternetHandlerList()
                }
                /* Initialize SDK after Internet connection is restored */
                else {
                    // When the SDK is initialized, the host is closed (including
                    // PrivacyPolicyActivity), terms acceptance is recorded as true, and loading is
                    // shown before initiateSdk. Otherwise the fragment only closes.
                    if (sdkInitialized) {
                        closeInternetFragment(activity.supportFragmentManager)
                        (lifecycleActivity as? PrivacyPolicyActivity)?.finish()

                        baseActivityViewModel.storeStateOfTermsAndConditions(accepted = true)
                        isLoading(true)
                        initiateSdk(activity, activity.supportFragmentManager)
                    } else
                        closeInternetFragment(activity.supportFragmentManager)
                }
            }
        }
    }
}
