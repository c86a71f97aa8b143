/*
 * Shows the last Guia screen with the same bars and title as the earlier steps. Only btnAnterior
 * is wired, and it returns through the activity's back press, so no listener call leads further.
 */
package com.ixvoza.carconnect.component.home.fragments.guia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentGuia4Binding

class Guia4Fragment :
    BaseFragment<Guia4View, Guia4Presenter, FragmentGuia4Binding>(),
    Guia4View {
    companion object {
        /**
         * Takes no arguments, so every instance it returns starts out the same.
         */
        @JvmStatic
        fun newInstance() = Guia4Fragment()
    }

    override val viewInterface get() = this

    override val presenter = Guia4Presenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // No forward handler is set here, so this step calls no goToGuia method.
        binding.btnAnterior.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ) = FragmentGuia4Binding.inflate(inflater, container, attachToParent)

    override val topBarTitle get() = getString(R.string.guia_de_la_aplicacion)

    override fun shouldShowTopBar() = true

    override fun shouldShowBottomBar() = false

    override fun shouldShowBackButton() = true
}
