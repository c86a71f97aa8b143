/*
 * Shows the first add-device screen with two choices: scan a QR code, or type an ID in
 * EnterIdActivity. Scanning needs camera permission; once it is granted, a tap swaps this fragment
 * for AddDeviceScanQRCodeFragment in the same container. The view binding exists only between
 * onCreateView and onDestroyView, and onViewCreated runs the BaseFragment setup hooks in a fixed
 * order. The title and close button belong to the host activity and are looked up there, which
 * lets the scan fragment restyle them later.
 */
package com.ixvoza.smartlife.vpartner.presentation.addDevice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import com.ixvoza.smartlife.vpartner.R
import com.ixvoza.smartlife.vpartner.databinding.FragmentAddDeviceBinding
import com.ixvoza.smartlife.vpartner.presentation.common.BaseFragment
import com.ixvoza.smartlife.vpartner.presentation.enterID.EnterIdActivity
import com.ixvoza.smartlife.vpartner.util.PermissionsManager
import com.ixvoza.smartlife.vpartner.util.setOnSingleClickListener

class AddDeviceFragment : BaseFragment() {
    private var _binding: FragmentAddDeviceBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so setup code and click handlers
     * must only run while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the fragment, which can outlive its view, from holding
        // on to the destroyed view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAddDeviceBinding.bind(view)

        setupUI()
        setupStrings()
        setupObservers()
        setupButtons()
    }

    override fun setupUI() {
        val closeButton =
            requireActivity().findViewById<ImageButton>(R.id.btn_add_device_close)
        closeButton.setBackgroundResource(R.drawable.ic_close)
    }

    override fun setupStrings() {
        val titleTextView =
            requireActivity().findViewById<TextView>(R.id.textViewAddDevice)
        titleTextView.text = getTranslationsByKey(requireContext(),"add_device_title")
        binding.enterIdButton.text = getTranslationsByKey(requireContext(),"enter_id_button")
        binding.scanQrCodeButton.text = getTranslationsByKey(requireContext(),"scan_qr_code_button")
        binding.addDeviceDescription.text = getTranslationsByKey(requireContext(),"add_device_description")
    }

    override fun setupButtons() {
        binding.scanQrCodeButton.setOnSingleClickListener {
            // Without camera permission only the permission popup is shown, and the scan screen
            // opens on a later tap once permission has been granted.
            if (PermissionsManager.checkCameraPermission(requireContext()).not())
                baseActivityViewModel.showPopUpCameraPermissions(requireContext())
            else
                lifecycleActivity?.let {
                    // Replaces this fragment in its own container (id) without adding it to the
                    // back stack; commitAllowingStateLoss lets the commit go through even after
                    // state has been saved, and the change is then lost if the activity is
                    // recreated.
                    it.supportFragmentManager.beginTransaction().replace(
                        id,
                        AddDeviceScanQRCodeFragment()
                    ).commitAllowingStateLoss()
                }
        }
        binding.enterIdButton.setOnSingleClickListener{
            startActivity(
                Intent(
                    lifecycleActivity?.applicationContext,
                    EnterIdActivity::class.java
                )
            )
        }
    }

    override fun setupObservers() {}
}
