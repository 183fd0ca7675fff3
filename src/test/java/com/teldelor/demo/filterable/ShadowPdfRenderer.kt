/*
 * Stands in for Android's PdfRenderer under Robolectric by reading the whole file as text and
 * keeping one width-and-height pair per page, in file order. The page count and each opened page's
 * size come from that list. Opening a page runs the real Page constructor, which ShadowPage turns
 * into a no-op, and then stores the size on that page's shadow.
 */
package com.teldelor.demo.filterable

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The platform's PDF renderer is native code, which Robolectric lacks: this one reads the pages
 * and their sizes (MediaBox) from the file and draws nothing on them.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var renderer: PdfRenderer
    /**
     * Holds one (width, height) pair per page, in the order the pages appear in the file. It stays
     * empty until the constructor runs, so the page count is 0 before then.
     */
    private var sizes: List<Pair<Int, Int>> = emptyList()

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // ISO-8859-1 maps every byte to one character, so binary streams inside the PDF decode
        // without errors.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        // The third and fourth MediaBox numbers become width and height, so [0 0 612 792] gives
        // 612 to 792. Only integer boxes that follow /Type /Page with no '>' in between are
        // matched, and \b keeps /Pages out.
        sizes = Regex("/Type\\s*/Page\\b[^>]*/MediaBox\\s*\\[\\s*\\d+\\s+\\d+\\s+(\\d+)\\s+(\\d+)").findAll(text)
            .map { it.groupValues[1].toInt() to it.groupValues[2].toInt() }.toList()
    }

    @Implementation
    fun getPageCount(): Int = sizes.size

    /**
     * An index outside the parsed pages fails at sizes[index].
     */
    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, renderer), ClassParameter.from(Int::class.javaPrimitiveType!!, index)
    ).also { (org.robolectric.shadow.api.Shadow.extract<Any>(it) as ShadowPage).size = sizes[index] }

    @Implementation
    fun close() {}

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        var size = 0 to 0

        /**
         * Left empty so that no native page is opened.
         */
        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {}

        @Implementation
        fun getWidth(): Int = size.first

        @Implementation
        fun getHeight(): Int = size.second

        @Implementation
        fun render(destination: Bitmap, clip: Rect?, transform: Matrix?, renderMode: Int) {}

        @Implementation
        fun close() {}
    }
}
