/*
 * Divides the padded width (horizontal) or height (vertical) evenly among flexCount children by
 * overwriting the size in each LayoutParams it creates. All three generate paths pass through
 * spanLayoutSize. checkLayoutParams accepts any params, so sizes are fixed when params are made
 * and are not regenerated later. smoothScrollToPosition swaps in a LinearSmoothScroller whose
 * speed is derived from autoScrollDuration.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class SpanningLinearLayoutManager : LinearLayoutManager {

    /**
     * Holds -1 as a sentinel for all items. It is used unchanged when shouldStretch is false.
     */
    private var itemCountToFlex = -1
    private var autoScrollDuration: Float = 25f
    private var shouldStretch: Boolean = true

    /**
     * The single-context LinearLayoutManager constructor lays out vertically and does not reverse.
     */
    constructor(
        context: Context?,
        itemCountToFlex: Int,
        autoScrollDuration: Float = 300f,
        shouldStretch: Boolean = true,

        ) : super(context) {
        this.itemCountToFlex = itemCountToFlex
        this.autoScrollDuration = autoScrollDuration
        this.shouldStretch = shouldStretch
    }

    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean,
        itemCountToFlex: Int = -1,
        autoScrollDuration: Float = 300f,
        shouldStretch: Boolean = true
    ) : super(context, orientation, reverseLayout) {
        this.itemCountToFlex = itemCountToFlex
        this.autoScrollDuration = autoScrollDuration
        this.shouldStretch = shouldStretch
    }

    /**
     * Orientation and reverse come from the XML attributes, while the fields are reset to fixed
     * defaults.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        itemCountToFlex = -1
        autoScrollDuration = 25f
        shouldStretch = true
    }

    private fun getHorizontalSpace(): Int {
        return width - paddingRight - paddingLeft
    }

    private fun getVerticalSpace(): Int {
        return height - paddingBottom - paddingTop
    }

    private fun spanLayoutSize(params: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Example: shouldStretch true, itemCountToFlex 5 and itemCount 3 give 3. With
        // shouldStretch false the result stays 5, so three items fill only three fifths of the
        // space.
        val flexCount = if (shouldStretch)
            // With shouldStretch, -1 means all items, and a count above itemCount is clamped to
            // it. The value is worked out again on each call against the current itemCount.
                if (itemCountToFlex == -1) itemCount else if (itemCountToFlex > itemCount) itemCount else itemCountToFlex
            else itemCountToFlex
        if (orientation == HORIZONTAL) {
            // Example: 1000 px / 3 = 333.33, which rounds to 333 per item.
            params.width = (getHorizontalSpace() / flexCount.toDouble()).roundToInt()
        } else if (orientation == VERTICAL) {
            params.height = (getVerticalSpace() / flexCount.toDouble()).roundToInt()
        }
        return params
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val params = super.generateDefaultLayoutParams()
        return spanLayoutSize(params)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(lp)
        return spanLayoutSize(params)
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(c, attrs)
        return spanLayoutSize(params)
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        return lp != null
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView?.context) {

            // The value is copied when the scroller is built, and each smoothScrollToPosition call
            // builds a new scroller.
            private val SPEED: Float = autoScrollDuration

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per inch divided by pixels per inch gives milliseconds per pixel.
                // Example: 300 / 480 = 0.625.
                return SPEED / displayMetrics.densityDpi
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

}
