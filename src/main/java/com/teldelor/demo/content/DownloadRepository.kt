/*
 * Drives Android's DownloadManager for content records: it starts downloads, cancels them, reads
 * their state back, and turns DownloadManager status and reason codes into a progress state and
 * string resource ids on the content entity. One shared instance launches coroutines on the main
 * dispatcher and runs manager calls on the Default or IO dispatchers, so callbacks come back on
 * the main thread. startDownload sends an analytics event, builds and enqueues a request, then
 * reports the id. updateItemStatus and updateItemsStatus query the manager and pass each row's
 * status and reason through updateDownloadStatus. The class also forwards maps of Long to Boolean
 * from added LiveData sources through one MediatorLiveData.
 */
package com.teldelor.demo.content

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.libraries.utils.extension.map
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so the instance field in the companion is the only instance the
 * shown code creates, and its scope is shared by every launch here.
 */
class DownloadRepository private constructor() :
    CoroutineScope by CoroutineScope(Dispatchers.Main) {

    private val exceptionHandler = CoroutineExceptionHandler { context, e ->
        Log.e(TAG, "context: $context", e)
    }

    /**
     * The safe cast leaves this null when the service is missing. Every use goes through ?., so
     * cancels then report 0 removed, starts yield a null id, and status queries change nothing.
     */
    private var downloadManager =
        EPApplication.epApp.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager

    /**
     * Each emission from any added source replaces the whole value, so the last source to emit
     * wins and maps are not merged.
     */
    private val mediatorData = MediatorLiveData<Map<Long, Boolean>>()

    companion object {
        private const val TAG = "DownloadRepository"
        val instance = DownloadRepository()
    }

    /**
     * Mutates content in place. The reason id stays "unknown" unless the status is paused or
     * failed and the reason is one of the listed codes. For example, STATUS_PAUSED with
     * PAUSED_WAITING_FOR_NETWORK gives InProgress, paused and waiting_for_network.
     * STATUS_SUCCESSFUL gives SuccessDownload with the reason left unknown.
     */
    private fun updateDownloadStatus(content: ContentEntity, status: Int, reason: Int) {
        var statusTextId: Int = R.string.download_status_unknown
        var reasonTextId: Int = R.string.download_fail_reason_unknown

        when (status) {
            DownloadManager.STATUS_PAUSED -> {
                content.downloadProgressState = DownloadState.InProgress
                statusTextId = R.string.download_status_paused

                when (reason) {
                    DownloadManager.PAUSED_QUEUED_FOR_WIFI -> reasonTextId =
                        R.string.download_fail_reason_queued_for_wifi
                    DownloadManager.PAUSED_WAITING_FOR_NETWORK -> reasonTextId =
                        R.string.download_fail_reason_waiting_for_network
                    DownloadManager.PAUSED_WAITING_TO_RETRY -> reasonTextId =
                        R.string.download_fail_reason_waiting_for_retry
                    else -> {
                        //do nothing
                    }
                }
            }
            DownloadManager.STATUS_PENDING -> {
                content.downloadProgressState = DownloadState.InProgress
                statusTextId = R.string.download_status_pending
            }
            DownloadManager.STATUS_RUNNING -> {
                content.downloadProgressState = DownloadState.InProgress
                statusTextId = R.string.download_status_running
            }
            DownloadManager.STATUS_SUCCESSFUL -> {
                statusTextId = R.string.download_status_successful
                content.downloadProgressState = DownloadState.SuccessDownload
            }
            DownloadManager.STATUS_FAILED -> {
                content.downloadProgressState = DownloadState.FailDownload
                // With -1 the record fails the >= 0 check in cancelDownload and the > 0 check in
                // updateItemsStatus, so both skip it from now on.
                content.downloadId = -1L
                statusTextId = R.string.download_status_failed

                when (reason) {
                    DownloadManager.ERROR_FILE_ALREADY_EXISTS -> reasonTextId =
                        R.string.download_fail_reason_file_already_exists
                    DownloadManager.ERROR_CANNOT_RESUME -> reasonTextId =
                        R.string.download_fail_reason_cannot_resume
                    DownloadManager.ERROR_DEVICE_NOT_FOUND -> reasonTextId =
                        R.string.download_fail_reason_device_not_found
                    DownloadManager.ERROR_INSUFFICIENT_SPACE -> reasonTextId =
                        R.string.download_fail_reason_insufficient_space
                    DownloadManager.ERROR_TOO_MANY_REDIRECTS -> reasonTextId =
                        R.string.download_fail_reason_many_redirects
                    DownloadManager.ERROR_HTTP_DATA_ERROR -> reasonTextId =
                        R.string.download_fail_reason_http_data_error
                    DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> reasonTextId =
                        R.string.download_fail_reason_unhandled_http_code
                    DownloadManager.ERROR_FILE_ERROR -> reasonTextId =
                        R.string.download_fail_reason_file_error
                    else -> {
                        //do nothing
                    }
                }
            }
            else -> {
                // Any status code outside the five constants above lands here.
                content.downloadProgressState = DownloadState.NoDownload
                statusTextId = R.string.download_status_unknown
            }
        }

        content.statusTextId = statusTextId
        content.reasonTextId = reasonTextId
    }

    fun cancelDownload(model: ContentDetail, callback: () -> Unit) {
        // A null or negative id returns before anything is launched, and the callback is never
        // called. An id of 0 passes this check.
        val id = model.content.downloadId?.takeIf { it >= 0 } ?: return

        launch {
            // remove returns how many downloads it removed. A missing manager gives null, which
            // the elvis turns into 0, so the callback is skipped.
            val removed = withContext(Dispatchers.Default + exceptionHandler) {
                downloadManager?.remove(id)
            } ?: 0

            if (removed > 0) callback()
        }
    }

    fun startDownload(
        model: ContentDetail,
        infoObject: AnalyticOperableData,
        resultAction: (downloadId: Long?) -> Unit = { }
    ) {
        Log.d(TAG, "startDownload# content: $model")

        // The analytics event is sent before any download work, so it is recorded even when the id
        // later comes back null.
        launch {
            val analyticModel = AnalyticSourceData(
                AnalyticAction.Download,
                infoObject.objectType,
                infoObject.elementId,
                infoObject.elementObjectTypes,
                infoObject.additionalId,
                infoObject.additionalObjectTypes
            )
            AppDelegate.instance.analyticManager.sendAnalytics(analyticModel, infoObject.additionalType)

            val downloadId: Long? = withContext(Dispatchers.Default + exceptionHandler) {
                // A null URL ends the block with a null id, and no request is built.
                val downloadUri = Uri.parse(model.content.url ?: return@withContext null)

                Log.d(TAG, "startDownload# downloadUri: $downloadUri")

                // append the content format as extension when the title has none
                var fileTitle: String? = model.content.title?.let { title ->
                    model.content.format?.let { format ->
                        if (title.substringAfterLast(".", "").isEmpty()) title + "." + format else title
                    } ?: title
                }
                    ?: downloadUri.lastPathSegment ?: System.currentTimeMillis().toString()
                // Example: title "report" with format "pdf" gives "report.pdf", and "report.pdf"
                // stays as it is. A null title falls back to the URI's last path segment, then to
                // the current time in milliseconds.
                Log.d(TAG, "startDownload# fileTitle: $fileTitle")

                val mediaType = model.mediaType

                Log.d(TAG, "startDownload# mediaType: ${mediaType?.toString()}")

                // DownloadManager.Request rejects URIs that are not http or https with
                // IllegalArgumentException, and enqueueing can fail too. Either yields a null id
                // instead of failing the coroutine.
                try {
                    // The visible title is the raw content title, while the file name comes from
                    // fileTitle after downloadFileName cleans it. Mobile and Wi-Fi are both
                    // allowed, roaming included, and the file goes to the public Downloads
                    // directory.
                    val request = DownloadManager.Request(downloadUri)
                        .setAllowedNetworkTypes(
                            DownloadManager.Request.NETWORK_MOBILE
                                    or DownloadManager.Request.NETWORK_WIFI
                        )
                        .setAllowedOverRoaming(true)
                        .setMimeType(mediaType?.toString())
                        .setTitle(model.content.title)
                        .setDescription("Data download")
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName(fileTitle))

                    Log.d(TAG, "startDownload# request: $request")

                    downloadManager?.enqueue(request)
                } catch (e: Exception) {
                    e.extendedLog(TAG, "downloadUri: $downloadUri")
                    null
                }
            }

            Log.d(TAG, "startDownload# downloadId: $downloadId")
            // Runs on the main thread. The id is null when the content has no URL, the request was
            // rejected or could not be enqueued, or no DownloadManager is available.
            resultAction(downloadId)
        }
    }

    /**
     * Turns path separators into underscores so the name cannot point into a subdirectory. For
     * example, "a/b\c.pdf" becomes "a_b_c.pdf". A null, empty, "." or ".." name becomes the
     * current time in milliseconds.
     */
    private fun downloadFileName(name: String?): String = name
        ?.replace('/', '_')
        ?.replace('\\', '_')
        ?.takeUnless { it.isEmpty() || it == "." || it == ".." }
        ?: System.currentTimeMillis().toString()

    fun addDataSource(data: LiveData<Map<Long, Boolean>>) {
        // Each call passes a new observer lambda, so adding the same LiveData again before
        // removeDataSource makes MediatorLiveData throw IllegalArgumentException.
        mediatorData.addSource(data) { mediatorData.value = it }
    }

    fun getData(): LiveData<Map<Long, Boolean>> = mediatorData

    fun removeDataSource(data: LiveData<Map<Long, Boolean>>) {
        mediatorData.removeSource(data)
    }

    /**
     * One DownloadManager row as read in updateItemsStatus. uri is the remote URI, which is
     * matched against the content URL.
     */
    data class ContentDownloaded(
        val uri: String,
        val downloadId: Long,
        val localUrl: String?,
        val status: Int,
        val reason: Int
    )

    /**
     * Looks up only the content's own download id. It writes the id, local URI and downloaded-file
     * URI into content, then the status fields. It returns the id the content held before the
     * query, or null when it had none, even if no row was found.
     */
    suspend fun updateItemStatus(
        content: ContentEntity
    ): Long? = withContext(Dispatchers.IO + exceptionHandler) {
        content.downloadId?.let { downloadId ->
            val query = DownloadManager.Query().setFilterById(downloadId)
            downloadManager?.query(query)?.map { cursor ->
                try {
                    val idColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)
                    val uriColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)
                    val downloadId = cursor.getLong(idColumn)
                    content.downloadId = downloadId
                    content.localUrl = cursor.getString(uriColumn)
                    // getUriForDownloadedFile gives null when the download has not finished
                    // successfully, so downloadedUri is cleared in that case.
                    content.downloadedUri = downloadManager?.getUriForDownloadedFile(downloadId)?.toString()

                    // Unlike the lookups above, getColumnIndex returns -1 for a missing column.
                    // The getInt that follows then throws into the catch, which leaves the status
                    // fields unchanged even though the id and URIs were already written.
                    val statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val reasonColumn = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)

                    val downloadStatus = cursor.getInt(statusColumn)
                    val reason = cursor.getInt(reasonColumn)

                    updateDownloadStatus(content, downloadStatus, reason)
                } catch (e: Exception) {
                    e.extendedLog(TAG)
                }
            }
            downloadId
        }
    }

    /**
     * Reads every download the manager lists, since the query has no filter. Rows that fail to
     * read are dropped. It returns updated copies only for items with a positive download id and a
     * row whose remote URI equals the content URL. Other items are left out, and the result is
     * empty when there is no manager.
     */
    suspend fun updateItemsStatus(items: List<ContentDetail>): List<ContentEntity> = withContext(Dispatchers.IO + exceptionHandler) {
        val query = DownloadManager.Query()
        val downloadData = downloadManager?.query(query)?.map { cursor ->
            try {
                val dri = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)
                val idColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)
                // uriColumn holds the status column index here. The value read from it is stored
                // in statusColumn.
                val uriColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                val localUriColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)
                val reasonColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON)

                val uri = cursor.getString(dri)
                val downloadId = cursor.getLong(idColumn)
                val localUrl = if (!cursor.isNull(localUriColumn)) {
                    cursor.getString(localUriColumn)
                } else null
                val statusColumn = cursor.getInt(uriColumn)
                val reason = cursor.getInt(reasonColumn)

                ContentDownloaded(uri, downloadId, localUrl, statusColumn, reason)
            } catch (e: Exception) {
                e.extendedLog(TAG)
                null
            }
        }?.filterNotNull()

        items.mapNotNull { detail ->
            val content = detail.content.takeIf { (it.downloadId ?: 0L) > 0L } ?: return@mapNotNull null
            // Matching is by URL, not by id: the first row in cursor order with that URI wins, and
            // its id replaces the stored one.
            downloadData?.firstOrNull { it.uri == detail.content.url }?.let {
                val downloadedUri = downloadManager?.getUriForDownloadedFile(it.downloadId)?.toString()
                // This when has no else branch, so these two cases cover every ContentEntity
                // subtype. The input items are not modified.
                val updatedContent = when (content) {
                    is ContentEntity.ContentImageEntity -> content.copy(
                        downloadId = it.downloadId,
                        downloadedUri = downloadedUri,
                        localUrl = it.localUrl
                    )
                    is ContentEntity.ContentMediaEntity -> content.copy(
                        downloadId = it.downloadId,
                        downloadedUri = downloadedUri,
                        localUrl = it.localUrl
                    )
                }
                // The status fields are set only on the copy that is returned.
                updateDownloadStatus(updatedContent, it.status, it.reason)
                updatedContent
            }
        }
    }
}
