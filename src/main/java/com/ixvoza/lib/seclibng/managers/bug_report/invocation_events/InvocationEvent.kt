/*
 * Models each way a bug report can be invoked, pairing a shake, a two-finger swipe or no gesture
 * with its welcome dialog layout and message resource.
 */
package com.ixvoza.lib.seclibng.managers.bug_report.invocation_events

import com.ixvoza.lib.seclibng.R

/**
 * The private constructor lets only the nested subclasses below supply layout and description
 * resources.
 */
sealed class InvocationEvent private constructor(val layoutId: Int, val description: Int) {

    data class Shake(val sensitivity: ShakeDetector.Sensitivity = ShakeDetector.Sensitivity.MEDIUM)
        : InvocationEvent(R.layout.smapi_dialog_shake_welcome, R.string.smapi_bug_report_welcome_message_shake)

    data class TwoFingersSwipe(val direction: SwipeDetector.Direction = SwipeDetector.Direction.UP_TO_DOWN)
        : InvocationEvent(R.layout.smapi_dialog_swipe_welcome, R.string.smapi_bug_report_welcome_message_swipe)

    object None : InvocationEvent(R.layout.smapi_dialog_welcome, R.string.smapi_bug_report_welcome_message_manual)
}
