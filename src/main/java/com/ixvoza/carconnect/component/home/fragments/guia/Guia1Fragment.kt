/*
 * Shows the first Guia screen with a top bar, a back button and no bottom bar, and tapping
 * btnSiguiente asks the inherited listener for goToGuia2. The fragment acts as its own Guia1View.
 */
package com.ixvoza.carconnect.component.home.fragments.guia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentGuia1Binding

class Guia1Fragment :
    BaseFragment<Guia1View, Guia1Presenter, FragmentGuia1Binding>(),
    Guia1View {
    companion object {
        @JvmStatic
        fun newInstance() = Guia1Fragment()
    }

    override val viewInterface get() = this

    /**
     * Built during construction, with this fragment passed in as the presenter's view.
     */
    override val presenter = Guia1Presenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The handler is set on each view creation, so a recreated view gets it again.
        binding.btnSiguiente.setOnClickListener {
            listener.goToGuia2()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ) = FragmentGuia1Binding.inflate(inflater, container, attachToParent)

    override val topBarTitle get() = getString(R.string.guia_de_la_aplicacion)

    override fun shouldShowTopBar() = true

    override fun shouldShowBottomBar() = false

    override fun shouldShowBackButton() = true
}
