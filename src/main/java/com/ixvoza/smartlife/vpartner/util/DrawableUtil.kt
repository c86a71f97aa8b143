package com.ixvoza.smartlife.vpartner.util

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

internal object DrawableUtil {
    /**
     * Tints the given drawables with the given color
     *
     * @param drawables
     * @param color
     */
    fun setDrawableColor(drawables: Array<Drawable?>, color: String) {
        for (drawable in drawables) {
            drawable?.colorFilter = PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
        }
    }
}
