package com.teldelor.demo.tools.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

object FileUtils {

    /**
     * The file behind [uri]: a file uri as it is, content (a picked or cropped image) copied into
     * the cache directory. Null when the content cannot be opened.
     */
    fun getFile(context: Context, uri: Uri): File? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path?.let { File(it) }
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "upload")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
