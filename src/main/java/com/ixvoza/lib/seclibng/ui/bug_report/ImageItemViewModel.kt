package com.ixvoza.lib.seclibng.ui.bug_report

import android.graphics.Bitmap
import com.ixvoza.lib.seclibng.R

/** One attached image in the bug report list; layoutId is also its view type. */
class ImageItemViewModel(val bitmap: Bitmap) {
    val layoutId: Int = R.layout.smapi_item_image
}
