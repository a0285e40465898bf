package com.torsano.ui.pager.gestures

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.torsano.data.platform.BaseLogger
import kotlin.math.abs
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Turns the touches on a story's view into page gestures: a tap (on the left or the right part of
 * the view), a vertical drag with its distance from the touch-down point, the drag's release, and
 * idle once the finger is lifted.
 */
internal class TouchGestureHandler(
    private val view: View,
    private val logger: BaseLogger,
) {
    private val events = MutableSharedFlow<PageGesture>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val gestureEvents: SharedFlow<PageGesture> = events.asSharedFlow()

    /** True while a vertical drag runs: the page is held under the finger but keeps its overlays. */
    val keepOverlays: Boolean get() = dragging

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    private var dragging = false

    fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downTime = event.eventTime
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val distance = event.y - downY
                if (!dragging && abs(distance) > touchSlop && abs(distance) > abs(event.x - downX)) {
                    dragging = true
                }
                if (dragging) events.tryEmit(PageDragVertical(distance))
            }

            MotionEvent.ACTION_UP -> {
                when {
                    dragging -> events.tryEmit(GestureRelease.INSTANCE)
                    // A touch shorter than a long press that did not move counts as a tap (on the
                    // left third: back); a longer one only held the page.
                    event.eventTime - downTime < longPressTimeout &&
                        abs(event.x - downX) <= touchSlop && abs(event.y - downY) <= touchSlop ->
                        events.tryEmit(PageTapped(downX < view.width / 3f))
                }
                finishGesture()
            }

            MotionEvent.ACTION_CANCEL -> {
                if (dragging) events.tryEmit(GestureRelease.INSTANCE)
                finishGesture()
            }
        }
        return true
    }

    private fun finishGesture() {
        dragging = false
        events.tryEmit(PageIdle.INSTANCE)
        logger.debug("TouchGestureHandler: gesture finished", "Storyteller")
    }
}
