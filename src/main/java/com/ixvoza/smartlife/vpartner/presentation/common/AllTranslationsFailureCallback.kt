/*
 * Stateless singleton usable as a (Failure) -> Unit handler; it does not read the Failure
 * argument.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import com.ixvoza.smartlife.vpartner.util.Failure

internal object AllTranslationsFailureCallback : ((Failure) -> Unit) {

    override fun invoke(it: Failure) {
        //No implementation
    }
}
