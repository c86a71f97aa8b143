/*
 * Success handler that passes the translations response to the view model's
 * getTranslationsByCountry and logs it under the Translations tag.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import android.content.Context
import android.util.Log

import com.ixvoza.smartlife.vpartner.data.models.TranslationsResponse

internal class AllTranslationsSuccessCallback(
    private val viewModel: BaseActivityViewModel,
    private val context: Context
) : ((TranslationsResponse) -> Any) {

    /**
     * The return type is Any because the value returned is whatever Log.d yields.
     */
    override fun invoke(it: TranslationsResponse): Any {
        viewModel.getTranslationsByCountry(context, it)
        return Log.d("Translations", it.toString())
    }
}
