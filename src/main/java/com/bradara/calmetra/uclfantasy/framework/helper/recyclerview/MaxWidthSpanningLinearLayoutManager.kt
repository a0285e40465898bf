/*
 * Gives each child an equal share of the padded space along the orientation by overwriting the
 * width or height in every LayoutParams it creates. All three generate paths pass through
 * spanLayoutSize, which works from the current itemCount and the manager's own size at the moment
 * the params are made. Smooth scrolling uses a LinearSmoothScroller whose per-pixel speed comes
 * from autoScrollDuration.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.framework.Logger
import kotlin.math.roundToInt

/**
 * Sizes every child so that itemCountToFlex of them fill the space along the orientation.
 * Horizontal widths are also capped at maxWidth pixels when maxWidth is positive.
 */
class MaxWidthSpanningLinearLayoutManager : LinearLayoutManager {

    /**
     * Holds -1 as a sentinel for all items. Any other value is a fixed divisor, clamped only when
     * shouldStretch is set.
     */
    private var itemCountToFlex = -1
    /**
     * Used as the numerator over densityDpi in calculateSpeedPerPixel, so it is milliseconds per
     * inch: larger values scroll more slowly.
     */
    private var autoScrollDuration: Float = 25f
    private var shouldStretch: Boolean = true
    /**
     * Zero or below disables the cap. It applies only to horizontal widths.
     */
    private var maxWidth: Double = .0

    constructor(
        context: Context?,
        itemCountToFlex: Int,
        autoScrollDuration: Float = 300f,
        shouldStretch: Boolean = true,
        @Px maxWidth: Double
    ) : super(context) {
        this.itemCountToFlex = itemCountToFlex
        this.autoScrollDuration = autoScrollDuration
        this.shouldStretch = shouldStretch
        this.maxWidth = maxWidth
    }

    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean,
        itemCountToFlex: Int = -1,
        autoScrollDuration: Float = 300f,
        shouldStretch: Boolean = true,
        @Px maxWidth: Double
    ) : super(context, orientation, reverseLayout) {
        setOrientation(orientation)
        this.itemCountToFlex = itemCountToFlex
        this.autoScrollDuration = autoScrollDuration
        this.shouldStretch = shouldStretch
        this.maxWidth = maxWidth
    }

    /**
     * The inflation path never sets maxWidth, so it stays 0 and widths are not capped.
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
        // With shouldStretch, -1 means all items, and a count above itemCount is clamped down
        // to it. The result is computed on each call from the current itemCount.
        val flexCount =
            if (shouldStretch && (itemCountToFlex == -1 || itemCountToFlex > itemCount)) itemCount else itemCountToFlex
        Logger.i("maxWidth:$maxWidth")
        if (orientation == HORIZONTAL) {
            // Example: 1080 px of space and flexCount 4 gives 270.0. With maxWidth 200 the width
            // becomes 200, leaving unused space at the end.
            var itemWidth = getHorizontalSpace() / flexCount.toDouble()
            if (maxWidth > 0 && itemWidth > maxWidth) {
                itemWidth = maxWidth
            }
            // roundToInt rounds to nearest. 1080 / 7 = 154.29 becomes 154, so seven items cover
            // 1078 px.
            params.width = itemWidth.roundToInt()
        } else if (orientation == VERTICAL) {
            // Vertical heights are never capped by maxWidth.
            params.height = (getVerticalSpace() / flexCount.toDouble()).roundToInt()
        }
        return params
    }

    /**
     * Each generate override sizes the params it returns, whether they are defaults, copied from
     * other params or read from XML attributes.
     */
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

    /**
     * RecyclerView regenerates params only when this returns false. Because any params are
     * accepted, a size set earlier is kept and is not recomputed when itemCount or the manager's
     * size later changes.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        return lp != null
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView?.context) {

            private val SPEED: Float = autoScrollDuration

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Example: 300 / 420 dpi ≈ 0.714 ms per pixel, which is 300 ms per inch.
                return SPEED / displayMetrics.densityDpi
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

}
