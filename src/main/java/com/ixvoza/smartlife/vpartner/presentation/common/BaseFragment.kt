/*
 * Abstract Hilt fragment base whose helpers each delegate to a BaseActivityViewModel shared with
 * the host activity, covering SDK startup, connectivity, translations, loading state and the
 * keyboard. Subclasses supply the four setup hooks, and the helpers need the fragment to be
 * attached to an activity.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseFragment : Hilt_BaseFragment() {

    abstract fun setupUI()
    abstract fun setupObservers()
    abstract fun setupButtons()
    abstract fun setupStrings()

    val baseActivityViewModel : BaseActivityViewModel by activityViewModels()

    /**
     * The activity the fragment is attached to, null once detached.
     */
    val lifecycleActivity: FragmentActivity? get() = activity

    fun initiateSdk(
        context: Context,
        supportFragmentManager: FragmentManager
    ) {
       baseActivityViewModel.initiateSDK(context, supportFragmentManager)
    }

    /**
     * Precondition: the host must be a BaseActivity, because the unchecked cast throws when the
     * fragment is detached or hosted by another activity type.
     */
    fun checkInternetConnection(): Boolean {
        return baseActivityViewModel.getInternetStatus(activity as BaseActivity)
    }

    fun getTranslationsByKey(context: Context,key:String): String {
       return baseActivityViewModel.getTranslationsByKey(context,key)
    }

    fun isLoading(visibility: Boolean) {
        baseActivityViewModel.isLoading(visibility)
    }

    fun getMaxProductIdLength(context: Context): Int {
        // Falls back to 15 when the market configuration gives a null maxProductIdLength.
        return baseActivityViewModel.getLanguageConfigurationPartnerMarket(context).maxProductIdLength ?: 15
    }

    open  fun closeKeyboard(view: View) {
      baseActivityViewModel.closeKeyboard(view,requireActivity())
    }
}
