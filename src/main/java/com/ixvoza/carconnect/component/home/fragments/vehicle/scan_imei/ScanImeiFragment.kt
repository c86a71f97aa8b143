/*
 * Drives the screen where the user scans a barcode to link a device to a vehicle, either by
 * scanning or by switching to manual entry. The fragment only renders and routes: button taps go
 * to ScanImeiPresenter, and the presenter calls back through ScanImeiView to show progress, show
 * toasts or navigate through the base class listener. A scan result arrives in onActivityResult
 * and is handed to the presenter. The presenter then acts on it in onResume, which Android runs
 * after delivering the result.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.scan_imei

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.google.android.gms.vision.barcode.Barcode
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.databinding.FragmentScanImeiBinding
import devliving.online.mvbarcodereader.MVBarcodeScanner

class ScanImeiFragment : BaseFragment<ScanImeiView, ScanImeiPresenter, FragmentScanImeiBinding>(), ScanImeiView {

    override val presenter = ScanImeiPresenter(this, ScanImeiInteractor())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments must be present, as newInstance sets them; if either is missing, the !!
        // throws when the fragment is created.
        val vehicleId = arguments?.getString(VEHICLE_ID_KEY)!!
        val modelId = arguments?.getString(MODEL_ID_KEY)!!
        presenter.onCreate(vehicleId, modelId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            btnEscanear.setOnClickListener { presenter.onScanImeiPressed() }
            btnIntroducirManualmente.setOnClickListener { presenter.onEnterManuallyPressed() }
            backArrow.setOnClickListener { requireActivity().onBackPressed() }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    @Deprecated("Se debería usar la API ResultContract")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for this fragment's scanner request is handled; a cancelled
        // scan or another request code leaves the presenter state unchanged.
        if (requestCode != BARCODE_READER_REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        if (data == null || data.extras == null) return
        // The scanner returns its result in the extra named "Barcode"; without that key nothing is
        // passed on.
        if (!data.extras!!.containsKey("Barcode")) return
        @Suppress("DEPRECATION")
        val barcode = data.getParcelableExtra<Parcelable>("Barcode")!! as Barcode
        // This only stores the value; registration starts in presenter.onResume, which runs after
        // this callback when the fragment comes back to the foreground.
        onBarcodeScanned(barcode)
    }

    private fun onBarcodeScanned(barcode: Barcode) {
        presenter.onBarcodeScanned(barcode)
    }

    override val viewInterface: ScanImeiView get() = this

    override fun showProgress(loading: Boolean) {
        binding.progress.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * SINGLE_AUTO with ALL_FORMATS returns the first barcode of any format that is detected, sent
     * back through onActivityResult under BARCODE_READER_REQUEST_CODE.
     */
    override fun launchBarcodeReader() {
        MVBarcodeScanner.Builder()
            .setScanningMode(MVBarcodeScanner.ScanningMode.SINGLE_AUTO)
            .setFormats(Barcode.ALL_FORMATS)
            .build()
            .launchScanner(this, BARCODE_READER_REQUEST_CODE)
    }

    override fun goToEnterImeiFragment(vehicleId: String, modelId: String) {
        listener.goToEnterImeiFragment(vehicleId, modelId)
    }

    override fun goToImeiSuccessFragment(imei: String, modelId: String) {
        listener.goToImeiSuccessFragment(imei, modelId)
    }

    override fun goToImeiSuccessSuscription1Fragment(imei: String, modelId: String) {
        listener.goToImeiSuccessSuscription1Fragment(imei, modelId)
    }

    override fun goToImeiErrorFragment(errorMessage: String) {
        listener.goToImeiErrorFragment(errorMessage)
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentScanImeiBinding.inflate(inflater, container, attachToParent)

    /**
     * The screen draws its own back arrow, so the shared top bar, bottom bar and back button are
     * all hidden here.
     */
    override fun shouldShowTopBar(): Boolean = false
    override fun shouldShowBottomBar(): Boolean = false
    override fun shouldShowBackButton(): Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(vehicleId: String, modelId: String) = ScanImeiFragment().apply {
            // onCreate reads these keys back with !!, so both values are required.
            arguments = bundleOf(
                VEHICLE_ID_KEY to vehicleId,
                MODEL_ID_KEY to modelId
            )
        }
    }
}

internal const val VEHICLE_ID_KEY = "VehicleId"
internal const val MODEL_ID_KEY = "ModelId"

/**
 * onActivityResult compares against this value to pick out results from the barcode scanner.
 */
internal const val BARCODE_READER_REQUEST_CODE = 1
