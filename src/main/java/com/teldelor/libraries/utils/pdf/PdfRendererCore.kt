package com.teldelor.libraries.utils.pdf

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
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

    val pageCount: Int = renderer.pageCount

    init {
        job.invokeOnCompletion {
            renderer.close()
            fileDescriptor.close()
        }
    }
}
