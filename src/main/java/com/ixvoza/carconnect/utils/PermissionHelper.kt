/*
 * Names the runtime permissions the app checks and sorts a permission's state into granted,
 * rationale-needed or denied, then runs the matching callback. Neither function asks the user for
 * the permission; callers do that.
 */
package com.ixvoza.carconnect.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
const val NOTIFICATIONS_PERMISSION = Manifest.permission.POST_NOTIFICATIONS
const val READ_CALENDAR_PERMISSION = Manifest.permission.READ_CALENDAR

fun Context.hasPermission(permission: String): Boolean =
    checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

/**
 * Only reports the current state. onShowRationale defaults to onPermissionDenied, so callers who
 * omit it get a single denied path.
 */
fun Fragment.checkPermission(
    permission: String,
    onPermissionGranted: () -> Unit = {},
    onPermissionDenied: () -> Unit = {},
    onShowRationale: () -> Unit = onPermissionDenied
) {
    if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
        onPermissionGranted()
    } else {
        when {
            // Android returns false here both before the first request and after a permanent
            // denial, so both cases reach onPermissionDenied.
            shouldShowRequestPermissionRationale(permission) -> {
                onShowRationale()
            }
            else -> {
                onPermissionDenied()
            }
        }
    }
}

    /**
     * Activity version, built on the checkPermission and shouldShowRationale extensions, with
     * every callback required.
     */
    fun checkPermissionWithRationale(
        activity: Activity,
        permission: String,
        onPermissionGranted: () -> Unit,
        onShowRationale: () -> Unit,
        onPermissionDenied: () -> Unit

    ) {
            if (activity.checkPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted()
            } else if (activity.shouldShowRationale(permission)) {
                        onShowRationale()
            } else {
                    onPermissionDenied()
            }
}
