package com.ixvoza.carconnect.component.home.fragments.perfil

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Reads the image that the gallery (ACTION_PICK) handed back.
 */
object ImagePicker {

    /**
     * Called only with RESULT_OK, when data carries the picked image's URI.
     */
    @JvmStatic
    fun getImageFromResult(context: Context?, resultCode: Int, data: Intent?): Bitmap {
        return context!!.contentResolver.openInputStream(data!!.data!!)!!.use { BitmapFactory.decodeStream(it) }
    }
}
