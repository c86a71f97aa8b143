/*
 * Receives, on each redraw of CustomImageView, whether any strokes are drawn.
 */
package com.ixvoza.lib.seclibng.managers.bug_report

interface OnImageUpdates {
    fun isImageHasChanges(hasChanges: Boolean)
}
