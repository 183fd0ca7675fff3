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
import kotlinx.coroutines.launch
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
    private val renderer = try {
        PdfRenderer(fileDescriptor)
    } catch (e: Throwable) {
        fileDescriptor.close()
        throw e
    }

    val pageCount: Int = renderer.pageCount

    init {
        job.invokeOnCompletion {
            renderer.close()
            fileDescriptor.close()
        }
    }

    /** Renders page [index] [width] pixels wide and hands the bitmap (null if there is no such page) to [onReady] on the main thread. */
    fun renderPage(index: Int, width: Int, onReady: (Bitmap?) -> Unit) {
        launch {
            val bitmap = if (index !in 0 until pageCount) null else synchronized(renderer) {
                renderer.openPage(index).use { page ->
                    Bitmap.createBitmap(width, (width * page.height / page.width.coerceAtLeast(1)).coerceAtLeast(1), Bitmap.Config.ARGB_8888).also {
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
            withContext(Dispatchers.Main) { onReady(bitmap) }
        }
    }
}
