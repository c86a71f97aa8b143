/*
 * Forwards a status string to VPartnerLib.partnerCallback and does nothing while that callback is
 * null.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import com.ixvoza.smartlife.vpartner.domain.usecases.VPartnerLib

internal fun runPartnerCallback(status: String) {
    VPartnerLib.partnerCallback?.invoke(status)
}
