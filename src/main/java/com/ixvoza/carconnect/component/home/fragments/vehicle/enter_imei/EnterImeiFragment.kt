/*
 * Screen where the user types a device IMEI for a vehicle and submits it to EnterImeiPresenter.
 * The presenter answers through EnterImeiView methods that toggle a progress overlay, show errors
 * or messages, or navigate. The vehicle and model ids come in as arguments from newInstance and
 * are read in onCreate, before the button can be used. vehicleId goes to the presenter, while
 * modelId is only added when success navigation is forwarded to the activity listener. The top
 * bar, back button and bottom bar are hidden, so the layout's own back arrow is the way out.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.enter_imei

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.component.home.OnFragmentInteractionListener
import com.ixvoza.carconnect.databinding.FragmentEnterImeiBinding

private const val VEHICLE_ID_KEY = "VehicleId"
private const val MODEL_ID_KEY = "ModelId"

class EnterImeiFragment :
    BaseFragment<EnterImeiView, EnterImeiPresenter, FragmentEnterImeiBinding>(), EnterImeiView {

    companion object {

        @JvmStatic
        fun newInstance(vehicleId: String, modelId: String): EnterImeiFragment {
            return EnterImeiFragment().apply {
                arguments = bundleOf(
                    VEHICLE_ID_KEY to vehicleId,
                    MODEL_ID_KEY to modelId
                )
            }
        }
    }

    override val presenter = EnterImeiPresenter(this, EnterImeiInteractor())
    private lateinit var vehicleId: String
    private lateinit var modelId: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both reads use !!, so creating this fragment without newInstance, or with a missing key,
        // throws here.
        vehicleId = arguments?.getString(VEHICLE_ID_KEY)!!
        modelId = arguments?.getString(MODEL_ID_KEY)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.let { binding ->
            binding.btnSiguiente.setOnClickListener {
                // The IMEI is passed exactly as typed, with no trimming or format check on this
                // screen.
                val imei = binding.imei.text.toString()
                presenter.onImeiEntered(imei, vehicleId)
            }
            binding.backArrow.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun showProgress(loading: Boolean) {
        binding.progress.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showErrorMessage(message: String) {
        showMessage("Error", message)
    }

    /**
     * The success routes add modelId, which the presenter never receives.
     */
    override fun goToImeiSuccessFragment(imei: String) {
        listener.goToImeiSuccessFragment(imei, modelId)
    }

    override fun goToImeiSuccessSuscription1Fragment(imei: String) {
       listener.goToImeiSuccessSuscription1Fragment(imei, modelId)
    }

    override fun goToImeiErrorFragment(errorMessage: String) {
        listener.goToImeiErrorFragment(errorMessage)
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentEnterImeiBinding = FragmentEnterImeiBinding.inflate(inflater, container, attachToParent)

    override val viewInterface get() = this

    override fun shouldShowTopBar() = false

    override fun shouldShowBackButton() = false

    override fun shouldShowBottomBar() = false
}
