/*
 * Stores scans and their cropped camera images, and schedules periodic upload of stored scans with
 * WorkManager. handleScanImage decodes, scales, rotates and crops a frame on the IO dispatcher,
 * then caches the result in bitmapMap under the given file name. saveScan stores the scan through
 * the repository and writes the cached bitmap for scan.uuid to a JPEG, so an image is saved only
 * if its crop finished first. Coroutines run under a supervisor job on Main, and uncaught errors
 * go to exceptionListener.
 */
package com.teldelor.demo.tools.scanstore

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Base64
import android.util.Log

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.pojo.UserScanPojo
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.scan.ScanRepository
import com.teldelor.demo.tools.db.scan.ScanRepositoryImpl
import com.teldelor.libraries.utils.extension.dpToPx

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min

import android.util.Size

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

class ScanStoreManager(
    context: Context,
    internal val db: AppDatabase,
    userAgent: String,
    baseUrl: String,
    var exceptionListener: ExceptionListener?
) : CoroutineScope {

    // A member, not a constructor default, so it reaches the listener set last.
    private val exceptionHandler: CoroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Reads exceptionListener when an error occurs rather than capturing it, so a listener
        // assigned after construction is still notified.
        override fun handleException(ctx: CoroutineContext, exception: Throwable) {
            Log.e(TAG, "coroutineContext: $ctx", exception)
            exceptionListener?.onException(exception)
        }
    }
    /**
     * SupervisorJob keeps one failing launch from cancelling the others; Main is the default, so
     * bitmapMap updates and callbacks run on the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main + exceptionHandler
    /**
     * IO dispatcher carrying the same handler, so failures in database, file and decode work also
     * reach the listener.
     */
    private val contextIO = Dispatchers.IO + exceptionHandler
    private val initializedFlag = MutableStateFlow<Boolean>(false)

    /**
     * Cropped bitmaps keyed by file name (the scan uuid), held until saveScan or removeScanImage
     * removes and recycles them.
     */
    internal val bitmapMap = HashMap<String, Bitmap>()

    internal val repository: ScanRepository = ScanRepositoryImpl(
        db,
        baseUrl,
        userAgent
    )

    init {
        // periodic sending of the stored scans
        val workRequest = PeriodicWorkRequest.Builder(ScanStoreWorker::class.java, DelayMinutes, TimeUnit.MINUTES)
            .setConstraints(Constraints.Builder().setRequiresBatteryNotLow(true).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, DelayBackOff, TimeUnit.MINUTES)
            .build()
        // REPLACE cancels any earlier request with this name, so each new manager restarts the
        // 20-minute schedule; retries back off exponentially from 5 minutes and run only when the
        // battery is not low.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            WorkName,
            ExistingPeriodicWorkPolicy.REPLACE,
            workRequest
        )
        initializedFlag.value = true
    }

    private fun encodeImage(bm: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b: ByteArray = baos.toByteArray()
        // Base64.DEFAULT wraps the output with line breaks.
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    /**
     * A null uuid or an uncached key does nothing; the entry is removed before recycling so no
     * recycled bitmap stays in the map.
     */
    fun removeScanImage(uuid: String?) {
        uuid?.let { scanUUID ->
            bitmapMap[scanUUID]?.also {
                bitmapMap.remove(scanUUID)
                it.recycle()
            }
        }
    }

    /**
     * Starts two independent coroutines, and the image write does not wait for the store; callBack
     * receives the repository's returned entity on Main.
     */
    fun saveScan(scan: ScanEntity, products: List<Long>? = null, callBack: (ScanEntity) -> Unit) {
        launch {
            val scanResult = withContext(Dispatchers.IO) {
                repository.storeScan(scan, products)
            }
            callBack(scanResult)
        }
        scan.uuid?.also { fileName ->
            launch {
                bitmapMap[fileName]?.also { bitmap ->
                    saveImageToFile(bitmap, fileName)
                    // saveImageToFile catches its own write errors, so the bitmap is released even
                    // when the file cannot be written.
                    bitmapMap.remove(fileName)
                    bitmap.recycle()
                }
            }
        }
    }

    /**
     * Sends run one after another in the caller's context; an exception from one send ends the
     * loop for the rest.
     */
    suspend fun sendScans() {
        val scansPojo = withContext(contextIO) {
            db.scanDao().scansToSend()
        }
        for (scanPojo in scansPojo) {
            repository.sendScanRequest(scanPojo.scan, scanPojo.products.map { it.product })
        }
    }

    /**
     * [size] as a rawWidth, rawHeight
     */
    internal suspend fun cropImage(size: Size, box: Rect, data: ByteArray) = withContext(contextIO) {
        val bitmapFromData = BitmapFactory.decodeByteArray(data, 0, data.size)
        var bitmap = Bitmap.createScaledBitmap(bitmapFromData, size.width, size.height, false).copy(Bitmap.Config.ARGB_8888, true)
        bitmapFromData.recycle()
        val imgWidth = bitmap.width
        val imgHeight = bitmap.height
        // rotate image
        val matrix = Matrix()
        // A 90-degree rotation swaps the dimensions, so 640x480 becomes 480x640.
        matrix.preRotate(90f)
        val rotatedBitmap: Bitmap =
            Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHeight, matrix, true)
        bitmap.recycle()
        bitmap = rotatedBitmap
        // Half the shorter side less a 16dp margin; for 480x640 at density 2 that is 240 - 32 =
        // 208, giving a square up to 416 px.
        val side = min(bitmap.width, bitmap.height) / 2 - 16.dpToPx
        // Clamping to the bitmap's bounds narrows the rect near an edge: centerX 100 gives left 0
        // and right 308, so it is no longer square.
        val squareRect = Rect(
            max(box.centerX() - side, 0),
            max(box.centerY() - side, 0),
            min(box.centerX() + side, bitmap.width),
            min(box.centerY() + side, bitmap.height)
        )
        Log.d(TAG, "squareRect: $squareRect")
        // box is read in the rotated bitmap's coordinates.
        val bitmapSquare = Bitmap.createBitmap(bitmap, squareRect.left, squareRect.top, squareRect.width(), squareRect.height())
        bitmap.recycle()
        bitmapSquare
    }

    /**
     * Writes files/scans/<name>.jpeg at quality 75, replacing any existing file, and reports
     * failures instead of throwing.
     */
    private suspend fun saveImageToFile(bitmap: Bitmap, name: String) {
        withContext(contextIO) {
            val dir = File(EPApplication.epApp.filesDir, "scans")
            try {
                if (!dir.exists()) {
                    dir.mkdir()
                }
                val file = File(dir, "$name.jpeg")
                Log.d(TAG, "file: ${file.absolutePath}")
                FileOutputStream(file).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos)
                }
            } catch (e: Exception) {
                Log.e(TAG, "saveFile($name)", e)
                exceptionListener?.onException(e)
            }
        }
    }

    companion object {
        internal val TAG = ScanStoreManager::class.java.simpleName

        const val ScanDir = "scans"
        const val ScansFileFormat = "scans_%d_%d.csv"
        const val ScansProductFileFormat = "scans_product_%d_%d.csv"
        private const val WorkName = "ScanStoreManager send scans requests"
        private const val DelayMinutes = 20L
        private const val DelayBackOff = 5L
        private const val timeoutSocket = 30L
        private const val timeoutConnection = 30L
    }

    /**
     * Runs on the caller's thread without switching dispatcher.
     */
    fun deleteScans(eventId: Long, accountId: Long, scans: List<Long>) {
        db.scanDao().deleteById(eventId, accountId, scans)
    }

    fun handleScanImage(
        size: Size,
        box: Rect,
        fileName: String,
        data: ByteArray?,
    ) {
        launch {
            Log.i(TAG, "send size: $size box: $box")
            // Without frame data nothing is cropped or cached.
            if (data == null) {
                return@launch
            }
            val bitmap = cropImage(size, box, data)
            bitmap?.also {
                // Cached on Main after cropImage returns on IO.
                bitmapMap[fileName] = it
            }
            Log.i(
                TAG,
                "observe bitmapMap: ${
                    bitmapMap.map { bitmapEntry ->
                        Pair(
                            bitmapEntry.key,
                            "${bitmapEntry.value.width} ${bitmapEntry.value.height}"
                        )
                    }
                }"
            )
        }
    }

    /**
     * Builds the entity from the arguments, storing token as barCode, then inserts it with the
     * scan's products synchronously.
     */
    fun insert(
        eventId: Long,
        accountId: Long,
        userId: Long,
        token: String,
        productImage: Boolean,
        scan: UserScanPojo
    ) {
        val scanEntity = ScanEntity(
            eventId = eventId,
            accountId = accountId,
            userId = userId,
            barCode = token,
            productImage = productImage,
            entity = scan,
        )
        db.scanDao().insertScan(scanEntity, scan.products)
    }

    /**
     * Returns the product ids linked to the given scan row.
     */
    suspend fun selectedProduct(scanRowId: Long): List<Long> {
        return withContext(contextIO) {
            db.scanProductDao().getByScan(scanRowId)
        }
    }

    /**
     * Fire-and-forget: nothing reports completion, and failures reach exceptionListener through
     * the scope's handler.
     */
    fun updateScanAccount(scan: ScanEntity, account: Long) {
        launch {
            withContext(Dispatchers.IO) {
                db.scanDao().updateAccount(ScanEntity.UpdateAccount(scan.id, account))
            }
        }
    }
}
