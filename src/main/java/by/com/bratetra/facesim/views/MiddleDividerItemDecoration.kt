/*
 * Draws thin divider lines inside a grid laid out spanCount items per row, using each child's
 * adapter position to find its row and column. The orientation bit flags choose lines under rows,
 * lines after cells, or both. Lines under the last row, after the last column and after the final
 * item are skipped, so the outer border stays bare.
 */
package by.com.bratetra.facesim.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Lines only between the cells of a grid of spanCount cells a row, never on its outer edges:
 * HORIZONTAL lines between rows, VERTICAL lines between the cells of a row, ALL both.
 */
class MiddleDividerItemDecoration(context: Context, private val orientation: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    companion object {
        const val HORIZONTAL = 1
        const val VERTICAL = 2
        /**
         * Equals 3, so the `and` tests in onDraw match both flags.
         */
        const val ALL = HORIZONTAL or VERTICAL
    }

    private val paint = Paint().apply {
        // One density-independent pixel wide, so 3 px on a density 3.0 screen.
        strokeWidth = context.resources.displayMetrics.density
    }

    fun setDividerColor(@ColorInt color: Int) {
        paint.color = color
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn while the RecyclerView has no adapter.
        val count = parent.adapter?.itemCount ?: return
        // For example, 7 items with spanCount 3 give lastRow 2, so items 6 and up get no bottom
        // line.
        val lastRow = (count - 1) / spanCount
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Children without an adapter position, such as views being removed, are skipped
            // because their row and column cannot be computed.
            if (position == RecyclerView.NO_POSITION) continue
            val left = child.left.toFloat()
            val right = child.right.toFloat()
            if (orientation and HORIZONTAL != 0 && position / spanCount < lastRow) {
                c.drawLine(left, child.bottom.toFloat(), right, child.bottom.toFloat(), paint)
            }
            // The line goes on each cell's right edge except in the last column. With 7 items and
            // spanCount 3, position 6 is in column 0, but it is the final item, so no line trails
            // it.
            if (orientation and VERTICAL != 0 && position % spanCount < spanCount - 1 && position < count - 1) {
                c.drawLine(right, child.top.toFloat(), right, child.bottom.toFloat(), paint)
            }
        }
    }
}
