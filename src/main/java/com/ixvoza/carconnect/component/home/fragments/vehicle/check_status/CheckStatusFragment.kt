/*
 * Runs the check-status screen. On view creation it asks the presenter for a connection check, and
 * the presenter answers through showProgress, showErrorMessage or onDeviceConnected. btnEmpezar's
 * enabled state follows the latest onDeviceConnected result and leads to the next screen.
 * btnCancelar goes back.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.check_status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentCheckStatusBinding

class CheckStatusFragment : BaseFragment<CheckStatusView, CheckStatusPresenter, FragmentCheckStatusBinding>(),
    CheckStatusView {
    companion object {
        @JvmStatic
        fun newInstance() = CheckStatusFragment()
    }

    /**
     * Built with a new CheckStatusInteractor, whose repository defaults to
     * DataRepository.getInstance().
     */
    override val presenter = CheckStatusPresenter(this, CheckStatusInteractor())

    override val topBarTitle: String get() {
        return getString(R.string.check_status)
    }

    override val viewInterface: CheckStatusFragment get() {
        return this
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentCheckStatusBinding {
        return FragmentCheckStatusBinding.inflate(inflater, container, attachToParent)
    }
    override fun shouldShowTopBar() = true

    override fun shouldShowBackButton() = true

    override fun shouldShowBottomBar() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onViewCreated()

        binding.apply {
            // Navigation is handed to listener from BaseFragment. A disabled btnEmpezar gets no
            // clicks, so this runs only after onDeviceConnected(true).
            btnEmpezar.setOnClickListener { listener.goToCheckStatusStartedFragment() }
            btnCancelar.setOnClickListener { requireActivity().onBackPressed() }
        }
    }

    override fun showProgress(loading: Boolean) {
        // Toggles the root of the included progress layout. GONE instead of INVISIBLE means it
        // takes no space while hidden.
        binding.progress.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showErrorMessage(message: String) {
        showMessage(getString(R.string.error), message)
    }

    override fun onDeviceConnected(isConnected: Boolean) {
        binding.apply {
            // Both branches set the button and the icon, so each new result fully replaces the
            // previous state.
            if (isConnected) {
                btnEmpezar.isEnabled = true
                ivPaso1.setImageResource(R.drawable.ic_check_green)
            } else {
                btnEmpezar.isEnabled = false
                ivPaso1.setImageResource(R.drawable.ic_warning_orange)
            }
        }
    }
}
