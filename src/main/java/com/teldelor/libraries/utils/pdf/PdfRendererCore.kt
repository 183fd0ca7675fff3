package com.teldelor.libraries.utils.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Opens [file] with the platform [PdfRenderer]; the file stays open until the scope is cancelled.
 */
class PdfRendererCore(
    context: Context,
    file: File
) : CoroutineScope {

    private val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    private val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer = PdfRenderer(fileDescriptor)
    private val lock = Mutex()

    val pageCount: Int = renderer.pageCount

    init {
        job.invokeOnCompletion {
            renderer.close()
            fileDescriptor.close()
        }
    }

    /** Draws page [index] on a white bitmap [width] pixels wide; null once the scope is cancelled. */
    suspend fun renderPage(index: Int, width: Int): Bitmap? = withContext(coroutineContext) {
        lock.withLock {
            if (!job.isActive) return@withContext null
            renderer.openPage(index).use { page ->
                val height = width * page.height / page.width
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                    it.eraseColor(Color.WHITE)
                    page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                }
            }
        }
    }
}
