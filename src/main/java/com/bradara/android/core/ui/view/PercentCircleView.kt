/*
 * A view that holds a percentage between 0 and 100. Its setters store the new value and call
 * invalidate to request a redraw.
 */
package com.bradara.android.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import kotlin.jvm.JvmField

class PercentCircleView : View {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @JvmField var percentage = 0
    private val percentageAngle
        get() = percentage * 0f * -1

    override fun onDraw(canvas: Canvas) {

        var x = paddingLeft
        var y = paddingTop

        x += (width - paddingRight) / 2
        y += (height - paddingBottom) / 2
    }

    /**
     * Values outside 0..100 become 0, not the nearest bound: 150 and -5 both store 0. Assigning
     * the percentage field directly skips both this check and invalidate.
     */
    fun setPercentage(newValue: Int) {
        percentage = if (newValue < 0 || newValue > 100) {
            0
        } else {
            newValue
        }
        invalidate()
    }

    fun setInnerColor(@ColorInt color: Int) {
        invalidate()
    }

    companion object
}
