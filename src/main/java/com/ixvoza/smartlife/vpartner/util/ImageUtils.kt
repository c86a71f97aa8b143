/*
 * Helpers for picking or capturing photos and turning bitmaps into upload-ready data.
 * openImageIntent creates a timestamped JPEG temp file in the app's pictures folder and stores its
 * path and FileProvider URI in static fields on WebViewGeneralActivity. It then starts either the
 * camera, told to write into that file, or a gallery picker, both with request code 1, so the
 * activity's result handler can find the photo through those fields. getBase64String compresses a
 * bitmap to JPEG at a given quality and Base64-encodes the bytes, and reduceBitmapSize scales a
 * bitmap down to keep its pixel count near a limit.
 */
package com.ixvoza.smartlife.vpartner.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral.WebViewGeneralActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import kotlin.math.roundToInt
import kotlin.math.sqrt

object ImageUtils {

    private fun bitmapToFile(bitmap: Bitmap, fileNameToSave: String): File? {
        //create a file to write bitmap data
        var file: File? = null
        return try {
            file = File(Environment.getExternalStorageDirectory().toString() + File.separator + fileNameToSave)
            file.createNewFile()

            //Convert bitmap to byte array
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            val bitmapdata = bos.toByteArray()

            //write the bytes in file
            FileOutputStream(file).use { fos ->
                fos.write(bitmapdata)
                fos.flush()
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            file
        }
    }

    //Create an image file path.
    private fun createImageFile(mContext: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The context must be an Activity, since any other Context fails here with
        // ClassCastException; getExternalFilesDir gives a folder private to the app.
        val storageDir = (mContext as Activity).getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts a random part between prefix and suffix, so two calls within the
        // same second still get distinct names.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // Remember the path of the created file
            WebViewGeneralActivity.currentPhotoPath = absolutePath
        }
    }

    /**
     * compressionLevel is the JPEG quality handed to Bitmap.compress, from 0 to 100, and lower
     * values give a shorter string.
     */
    fun getBase64String(bitmap: Bitmap, compressionLevel: Int): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, compressionLevel, stream)
        val byte = stream.toByteArray()

        val imgFile = bitmapToFile(bitmap, "e2e")

        val fileLengthFinal = imgFile?.length()
        println("File size in bytes final $fileLengthFinal")

        // The encoded bytes are the compressed JPEG, not raw pixels, and the basic encoder adds no
        // line breaks.
        return Base64.getEncoder().encodeToString(byte)
    }

    fun getFileExtension(uri: Uri?, contentResolver: ContentResolver): String? {
        val mime = MimeTypeMap.getSingleton()
        // getType yields a MIME type such as "image/png", which maps to "png"; a type the map does
        // not know gives null.
        return mime.getExtensionFromMimeType(contentResolver.getType(uri!!))
    }


    /**
     * The file and its URI are created before the action is checked, so the gallery path also
     * leaves them set; the authority must match a provider declared as the package name plus
     * ".provider".
     */
    fun openImageIntent(mContext: Context, actionType: String) {
        // Determine Uri of camera image to save.
        WebViewGeneralActivity.outputFileUri = FileProvider.getUriForFile(
                        mContext,
                        "${mContext.getPackageName()}.provider",
                        createImageFile(mContext)
                    )

        // Camera.
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT the camera writes the full image into the prepared file instead of
        // returning a small thumbnail in the result.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, WebViewGeneralActivity.outputFileUri)

        // Filesystem.
        val galleryIntent = Intent()
        galleryIntent.type = "image/*"
        galleryIntent.action = Intent.ACTION_GET_CONTENT

        // Any other actionType starts nothing, and both actions share request code 1, so the code
        // alone does not tell camera results from gallery results.
        when (actionType) {
            "POPUP_TAKE_PHOTO" -> (mContext as Activity).startActivityForResult(
                captureIntent, 1
            )

            "POPUP_GALLERY" -> (mContext as Activity).startActivityForResult(
                galleryIntent, 1
            )
        }

    }

    fun reduceBitmapSize(bitmap: Bitmap, maxPixels: Int): Bitmap {
        val pixelCount =
            bitmap.height * bitmap.width

        // A ratio at or below 1 means the bitmap is within the limit and the same instance is
        // returned; for example 1000x1000 with maxPixels 2,000,000 gives ratio 0.5.
        val ratio = pixelCount.toDouble() / maxPixels
        if (ratio <= 1.0) {
            return bitmap
        }

        // Dividing each side by sqrt(ratio) divides the area by ratio. For example, 4000x3000 with
        // maxPixels 3,000,000 gives ratio 4 and scale 2, so the result is 2000x1500.
        val scale = sqrt(ratio)
        // Rounding each side can leave the area slightly above or below maxPixels; the true flag
        // turns on filtering for a smoother downscale.
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width / scale).roundToInt(), (bitmap.height / scale).roundToInt(),
            true
        )
    }
}
