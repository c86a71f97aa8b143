/*
 * Holds the settings for one popup as a mutable, Serializable data class: a layout resource, title
 * texts, a webview URL, and up to three actions, each with its own tag, message and visibility
 * flag.
 */
package com.ixvoza.smartlife.vpartner.presentation.popup

import com.ixvoza.smartlife.vpartner.R
import com.ixvoza.smartlife.vpartner.util.empty
import java.io.Serializable

/**
 * Only showAction1, action1Message and closeFeedBackWhenClickOutside have no default, so every
 * caller must pass them; the other fields fall back to empty strings, false or
 * R.layout.fragment_popup.
 */
data class PopupParameters(
    var fragment: Int = R.layout.fragment_popup,
    var title: String = String.empty(),
    var subTitle: String = String.empty(),
    var urlWebview: String = String.empty(),
    var actionClosePopup: String = String.empty(),
    var actionTag1: String = String.empty(),
    var actionTag2: String = String.empty(),
    var actionTag3: String = String.empty(),
    var showAction1: Boolean,
    var showAction2: Boolean = false,
    var showAction3: Boolean = false,
    var action1Message: String,
    var action2Message: String = String.empty(),
    var action3Message: String = String.empty(),
    var hasBorder: Boolean = false,
    var closeFeedBackWhenClickOutside: Boolean
) : Serializable
