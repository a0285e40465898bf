/*
 * Fires a listener once when a hosted child view becomes visible enough, checked on each pre-draw
 * pass. The pre-draw listener is registered on attach and removed on detach. It reads the local
 * visible rect, and once 40% of the height or width is shown it launches on the main-thread scope
 * to set impressionTriggered and call onImpression. The scope is rebuilt on each attach because
 * detach cancels it. Layout stacks the children at the top-left and takes its height from the
 * first child.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common.impression

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * View implementation of the Compose [ImpressionProvider]; for the usage details please look at it.
 */
class ViewImpressionProvider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
    orientation: Orientation = Orientation.Vertical
) : ConstraintLayout(context, attrs, defStyle) {

    internal var onImpression: (() -> Unit)? = null
    /**
     * Starts false, so tracking runs until the listener is cleared with
     * setOnImpressionListener(null).
     */
    internal var impressionTriggered = false
    private var visible = false
    private var coroutineScope = CoroutineScope(Dispatchers.Main)
    private val preDrawListener =
        ViewTreeObserver.OnPreDrawListener {
            if (!impressionTriggered) {
                val r = Rect()
                // False when no part of the view is visible on screen. Example: a 100px-tall view
                // with 40px showing passes the vertical check.
                if (getLocalVisibleRect(r)) {
                    when (orientation) {
                        Orientation.Vertical -> if (r.height() >= 0.4F * height) visible = true
                        Orientation.Horizontal -> if (r.width() >= 0.4F * width) visible = true
                    }
                } else {
                    visible = false
                }
                if (visible) {
                    coroutineScope.launch {
                        impressionTriggered = true
                        onImpression?.invoke()
                    }
                }
            }
            // Returning true lets the current draw go ahead.
            true
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        coroutineScope = CoroutineScope(Dispatchers.Main)
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        coroutineScope.cancel()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Each child is placed at the top-left at its measured size, ignoring constraints.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
        }
        // Width is the size from the spec, and height is 0 when there are no children.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            getChildAt(0)?.measuredHeight ?: 0
        )
    }

    /**
     * @param child View to be attached
     */
    fun setChildView(child: View) {
        // Keeps a single child, so the height read from child 0 in onMeasure covers the content.
        removeAllViews()
        addView(child)
    }

    /**
     * @param onImpression impression listener to attach; null disables impression tracking.
     */
    fun setOnImpressionListener(onImpression: (() -> Unit)?) {
        this.onImpression = onImpression
        if (onImpression == null) {
            // Marking the impression as done makes the pre-draw listener skip its checks.
            impressionTriggered = true
        }
    }

    /**
     * @property[Vertical] Vertical AXIS Viewable.
     * @property[Horizontal] Horizontal AXIS Viewable.
     */
    enum class Orientation {
        Vertical, Horizontal
    }
}
