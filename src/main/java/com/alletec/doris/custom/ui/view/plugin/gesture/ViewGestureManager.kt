package com.alletec.doris.custom.ui.view.plugin.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import com.alletec.doris.custom.ui.view.plugin.viewstate.ViewStateManager
import com.alletec.doris.entity.SeekInterval

/**
 * The player view's gestures: a pinch resizes the video, a tap on the video reports it, and taps
 * on either half of the screen in quick succession seek by the interval (the player view's
 * onTouchEvent feeds the three detectors). The state is followed so that tap-to-seek runs only
 * where the player view allows it.
 */
class ViewGestureManager(context: Context) : ViewStateManager.StateListener {

    interface Output {
        fun onVideoViewTap(event: MotionEvent)

        fun onResizeFill()

        fun onResizeNormal()

        fun onFastSeekStart()

        fun onFastSeekEnd()

        /** The run's total offset and this tap's shift, both in ms. */
        fun onSeek(currentTime: Long, seekTime: Long)
    }

    var output: Output? = null

    val gestureHandler = GestureHandler(context)

    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            output?.onVideoViewTap(e)
            return true
        }
    })

    /**
     * Taps add up as with the controls' seek buttons, but the first tap of a run only arms it:
     * a single tap stays a tap on the video.
     */
    val seekHelper = TapToSeekGestureHelper(object : TapToSeekGestureHelper.Listener {
        override fun onSeekStarted() {
            output?.onFastSeekStart()
        }

        override fun onSeekProgress(offset: Long, shift: Long) {
            output?.onSeek(offset, shift)
        }

        override fun onSeekFinished(seekOffset: Long) {
            output?.onFastSeekEnd()
        }
    }, SeekInterval(), false)

    val tapToSeekDetector = TapToSeekDetector(context, TapToSeekListener { direction, time ->
        seekHelper.handleTap(direction, time)
    })

    override fun onStateChanged(state: ViewStateManager.State) {
        tapToSeekDetector.stateManager = state
    }

    /** Pinch out fills the screen with the video, pinch in fits it again. */
    inner class GestureHandler(context: Context) : PinchGestureDetector.PinchGestureListener {
        val detector = ScaleGestureDetector(context, PinchGestureDetector(this))

        override fun onPinchOut() {
            output?.onResizeFill()
        }

        override fun onPinchIn() {
            output?.onResizeNormal()
        }
    }

    fun interface TapToSeekListener {
        /** direction is 1 (forward) or -1 (backward); time is the tap's event time. */
        fun onTapToSeek(direction: Int, time: Long)
    }

    /** What the player view's onTouchEvent reads and writes to tell a seeking tap. */
    class TapToSeekDetector(context: Context, val listener: TapToSeekListener) {
        var stateManager: ViewStateManager.State = ViewStateManager.State.none
        var downX = 0f
        var downY = 0f
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        var canSeekForward = true
        var canSeekBackward = true
    }
}
