/*
 * Shows or hides a no-internet screen over an activity's content. A layout is inflated once and
 * cached in a field of this singleton object, so that state is shared by every caller.
 * showInternetFragment inflates and attaches it on the first call and then calls itself again to
 * place InternetFragment in R.id.internet_fragment when offline, or remove it when online.
 * closeInternetFragment detaches the layout, clears the cache and removes the fragment, so the
 * next show starts from a fresh inflation.
 */
package com.ixvoza.smartlife.vpartner.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.ixvoza.smartlife.vpartner.R
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivityViewModel
import com.ixvoza.smartlife.vpartner.presentation.internet.InternetFragment

object NetworkUtils {
	/**
	 * Non-null while the no-internet layout is attached; null means the next show will inflate it
	 * again.
	 */
	private var internetLayout: ConstraintLayout? = null

	private fun setupNoInternetConnection(window: Window, context: Context) {
		if (internetLayout == null) {
			val viewGroup = window.decorView.rootView.findViewById(android.R.id.content) as ViewGroup?
			val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
			// Inflating with a null root ignores the XML root's layout params, so the view is
			// added to the content with default ones.
			internetLayout = inflater.inflate(R.layout.internet_layout, null) as ConstraintLayout
			viewGroup?.addView(internetLayout)
		}
	}

	fun closeInternetFragment(supportFragmentManager: FragmentManager) {
		// The inflated view is removed from its parent and the cached reference is dropped, so the
		// next show inflates a fresh one.
		if (internetLayout != null) {
			(internetLayout?.parent as? ViewGroup)?.removeView(internetLayout)
			internetLayout = null

			val fragment = supportFragmentManager.findFragmentById(R.id.internet_fragment)
			if (fragment != null) {
				supportFragmentManager.beginTransaction().remove(fragment).commit()
			}
		}
	}

	/**
	 * True only when the active network reports a Wi-Fi, cellular or VPN transport; no active
	 * network, or only other transports such as Ethernet, gives false.
	 */
	fun getInternetConnection(context: Context): Boolean {
		var result = false
		val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		connectivityManager.run {
			// This checks the transport type only, not whether the network actually reaches the
			// internet.
			val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
			result = if (networkCapabilities != null) {
				when {
					networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
						true
					}
					networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
						true
					}
					networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
						true
					}
					else -> {
						false
					}
				}
			} else {
				false
			}
		}

		return result
	}

	fun showInternetFragment(
		window: Window,
		webViewAccess: Boolean,
		supportFragmentManager: FragmentManager,
		context: Context,
		baseActivityViewModel: BaseActivityViewModel
	) {
		// A new fragment instance is built on each call, even in branches that do not use it.
		val internetFragment = InternetFragment.newInstance()
		if (internetLayout == null) {
			setupNoInternetConnection(window, context)

			// After setup the cached layout is set, so the call recurses once and then takes the
			// offline or online branch.
			showInternetFragment(
				window, webViewAccess, supportFragmentManager, context, baseActivityViewModel
			)

		} else if (!getInternetConnection(context)) {
			// webViewAccess is stored in the view model before the fragment is shown.
			baseActivityViewModel.storeInternetContext(webViewAccess)
			// replace keeps at most one fragment in the container, and commitAllowingStateLoss
			// lets it run even after the activity saved its state.
			supportFragmentManager.beginTransaction()
				.replace(
					R.id.internet_fragment, internetFragment, InternetFragment().getTAG()
				).commitAllowingStateLoss()
		} else {
			// When online, only the fragment is removed; the layout stays attached and cached
			// until closeInternetFragment runs.
			supportFragmentManager.findFragmentById(R.id.internet_fragment)?.let {
				supportFragmentManager.beginTransaction().remove(it).commit()
			}
		}
	}
}
