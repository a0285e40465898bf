/*
 * Draws a circular progress ring: a full oval as the track, with an arc on top covering progress
 * out of maxProgress. Stroke width, colours, progress and maximum come from styled attributes in
 * init. onMeasure forces a square view and sets arcBounds, which onDraw uses. Progress changes go
 * through setProgress, so every change triggers a redraw, including each animator frame.
 */
package com.bradara.android.core.component.ui.circularprogressbar

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.bradara.android.core.component.ui.R

class CircleProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * animateProgress only builds and configures this animator. The caller must call start() on it
     * for anything to move.
     */
    var animator: ObjectAnimator? = null

    private val baseProgressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    private val topProgressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    private var style: Int = 0
    private val arcBounds: RectF = RectF()
    private var strokeWidth: Float = 4f
    private var progress: Float = 0f
    private var maxProgress: Int = 100
    /**
     * Minus 90 degrees puts the start of the arc at the top of the circle. The arc then sweeps
     * clockwise.
     */
    private val startAngle: Int = -90
    var baseProgressColor: Int = Color.DKGRAY
        set(value) {
            field = value
            baseProgressPaint.color = value
            invalidate()
        }

    var topProgressColor: Int = Color.GREEN
        set(value) {
            field = value
            topProgressPaint.color = value
            invalidate()
        }

    init {
        // Attributes are read by index, so each index must match that attribute's position in the
        // styleable array.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.attrIdsSecondary, 0, 0)

        try {
            strokeWidth = typedArray.getDimension(
                4,
                strokeWidth
            )
            progress = typedArray.getFloat(3, progress)
            baseProgressColor = typedArray.getInt(
                0,
                baseProgressColor
            )
            topProgressColor = typedArray.getInt(
                5,
                topProgressColor
            )
            style = typedArray.getInt(2, style)
            maxProgress = typedArray.getInt(1, maxProgress)
        } finally {
            typedArray.recycle()
        }

        // The paints are set again after the typed array is read, because the paint initialisers
        // used the default stroke width.
        baseProgressPaint.color = baseProgressColor
        baseProgressPaint.strokeWidth = strokeWidth

        topProgressPaint.color = topProgressColor
        topProgressPaint.strokeWidth = strokeWidth

        setProgress(progress)
    }

    private fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    fun animateProgress(currentProgress: Float, oldProgress: Float) {
        // The custom Property routes each animated value through setProgress, so the view
        // invalidates on every frame.
        animator = ObjectAnimator.ofFloat(this, object : Property<CircleProgressBar, Float>(Float::class.java, "progress") {
            override fun get(view: CircleProgressBar): Float = view.progress
            override fun set(view: CircleProgressBar, value: Float) = view.setProgress(value)
        }, oldProgress, currentProgress)
        animator?.duration = 500L
        animator?.interpolator = DecelerateInterpolator()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The full oval is the background track, and the progress arc is drawn over it.
        canvas.drawOval(arcBounds, baseProgressPaint)

        // For example, a progress of 25 with a maximum of 100 sweeps 90 degrees, a quarter of the
        // ring.
        val sweepAngle = 360 * progress / maxProgress
        canvas.drawArc(arcBounds, startAngle.toFloat(), sweepAngle, false, topProgressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = suggestedMinimumHeight
        val desiredWidth = suggestedMinimumWidth

        val width = View.getDefaultSize(desiredWidth, widthMeasureSpec)
        val height = View.getDefaultSize(desiredHeight, heightMeasureSpec)

        // The smaller side is used for both dimensions, so the ring stays a circle.
        val size = minOf(width, height)

        setMeasuredDimension(size, size)

        // Insetting by half the stroke keeps the stroke inside the view. With size 100 and stroke
        // 4, the bounds are 2 to 98.
        val padding = strokeWidth / 2
        arcBounds.set(padding, padding, size - padding, size - padding)
    }

    fun setProgressColor(color: Int) {
        topProgressColor = color
        topProgressPaint.color = color
        invalidate()
        requestLayout()
    }
}
