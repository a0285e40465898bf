/*
 * After ConstraintLayout places the children, sorts them by their ActionLayoutParams flags into
 * one overlay view, one bottom view and the regular views. It then moves the bottom view. If the
 * two views fit in the height and keepBottom is off, the bottom view is centred in the spare
 * space. Otherwise it is moved to line up with the overlay's bottom, and the regular views move
 * with it. Height must be measured AT_MOST or EXACTLY.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import kotlin.math.min
import kotlin.math.roundToInt

internal class FitOrOverlayConstraint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var overlayView: View? = null
    private var bottomView: View? = null
    private val regularViews = arrayListOf<View>()
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Cleared on each pass so views removed since the last layout are not kept; if several
        // children share a flag, the last one wins.
        bottomView = null
        overlayView = null
        regularViews.clear()
        children.forEach {
            when {
                (it.layoutParams as? ActionLayoutParams)?.isOverlay == true -> overlayView = it
                (it.layoutParams as? ActionLayoutParams)?.isBottom == true -> bottomView = it
                else -> regularViews.add(it)
            }
        }
        // Without both an overlay and a bottom view, the positions from ConstraintLayout stand
        // unchanged.
        val overlayView = overlayView ?: return
        val bottomView = bottomView ?: return
        val keepBottom = (bottomView.layoutParams as? ActionLayoutParams)?.keepBottom ?: false
        val vIntHeight = (overlayView.layoutParams as? MarginLayoutParams)?.let {
            overlayView.height + it.topMargin + it.bottomMargin }!!
        val hIntHeight = (bottomView.layoutParams as? MarginLayoutParams)?.let {
            bottomView.height + it.topMargin + it.bottomMargin }!!
        val extraOffset =
            (overlayView.layoutParams as? ActionLayoutParams)?.extraOffset?.roundToInt() ?: 0
        // Example: height 1000, overlay 600 and bottom 200 (margins included), overlay extraOffset
        // 40 give avlSpace 160, so the bottom view moves down 80.
        val avlSpace = this@FitOrOverlayConstraint.height - vIntHeight - (hIntHeight + extraOffset)
        if (avlSpace >= 0 && !keepBottom) {
            bottomView.apply {
                val adj = avlSpace / 2
                top += adj
                bottom += adj
            }
            return
        }
        // Example: height 1000, overlay bottom 900, bottom view bottom 700 give hOffset 200; a
        // bottom-view extraOffset of 30 makes bOffset 170.
        val hOffset = min(height, overlayView.bottom) - bottomView.bottom
        val bOffset = hOffset - ((bottomView.layoutParams as? ActionLayoutParams)?.extraOffset?.roundToInt() ?: 0)
        bottomView.apply {
            bottom += bOffset
            top += bOffset
        }
        regularViews.forEach {
            val isFixed = (it.layoutParams as ActionLayoutParams).isFixed
            val isTopAnchored = (it.layoutParams as ActionLayoutParams).isTopAnchored
            if (!isFixed && !isTopAnchored) {
                it.bottom += bOffset
                it.top += bOffset
            }
            // Top-anchored views move only their top, so their height changes by bOffset; fixed
            // views that are not top-anchored stay put.
            if (isTopAnchored) {
                it.top += bOffset
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED height mode is rejected with an exception.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST &&
                MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
        ) {
            throw IllegalArgumentException("Works only for constrained measurements")
        }
        val measureHeight = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Children inflated from XML get ActionLayoutParams, which is where onLayout reads its flags.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return ActionLayoutParams(context, attrs)
    }

    companion object
}
