/*
 * Runs a QR-code camera scanner and, on a decoded code, stores its text as the product ID in
 * baseActivityViewModel and opens WebViewGeneralActivity. Meanwhile a delayed task on the
 * activity-scoped AddDeviceViewModel handler, posted with this fragment as token, raises a
 * having-trouble popup if no code arrives in time. Pausing releases the camera and cancels that
 * task, and resuming restarts the preview and re-arms the timer, so the delay counts from the last
 * resume. The host activity's title and close button are rewritten here to reflect the scan step.
 */
package com.ixvoza.smartlife.vpartner.presentation.addDevice

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.activityViewModels

import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.google.zxing.BarcodeFormat
import com.ixvoza.smartlife.vpartner.R
import com.ixvoza.smartlife.vpartner.databinding.FragmentAddDeviceScanQrCodeBinding
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity
import com.ixvoza.smartlife.vpartner.presentation.common.BaseFragment
import com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral.WebViewGeneralActivity
import com.ixvoza.smartlife.vpartner.util.Const

class AddDeviceScanQRCodeFragment : BaseFragment() {
    private var _binding: FragmentAddDeviceScanQrCodeBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so its handler and LiveData outlive this fragment and are
     * shared with anything else using the same activity view model.
     */
    private val addDeviceViewModel: AddDeviceViewModel by activityViewModels()
    private lateinit var codeScanner: CodeScanner

    // Offers help through a popup if nothing has been scanned after 30 seconds
    private fun initializePopUpHavingTrouble() {
        // Posting with this fragment as token lets removeCallbacksAndMessages(this) cancel the
        // pending popup without touching messages posted under other tokens.
        addDeviceViewModel.handler.postAtTime({
            val errorDesc =
                getTranslationsByKey(
                    requireContext(),
                    "scan_idle_title"
                )
            val button1 =
                getTranslationsByKey(
                    requireContext(),
                    "scan_idle_try_again_button"
                )
            val button2 =
                getTranslationsByKey(
                    requireContext(),
                    "scan_idle_enter_manually_button"
                )
            addDeviceViewModel.showPopUp(errorDesc, button1, button2)
            // Switches the host's popup containers so the plain popup is visible and the webview
            // popup is hidden.
            val popupWebViewFragment = requireActivity().findViewById<FrameLayout>(R.id.popup_webview_fragment)
            val popupFragment = requireActivity().findViewById<FrameLayout>(R.id.popup_fragment)

            popupWebViewFragment.visibility = View.GONE
            popupFragment.visibility = View.VISIBLE
        }, this, SystemClock.uptimeMillis() + Const.POP_UP_HAVING_TROUBLE_TIME)
    }

    private fun initializeQrCode() {
        val scannerView = binding.scannerView
        val activity = requireActivity()
        codeScanner = CodeScanner(activity, scannerView)
        codeScanner.formats = listOf(BarcodeFormat.QR_CODE)
        // The decode result arrives through the callback; runOnUiThread moves handling onto the
        // main thread before the handler, the view models and startActivity are used.
        codeScanner.decodeCallback = DecodeCallback { result ->
            activity.runOnUiThread {
                // A code was found, so the pending idle popup is cancelled.
                addDeviceViewModel.handler.removeCallbacksAndMessages(this)
                baseActivityViewModel.storeShowLoginInfo(false)
                baseActivityViewModel.storeDeviceIdInputMethod("SCAN")
                baseActivityViewModel.storeProductID(result.text)
                val intent = Intent(activity as BaseActivity, WebViewGeneralActivity::class.java)
                intent.putExtra("hasImei", true)
                startActivity(intent)
            }
        }
        codeScanner.startPreview()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddDeviceScanQrCodeBinding.inflate(inflater, container, false)
        setupStrings()
        return binding.root
    }

    override fun onDestroy() {
        // Passing null removes every pending callback on the shared handler, not only those tagged
        // with this fragment.
        addDeviceViewModel.handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        _binding = null
    }

    override fun onPause() {
        // Frees the camera while the fragment is out of the foreground; onResume starts the
        // preview again.
        codeScanner.releaseResources()
        addDeviceViewModel.handler.removeCallbacksAndMessages(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
        // Clearing before re-posting keeps at most one popup task for this token, even though
        // setupUI already posted one during onViewCreated.
        addDeviceViewModel.handler.removeCallbacksAndMessages(this)
        initializePopUpHavingTrouble()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAddDeviceScanQrCodeBinding.bind(view)

        initializeQrCode()
        setupUI()
        setupStrings()
        setupObservers()
        setupButtons()
    }

    override fun setupUI() {
        requireActivity().findViewById<ImageButton>(R.id.btn_add_device_close).setBackgroundResource(R.drawable.ic_arrow_left)
        initializePopUpHavingTrouble()
    }

    override fun setupStrings() {
        requireActivity().findViewById<TextView>(R.id.textViewAddDevice).text =
            getTranslationsByKey(
                requireContext(),
                "scan_qr_code_title"
            )
        binding.scanQrCodeDescription.text =
            getTranslationsByKey(
                requireContext(),
                "scan_qr_code_description_1"
            )
        binding.scanQrCodeMessage.text =
            getTranslationsByKey(
                requireContext(),
                "scan_qr_code_message_1"
            )
    }

    override fun setupButtons() {}

    override fun setupObservers() {}
}
