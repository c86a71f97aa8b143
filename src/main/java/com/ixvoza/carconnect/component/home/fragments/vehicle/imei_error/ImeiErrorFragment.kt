/*
 * Shows an IMEI error screen for a message passed in the fragment arguments. newInstance stores
 * the message, onCreate reads it back, and onViewCreated hands it to ImeiErrorPresenter. The
 * presenter calls back onImeiYaVinculado or onImeiNoExiste to set the description text. Both the
 * back arrow and the retry button just go back, and the top bar, bottom bar and back button are
 * hidden.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.imei_error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentImeiErrorBinding
import com.ixvoza.carconnect.utils.setClickableLink

private const val ERROR_MESSAGE_KEY = "ErrorMessage"

class ImeiErrorFragment : BaseFragment<ImeiErrorView, ImeiErrorPresenter, FragmentImeiErrorBinding>(),
    ImeiErrorView {

    private lateinit var error: String

    override val presenter = ImeiErrorPresenter(this)

    companion object {
        @JvmStatic
        fun newInstance(errorMessage: String) =
            ImeiErrorFragment().apply {
                arguments = Bundle().apply {
                    putString(ERROR_MESSAGE_KEY, errorMessage)
                }
            }
    }


    override val viewInterface: ImeiErrorFragment get() = this

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) =
        FragmentImeiErrorBinding.inflate(inflater, container, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The message must be present in the arguments, so build this fragment with newInstance;
        // without it, the !! throws.
        error = arguments?.getString(ERROR_MESSAGE_KEY)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.btnVolverAIntentarlo.setOnClickListener {
            requireActivity().onBackPressed()
        }

        presenter.onViewCreated(error)
    }

    override fun shouldShowTopBar(): Boolean = false

    override fun shouldShowBottomBar(): Boolean = false

    override fun shouldShowBackButton(): Boolean = false

    internal fun goToSoporteTecnico() {
        listener.goToSoporteTecnico()
    }

    override fun onImeiYaVinculado() {
        binding.tvErrorDesc.text = getString(R.string.error_imei_ya_vinculado)
        // Only the already-linked case passes this phrase and a callback to setClickableLink. The
        // callback opens technical support through the fragment listener.
        binding.tvErrorDesc.setClickableLink(getString(R.string.error_imei_ya_vinculado), "soporte técnico") { goToSoporteTecnico() }
    }

    /**
     * In this case the description is set with no link.
     */
    override fun onImeiNoExiste() {
        binding.tvErrorDesc.text = getString(R.string.error_imei_no_valido)
    }
}
