/*
 * Declares one hook, handlePermissionCheck, for a type that runs a permission check.
 */
package com.ixvoza.smartlife.vpartner.presentation.ixrerex

interface IxrerexPermissionChecker {
    fun handlePermissionCheck()
}
