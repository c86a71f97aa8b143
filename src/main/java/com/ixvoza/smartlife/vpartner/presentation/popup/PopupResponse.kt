/*
 * Wraps a single action tag string, which defaults to empty.
 */
package com.ixvoza.smartlife.vpartner.presentation.popup

import com.ixvoza.smartlife.vpartner.util.empty

data class PopupResponse(
    val actionTag: String = String.empty()
)
