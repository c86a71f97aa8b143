/*
 * Shows the second Guia screen with a top bar, a back button and no bottom bar. Tapping
 * btnSiguiente asks the inherited listener for goToGuia3, while btnAnterior goes back through the
 * activity's own back press.
 */
package com.ixvoza.carconnect.component.home.fragments.guia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentGuia2Binding

class Guia2Fragment :
    BaseFragment<Guia2View, Guia2Presenter, FragmentGuia2Binding>(),
    Guia2View {
    companion object {
        @JvmStatic
        fun newInstance() = Guia2Fragment()
    }

    override val viewInterface get() = this

    override val presenter = Guia2Presenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnSiguiente.setOnClickListener {
            listener.goToGuia3()
        }

        // Going back uses the activity's back press rather than a listener call. Returning
        // therefore follows whatever back handling the activity has.
        binding.btnAnterior.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ) = FragmentGuia2Binding.inflate(inflater, container, attachToParent)

    /**
     * Read anew on each access, because getString needs the fragment attached to a context.
     */
    override val topBarTitle get() = getString(R.string.guia_de_la_aplicacion)

    override fun shouldShowTopBar() = true

    override fun shouldShowBottomBar() = false

    override fun shouldShowBackButton() = true
}
