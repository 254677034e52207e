/*
 * Lays out a list horizontally and snaps scrolling so one child settles at the center, then
 * reports that child's layout position once scrolling stops. Attaching to a window stores the
 * RecyclerView and installs a LinearSnapHelper. When the scroll state turns idle, each child's
 * center is compared with the list's center and the nearest child's position goes to callback. The
 * stored list is set only in onAttachedToWindow, so the idle handling assumes attachment came
 * first.
 */
package by.com.bratetra.facesim.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sqrt

class SliderLayoutManager(context: Context?) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    interface OnItemSelectedListener {
        fun onItemSelected(layoutPosition: Int)
    }

    private lateinit var recyclerView: RecyclerView
    var callback: OnItemSelectedListener? = null

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        this.recyclerView = view
        // Cleared first because a SnapHelper refuses to attach while the list already has a fling
        // listener, as happens when the view is attached again with the earlier helper still set.
        view.onFlingListener = null
        val snapHelperStart = LinearSnapHelper()
        snapHelperStart.attachToRecyclerView(recyclerView)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Any other orientation consumes no scroll and returns 0.
        return when (orientation) {
            RecyclerView.HORIZONTAL -> {
                super.scrollHorizontallyBy(dx, recycler, state)
            }
            else -> 0
        }
    }

    private fun scaleDownView() {
        val midpoint = width / 2f

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMidpoint = ((getDecoratedLeft(child) + getDecoratedRight(child))) / 2f
            val d = abs(midpoint - childMidpoint) / width
            val scale = 1f - 0.66f * sqrt(d)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val centerX = getRecyclerViewCenterX()
            // Starting at the full width means a child centered a width or more away is never
            // picked, and then the callback receives -1. Example: centers 100 and 350 against 300
            // give distances 200 and 50, so the second child wins.
            var minDistance = recyclerView.width
            var position = -1

            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val childCenterX = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2
                val newDistance = abs(childCenterX - centerX)

                if (newDistance < minDistance) {
                    minDistance = newDistance
                    position = recyclerView.getChildLayoutPosition(child)
                }
            }
            callback?.onItemSelected(position)
        }
    }

    /**
     * In the list's own coordinates, like its children's: for example, left 20 and right 620
     * give 300.
     */
    private fun getRecyclerViewCenterX(): Int {
        return (recyclerView.right - recyclerView.left) / 2
    }

}
