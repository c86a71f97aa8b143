/*
 * Renders the dongle's network name and whether the phone is on that network, and forwards
 * lifecycle and button events to WifiPresenter, which drives the screen back through the WifiView
 * methods. The host listener inherited from BaseFragment supplies the refresh LiveData and
 * performs forced refreshes. The call order matters: onViewCreated wires the observer and the
 * button listeners, onResume asks for a refresh, and onDestroyView removes the observers before
 * the view goes away.
 */
package com.ixvoza.carconnect.component.home.fragments.wifi

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.data.model.RefreshMain
import com.ixvoza.carconnect.databinding.FragmentWifiBinding
import com.ixvoza.carconnect.utils.Utils
import com.ixvoza.carconnect.ws.RequestCallback

class WifiFragment :
    BaseFragment<WifiView, WifiPresenter, FragmentWifiBinding>(),
    WifiView {

    companion object {
        @JvmStatic
        fun newInstance(): WifiFragment =
            WifiFragment()
    }

    /**
     * Built together with the fragment and given this as its view, so presenter callbacks that
     * touch binding are only valid while the view exists.
     */
    override val presenter: WifiPresenter = WifiPresenter(this, WifiInteractor())


    override val viewInterface: WifiFragment get() {
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is registered before the listeners, so a refresh result already held by the
        // LiveData updates the screen right away.
        presenter.onViewCreated()
        setUpButtonListeners()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        // Runs before super while viewLifecycleOwner can still be read, and removes the observers
        // tied to it.
        presenter.onDestroyView(viewLifecycleOwner)
        super.onDestroyView()
    }

    private fun setUpButtonListeners() {
        binding.apply {
            btnEditar.setOnClickListener {
                presenter.onEditarClicked()
            }
            btnConectar.setOnClickListener {
                // Tries two device-specific actions in turn; startActivity throws when no activity
                // handles an action, which moves on to the next one.
                try {
                    startActivity(Intent("com.htc.wifidisplay.CONFIGURE_MODE_NORMAL"))
                } catch (exception: Exception) {
                    try {
                        startActivity(Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"))
                    } catch (exception: Exception) {
                        // This last fallback opens the system Wi-Fi settings and has no catch of
                        // its own.
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }
                }
            }
        }
    }


    /**
     * Shared by the validation errors, which appear as information dialogs that take their text
     * from a string resource.
     */
    private fun showInfoMessage(messageStringRes: Int) {
        showMessage(
            title = getString(R.string.informacion),
            message = getString(messageStringRes)
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentWifiBinding =
        FragmentWifiBinding.inflate(inflater, container, attachToParent)


    override val topBarTitle: String get() =
        getString(R.string.wifi)

    override fun shouldShowTopBar(): Boolean = true
    override fun shouldShowBottomBar(): Boolean = true
    override fun shouldShowBackButton(): Boolean = true

    override fun setDongleSsidText(dongleSsid: String?) {
        binding.tvDongleSsid.text = dongleSsid
    }

    override fun getRefreshMainLiveData(): LiveData<RefreshMain?>? {
        // The cast is unchecked for the element type, and a null result leaves the presenter
        // without a LiveData to observe.
        return listener.getRefreshMainLiveData() as LiveData<RefreshMain?>?
    }

    override fun getActualWifiSsid(): String? {
        return Utils.getConnectedWifiSsid(requireContext())
    }

    override fun observeRefresMainChanges(liveData: LiveData<RefreshMain?>) {
        // Bound to the view lifecycle, so updates stop once the view is destroyed, and any current
        // value is delivered once the observer becomes active.
        liveData.observe(viewLifecycleOwner) {
            presenter.onRefreshMainUpdated(it)
        }
    }

    override fun forceRefreshMain(callback: RequestCallback<Unit>) {
        listener.forceRefreshMain(callback)
    }

    /**
     * The button label changes with the state, but the click handler always runs the same chain of
     * intents.
     */
    override fun showConnected(connected: Boolean) {
        binding.apply {
            if (connected) {
                tvEstado.text = getString(R.string.conectado)
                btnConectar.text = getString(R.string.desconectar_wifi)
                ivWifi.setColorFilter(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_light
                    ), PorterDuff.Mode.SRC_IN
                );
            } else {
                tvEstado.text = getString(R.string.desconectado)
                btnConectar.text = getString(R.string.conectar_wifi)
                ivWifi.setColorFilter(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.back_arrow
                    ), PorterDuff.Mode.SRC_IN
                );
            }
        }
    }

    override fun showDisconnectMessage() {
        showMessage(
            title = getString(R.string.informacion),
            message = getString(R.string.debes_desconectarte_del_wifi)
        )
    }


    override fun showErrorMessage(message: String) {
        showMessage(getString(R.string.error), message)
    }

    override fun showModifyWifiDialog(actualDongleSsid: String?) {
        // The presenter's validation result is returned to the dialog and decides whether it
        // closes.
        ModifyWifiDialog.show(parentFragmentManager, actualDongleSsid) { ssid, password ->
            presenter.onWifiDataChanged(ssid, password)
        }
    }

    override fun showProgress(loading: Boolean) {
        binding.apply {
            if (loading) {
                // While a request runs, the edit button is hidden but keeps its layout space, and
                // the connect button is disabled.
                progress.visibility = View.VISIBLE
                btnEditar.visibility = View.INVISIBLE
                btnConectar.isEnabled = false
            } else {
                progress.visibility = View.INVISIBLE
                btnEditar.visibility = View.VISIBLE
                btnConectar.isEnabled = true
            }
        }
    }

    override fun showSuccessMessage() {
        Snackbar.make(
            binding.root,
            getString(R.string.operacion_realizada_correctamente),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Shown when the presenter rejects a password shorter than 8 characters.
     */
    override fun showPasswordTooShortError() {
        showInfoMessage(R.string.contraseña_corta)
    }

    /**
     * Shown when the presenter rejects an SSID that is empty or longer than 31 characters.
     */
    override fun showBadSsidError() {
        showInfoMessage(R.string.ssid_incorrecto)
    }
}
