package com.ixvoza.lib.seclibng.ui.bug_report

import android.widget.TextView

import androidx.annotation.StringRes

import com.ixvoza.lib.seclibng.utils.CustomStrings

/** Replaces the text only when a custom string is configured for [resourceId]. */
fun TextView.setTextIfCustom(
    @StringRes resourceId: Int,
    vararg arguments: Int,
) {
    // The vararg is spread so each argument reaches CustomStrings individually, not as one array.
    CustomStrings.applyIfCustomString(resourceId, *arguments) {
        text = it
    }
}
