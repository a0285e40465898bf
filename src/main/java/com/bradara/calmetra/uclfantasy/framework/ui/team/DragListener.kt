/*
 * Lets a user swipe a view sideways, then dismisses it or snaps it back. A press records the touch
 * point, and moves past a threshold make the view follow the finger. On release the view either
 * slides off screen and then runs the callback, or returns to the x it had on the first touch.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class DragListener(
    private val draggable:View,
    private val onViewSlideCompleteCallback: () -> Unit
) : View.OnTouchListener {
    private var moving = false
    private var oldVal = 0F
    private var deltaX = 0F
    /**
     * Captured only once, on the first event ever received, and reused as the snap-back target for
     * every later gesture.
     */
    private var startX : Float? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if(startX == null)
            startX = view?.x?:draggable.x

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                oldVal = event.x + event.y
                deltaX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                // The first move must change x+y by more than 50: a press at (100,200) stores 300,
                // so a move to (121,230), giving 351, starts dragging. After that, moving keeps
                // every move applied.
                if (abs(oldVal - (event.x + event.y)) > 50F || moving) {
                    oldVal = event.x
                    // Adds the finger's offset from the press point: with the view at 0 and the
                    // press at x 100, a move to 130 puts the view at 30.
                    draggable.x = event.x + draggable.x - deltaX
                    draggable.y = draggable.y
                    moving = true
                }
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (moving) {
                    // Slide the view off screen when swiped far enough, otherwise snap it back. A
                    // cancelled gesture always snaps back.
                    if(event.action != MotionEvent.ACTION_CANCEL &&
                        (abs(oldVal - event.x) > 20f || abs(draggable.x) > draggable.measuredWidth/2)) {
                        // The target is one full width further in the current direction: a width
                        // of 400 at x -250, which is past half the width, slides to -650.
                        val soundAnimator = ObjectAnimator.ofFloat(
                            draggable, "x", draggable.x, if(draggable.x < 0) draggable.x - draggable.measuredWidth else draggable.x + draggable.measuredWidth
                        )
                        soundAnimator.duration = 200
                        soundAnimator.addListener(
                            object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}

                                override fun onAnimationEnd(animation: Animator) {
                                    onViewSlideCompleteCallback()
                                }

                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationRepeat(animation: Animator) {}

                            }
                        )
                        soundAnimator.start()
                    }else {
                        val soundAnimator =
                            ObjectAnimator.ofFloat(draggable, "x", draggable.x, startX?:0f)
                        soundAnimator.duration = 600
                        soundAnimator.start()
                    }
                    moving = false
                }
            }
        }

        // Always returns true, so every event of the gesture is consumed here.
        return true
    }

}
