/*
 * Draws a row of page segments separated by a fixed pixel gap. Segments before section are fully
 * filled, the section segment shows a track with progress of its width filled, and later segments
 * show only the track. pageWidth is derived from the view width, pageCount and spacing, and is
 * recomputed both when pageCount is set and on size changes.
 */
package com.torsano.ui.pager.progress

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.bradara.euro2016.R
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
internal class StoryProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {
    private val spacing = resources.getDimensionPixelSize(R.dimen.storyteller_progressIndicator_spacing)

    private val filledDrawable = context.getDrawable(R.drawable.storyteller_bg_story_page_progress)!!
    private val trackDrawable = context.getDrawable(R.drawable.storyteller_bg_story_page_progress_track)!!

    private var paused = false
    var progress: Float = 0f
        set(value) {
            // Values outside 0..1 are ignored, leaving the last accepted progress on screen.
            if (value < 0f || value > 1f) return
            if (paused) {
                // While paused, only a value less than 0.016 above the current one (or any lower
                // value) is accepted, and it clears the pause. With field 0.5, a value of 0.51
                // resumes drawing while 0.6 is dropped.
                if ((value - field) < 0.016f) {
                    paused = false
                } else {
                    return
                }
            }
            field = value
            invalidate()
        }

    var pageCount: Int = 0
        set(value) {
            field = value
            val viewWidth = this.width
            if (field <= 0) {
                pageWidth = 0f
                return
            }
            // With width 300, spacing 4 and 3 pages, the separators take 8, the content takes 292,
            // and pageWidth is about 97.3.
            val totalSeparatorWidth = spacing * (field - 1)
            val totalContentWidth = viewWidth.toFloat() - totalSeparatorWidth
            this.pageWidth = totalContentWidth / field
        }

    private var pageWidth: Float = 0f
    var section: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    private fun Drawable.setSegmentBounds(segment: Int, segmentWidth: Float) {
        // The fill fraction is capped at 1. For segment 1 at fraction 0.5 with those sizes, the
        // bounds are about 101 to 150 pixels.
        val left = (segment * pageWidth) + (segment * spacing)
        val right = left + pageWidth * if (segmentWidth > 1f) 1f else segmentWidth
        this.setBounds(left.roundToInt(), 0, right.roundToInt(), height)
    }

    override fun onDraw(canvas: Canvas) {
        // draw filled segments
        for (segment in 0 until section) {
            filledDrawable.setSegmentBounds(segment, segmentWidth = 1f)
            filledDrawable.draw(canvas)
        }
        // draw current in-progress/paused section
        trackDrawable.setSegmentBounds(section, 1f)
        trackDrawable.draw(canvas)
        // Drawn after the track so the partial fill sits on top of it.
        filledDrawable.setSegmentBounds(section, progress)
        filledDrawable.draw(canvas)
        // draw track segments
        for (segment in section + 1 until pageCount) {
            trackDrawable.setSegmentBounds(segment, 1f)
            trackDrawable.draw(canvas)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        // Repeats the pageCount setter's formula with the new width. A pageCount set before layout
        // was sized against the width at that time, which may be 0.
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        pageCount.also {
            if (pageCount <= 0) {
                this.pageWidth = 0f
                return
            }
            val totalSeparatorWidth = spacing * (it - 1)
            val totalContentWidth = width.toFloat() - totalSeparatorWidth
            this.pageWidth = totalContentWidth / it
        }
    }
}
