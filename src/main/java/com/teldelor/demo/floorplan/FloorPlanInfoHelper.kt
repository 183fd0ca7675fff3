/*
 * Copies the bundled floor plan asset folder into an app files directory, serves those files to a
 * WebView, and caches the page HTML and remote floor data. prepareFloorPlanInfo fills the
 * directory named by baseUrl and records a version number in shared preferences, so it should run
 * before getHtml or convertedImageUrl depend on local files. getHtml reads index.html from that
 * directory once per instance, and convertedImageUrl turns absolute URLs into relative paths when
 * a matching local file exists. loadFilesFromAssetFolder answers WebView requests straight from
 * assets, and requestMashFloorData stores a downloaded string under TAG_FLOOR_DATA.
 */
package com.teldelor.demo.floorplan

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.networking.Resource
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Meant to be obtained through create, which keeps a single instance built with the first context
 * passed in.
 */
class FloorPlanInfoHelper(private val context: Context) {

    /**
     * Cached page text; an empty result counts as missing, so a failed read is retried on the next
     * getHtml call.
     */
    private var html: String? = null

    // Empty when the chosen files directory is unavailable
    val baseUrl: String by lazy {
        // External storage is used only while it is mounted; otherwise the internal files
        // directory is used.
        val isExternal = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        if (isExternal) {
            // The trailing empty element adds a final slash, e.g. "/data/files" becomes
            // "/data/files/floorPlan/".
            context.getExternalFilesDir(null)?.let { TextUtils.join("/", arrayOf(it.path, FLOOR_PLAN_PATH, "")) } ?: ""
        } else {
            context.filesDir?.let { TextUtils.join("/", arrayOf(it.path, FLOOR_PLAN_PATH, "")) } ?: ""
        }
    }

    fun convertedImageUrl(url: String): String {
        val uri = Uri.parse(url)
        if (uri != null && !uri.scheme.isNullOrEmpty() && !uri.path.isNullOrEmpty()) {
            try {
                val file = File(baseUrl, uri.path!!)
                Log.d(TAG, "out file: $file")

                if (file.exists() && file.length() > 0) {
                    return uri.path!!.removePrefix("/")
                }
            } catch (e: IOException) {
                Log.e(TAG, "", e)
            } catch (e: NullPointerException) {
                Log.e(TAG, "", e)
            }
        }
        return url
    }

    /**
     * Reads from disk only while the cached value is null or empty.
     */
    fun getHtml(): String? {
        if (html.isNullOrEmpty()) {
            html = getHtml("${baseUrl}/index.html")
        }
        return html
    }

    /**
     * Decodes the whole file as UTF-8, because Kotlin's String(ByteArray) defaults to UTF-8, and
     * returns "" when the file cannot be opened or read.
     */
    private fun getHtml(url: String): String {
        var inputStream: FileInputStream? = null
        return try {
            inputStream = FileInputStream(File(url))
            String(inputStream.readBytes())
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The download runs on the IO dispatcher. It stops quietly when there is no config or URL,
     * when the request does not succeed, or when it returns null data.
     */
    fun requestMashFloorData() {
        CoroutineScope(Dispatchers.Main).launch {
            val config = AppDelegate.instance.config ?: return@launch
            val urlString = config.floorDataUrl ?: return@launch
            val result = withContext(Dispatchers.IO) { ApiSimpleRepository.apiRepository(urlString).getString() }
            if (result.status == Resource.Status.Success) {
                AppDelegate.instance.sharedPreferences.put(TAG_FLOOR_DATA, result.data ?: return@launch)
            }
        }
    }

    companion object {

        private const val TAG = "FloorPlanInfoHelper"

        private const val FLOOR_PLAN_PATH = "floorPlan"
        const val TAG_FLOOR_DATA = "floor data"
        private const val FLOOR_PLAN_VERSION_TAG = "floor plan version"
        /**
         * Raising this number makes the next prepareFloorPlanInfo call copy every asset again.
         */
        private const val FLOOR_PLAN_VERSION = 38

        /**
         * Volatile so that the double-checked locking in create sees an instance published by
         * another thread.
         */
        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var instance: FloorPlanInfoHelper? = null

        /**
         * Returns bare entry names, not folder-prefixed paths, and an empty list if listing fails.
         */
        private fun listAssetFiles(path: String): ArrayList<String> {
            val fileNames = arrayListOf<String>()
            try {
                val list: Array<String> = EPApplication.epApp.assets?.list(path) ?: emptyArray()
                for (file in list) {
                    fileNames.add(file)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return fileNames
        }

        fun create(context: Context): FloorPlanInfoHelper {
            return instance ?: synchronized(this) {
                instance ?: FloorPlanInfoHelper(context).also { instance = it }
            }
        }

        /**
         * Uses the first listed asset whose name appears anywhere in the URL and takes its MIME
         * type from the URL's extension. It returns null when nothing matches, so the WebView
         * loads the request itself.
         */
        fun loadFilesFromAssetFolder(folder: String, url: String): WebResourceResponse? {
            val fileNames = listAssetFiles(folder)
            for (filePath in fileNames) {
                if (url.contains(filePath)) {
                    try {
                        Log.d(TAG, "File: $filePath")
                        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
                        val inputStream = EPApplication.epApp.assets?.open("${folder}/${filePath}")
                        if (inputStream != null) {
                            return WebResourceResponse(type, "UTF-8", inputStream)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }

        fun prepareFloorPlanInfo(context: Context) {
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val toFolderName = EPApplication.floorPlanInfoHelper.baseUrl
                val sharedPrefs = AppDelegate.instance.sharedPreferences

                withContext(Dispatchers.IO) {
                    // The default of 0 means a first run copies every file.
                    val currentVersion = sharedPrefs.getInt(FLOOR_PLAN_VERSION_TAG, 0)

                    val assetManager = context.assets

                    var files: Array<String>? = null
                    try {
                        files = assetManager.list(FLOOR_PLAN_PATH)
                    } catch (e: IOException) {
                        Log.e(TAG, "Failed to get asset file list.", e)
                    }

                    // Only top-level entries are copied; opening a subfolder entry throws
                    // IOException, which is logged below.
                    if (files != null) for (filename in files) {
                        val assetFilename = "$FLOOR_PLAN_PATH/$filename"
                        val outFile = File(toFolderName, filename)
                        if (!outFile.exists() || currentVersion < FLOOR_PLAN_VERSION) {
                            Log.d(TAG, "out file: $outFile")

                            try {
                                val folderFile = File(toFolderName)
                                if (!folderFile.exists()) {
                                    folderFile.mkdirs()
                                }
                                // use closes both streams even when the copy fails.
                                assetManager.open(assetFilename).use { inputFile -> FileOutputStream(outFile).use { inputFile.copyTo(it) } }
                                Log.d(TAG, "file's copied: $assetFilename")
                            } catch (e: IOException) {
                                Log.e(TAG, "Failed to copy asset file: $filename", e)
                            }
                        }
                    }

                    // The version is stored even if some copies failed, so later runs copy only
                    // the files that are missing.
                    sharedPrefs.put(FLOOR_PLAN_VERSION_TAG, FLOOR_PLAN_VERSION)
                }
            }
        }
    }
}
