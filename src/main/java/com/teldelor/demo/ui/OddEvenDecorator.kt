package com.teldelor.demo.ui

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * Paints the rows' backgrounds in two alternating colours: [oddColor] behind the first row, the
 * third, ..., [evenColor] behind the others.
 */
class OddEvenDecorator(private val oddColor: Int, private val evenColor: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            paint.color = if (position % 2 == 0) oddColor else evenColor
            c.drawRect(
                child.left.toFloat(), child.top.toFloat(),
                child.right.toFloat(), child.bottom.toFloat(), paint
            )
        }
    }
}
