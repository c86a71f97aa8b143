/*
 * Shows the screen after a check is started. It starts the ivDiagnosis animation and lets its
 * presenter call showFinalizado after a fixed wait. That call swaps in a static image, sets the
 * status text and reveals btnVerResultados. Tapping that button hands navigation to
 * listener.goToAveriasFragment().
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.check_status.started

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentCheckStatusStartedBinding

class CheckStatusStartedFragment :
    BaseFragment<CheckStatusStartedView, CheckStatusStartedPresenter, FragmentCheckStatusStartedBinding>(),
    CheckStatusStartedView {
    companion object {
        @JvmStatic
        fun newInstance() = CheckStatusStartedFragment()
    }

    override val presenter = CheckStatusStartedPresenter(this)

    override val topBarTitle: String get() {
        return getString(R.string.check_status)
    }

    override val viewInterface: CheckStatusStartedFragment get() {
        return this
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentCheckStatusStartedBinding {
        return FragmentCheckStatusStartedBinding.inflate(inflater, container, attachToParent)
    }
    override fun shouldShowTopBar() = true

    override fun shouldShowBackButton() = true

    override fun shouldShowBottomBar() = true

    /**
     * The layout must give ivDiagnosis an AnimationDrawable, or the cast throws
     * ClassCastException. The animation starts before the presenter's timer, so it plays during
     * the wait.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.ivDiagnosis.drawable as AnimationDrawable).start()
        presenter.onViewCreated()

        binding.btnVerResultados.setOnClickListener {
            listener.goToAveriasFragment()
        }
    }

    override fun showFinalizado() {
        binding.apply {
            // Setting a new image resource replaces the running AnimationDrawable, so the
            // animation no longer shows.
            ivDiagnosis.setImageResource(R.drawable.normal_png)
            tvStatus.text = getString(R.string.finalizado)
            btnVerResultados.visibility = View.VISIBLE
        }
    }

}
