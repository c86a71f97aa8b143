/*
 * Checks and asks for the camera, contacts and external-storage read permissions. A check is true
 * only when checkSelfPermission returns PERMISSION_GRANTED. A request asks for a single permission
 * and returns at once, before the user answers, so the outcome arrives later through the
 * activity's result callback.
 */
package com.ixvoza.smartlife.vpartner.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Checks and requests the runtime permissions of the web flow. The request codes are the ones the
 * activities' onRequestPermissionsResult handle (Const).
 */
object PermissionsManager {

    /**
     * A denied permission, or any other result, gives false.
     */
    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun checkCameraPermission(context: Context): Boolean = granted(context, Manifest.permission.CAMERA)

    fun checkContactsPermission(context: Context): Boolean = granted(context, Manifest.permission.READ_CONTACTS)

    fun checkExternalStorageRead(context: Context): Boolean =
        granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * isIxrerex only chooses the request code; the same CAMERA permission is asked for either way,
     * so the result handler tells the two callers apart by code alone.
     */
    fun requestPermissionCamera(activity: Activity, isIxrerex: Boolean) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.CAMERA),
            if (isIxrerex) Const.PERMISSION_REQUEST_CODE_CAMERA_IXREREX else Const.PERMISSION_REQUEST_CODE_CAMERA
        )
    }

    /**
     * The result arrives under READ_CONTACTS_PERMISSIONS_REQUEST.
     */
    fun requestPermissionContacts(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.READ_CONTACTS), Const.READ_CONTACTS_PERMISSIONS_REQUEST
        )
    }

    /**
     * The result arrives under PERMISION_REQUEST_READ_EXTERNAL_STORAGE, spelled as Const declares
     * it.
     */
    fun requestPermissionExternalStorageRead(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), Const.PERMISION_REQUEST_READ_EXTERNAL_STORAGE
        )
    }
}
