/*
 * Copies a file into the public Downloads area and returns the URI it was written to, or null. The
 * destination URI is chosen by API level, and then the file's bytes are streamed into it through
 * the content resolver.
 */
package com.ixvoza.smartlife.vpartner.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.file.Files

class DownloadManagerUtil {
    companion object {
        @Throws(IOException::class)
        fun copyFileToDownloads(context: Context, downloadedFile: File, fileName: String): Uri? {
            val downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            var uri: Uri? = null
            val contentResolver: ContentResolver = context.contentResolver
            // From API level Q, a MediaStore Downloads row is inserted with the name, MIME type
            // and size. Earlier levels get a FileProvider URI, under the package name plus
            // ".provider", for the file in the public Downloads folder.
            uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.Downloads.MIME_TYPE, Files.probeContentType(downloadedFile.toPath()))
                contentValues.put(MediaStore.Downloads.SIZE, Files.size(downloadedFile.toPath()))
                contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            } else {
                FileProvider.getUriForFile(context, context.packageName + ".provider", File(downloadsPath, fileName))
            }
            // If insert returns null, the copy is skipped and null is returned.
            if (uri != null) {
                contentResolver.openOutputStream(uri).use { out ->
                    val buf = ByteArray(1024)
                    BufferedInputStream(FileInputStream(downloadedFile.absoluteFile)).use { bStream ->
                    var len: Int
                    // Copies in 1024-byte chunks, so a 2500-byte file is written as 1024, 1024 and
                    // 452 bytes before read returns -1; a null output stream turns every write
                    // into a no-op.
                    while ((bStream.read(buf, 0, buf.size).also { len = it }) != -1) out?.write(
                        buf,
                        0,
                        len
                    )
                    out?.flush()
                    }
                }
            }
            return uri
        }
    }
}
