/*
 * Serves files bundled in the app's assets through a content provider, looking each one up by the
 * last path segment of the requested uri. Only openAssetFile does any work; the query, type,
 * insert, delete and update methods return null or zero.
 */
package com.teldelor.demo.tools.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal
import java.io.FileNotFoundException
import java.io.IOException

class VideoProvider: ContentProvider() {
    //videos should be stored in assets

    override fun onCreate() = false

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        return context?.assets?.run {
            // A uri with no path segments throws FileNotFoundException. An asset that fails to
            // open is logged and yields null, and a missing context also yields null.
            val lastPathSegment = uri.lastPathSegment ?: throw FileNotFoundException()
            try {
                openFd(lastPathSegment)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    /**
     * The base implementation calls the five-argument query above, so this overload also returns
     * null.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
        cancellationSignal: CancellationSignal?
    ): Cursor? = super.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal)

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?) = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

}
