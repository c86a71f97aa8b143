/*
 * Hands out the activity's default ViewModel factory through a no-argument function object, which
 * reads it from the activity on every call.
 */
package com.ixvoza.smartlife.vpartner.presentation.webviewsExternal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
