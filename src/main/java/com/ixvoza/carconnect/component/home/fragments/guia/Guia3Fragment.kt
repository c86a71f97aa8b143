/*
 * Shows the third Guia screen with the same layout of bars as the second, a top bar with a back
 * button and no bottom bar. Tapping btnSiguiente asks the inherited listener for goToGuia4, and
 * btnAnterior hands control to the activity's back press.
 */
package com.ixvoza.carconnect.component.home.fragments.guia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentGuia3Binding

class Guia3Fragment :
    BaseFragment<Guia3View, Guia3Presenter, FragmentGuia3Binding>(),
    Guia3View {
    companion object {
        @JvmStatic
        fun newInstance() = Guia3Fragment()
    }

    override val viewInterface get() = this

    /**
     * Created with the fragment itself as its view, before any layout is inflated.
     */
    override val presenter = Guia3Presenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnSiguiente.setOnClickListener {
            listener.goToGuia4()
        }

        // requireActivity throws IllegalStateException if the fragment is detached when this runs.
        binding.btnAnterior.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ) = FragmentGuia3Binding.inflate(inflater, container, attachToParent)

    override val topBarTitle get() = getString(R.string.guia_de_la_aplicacion)

    override fun shouldShowTopBar() = true

    override fun shouldShowBottomBar() = false

    override fun shouldShowBackButton() = true
}
