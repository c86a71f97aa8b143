/*
 * Success screen for an IMEI subscription: the model id and IMEI arrive as fragment arguments, the
 * IMEI goes to the presenter once the view exists, and the presenter answers by calling either
 * pintarInterfaz or goToNoSuscriptionFragment. pintarInterfaz wires the next button to go home
 * and, for a pending result, reveals extra text with a link to the subscriptions screen.
 * Navigation goes through the listener from BaseFragment, and the top bar, bottom bar and back
 * button are all hidden.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success_suscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentImeiSuccessSuscription2Binding
import com.ixvoza.carconnect.utils.setClickableLink

private const val MODEL_ID_KEY = "modelId"
private const val IMEI_KEY = "imei"

class ImeiSuccessSuscription2Fragment:
    BaseFragment<ImeiSuccessSuscription2View, ImeiSuccessSuscription2Presenter, FragmentImeiSuccessSuscription2Binding>(),
    ImeiSuccessSuscription2View {
    companion object {
        /**
         * Use this factory so that both argument keys are present; onCreate asserts them non-null
         * and throws if either is missing.
         */
        @JvmStatic
        fun newInstance(modelId: String, imei: String): ImeiSuccessSuscription2Fragment {
            return ImeiSuccessSuscription2Fragment().apply {
                arguments = bundleOf(
                    MODEL_ID_KEY to modelId,
                    IMEI_KEY to imei
                )
            }
        }
    }

    private lateinit var modelId: String
    private lateinit var imei: String
    /**
     * Built during field initialisation with this fragment as its view, so it already exists
     * before any lifecycle callback runs.
     */
    override val presenter = ImeiSuccessSuscription2Presenter(this, ImeiSuccessSuscription2Interactor())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modelId = requireArguments().getString(MODEL_ID_KEY)!!
        imei = requireArguments().getString(IMEI_KEY)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter reads the result and calls back at once, so pintarInterfaz runs here while
        // the binding is available.
        presenter.onViewCreated(imei)
    }

    override fun pintarInterfaz(isSdkResultPending: Boolean) {
        binding.btnSiguiente.setOnClickListener {
            listener.goToHome()
        }

        // Only the pending case changes visibility; on success the three extra views keep whatever
        // visibility the layout gives them.
        if (isSdkResultPending) {
            binding.tvTextoAdicionalTitulo.visibility = View.VISIBLE
            binding.tvTextoAdicionalDesc.visibility = View.VISIBLE
            binding.tvTextoAdicionalDesc2.setClickableLink(
                text = getString(R.string.importante_descripcion_2),
                clickableText = "Mis suscripciones"
            ) {
                listener.goToMisSuscripciones(false)
            }
            binding.tvTextoAdicionalDesc2.visibility = View.VISIBLE
        }
    }

    override fun goToNoSuscriptionFragment() {
        listener.goToNoSuscriptionFragment()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentImeiSuccessSuscription2Binding {
        return FragmentImeiSuccessSuscription2Binding.inflate(inflater, container, attachToParent)
    }

    override fun shouldShowTopBar(): Boolean = false

    override fun shouldShowBottomBar(): Boolean = false

    override val viewInterface: ImeiSuccessSuscription2Fragment get() {
        return this
    }

    override fun shouldShowBackButton(): Boolean = false
}
