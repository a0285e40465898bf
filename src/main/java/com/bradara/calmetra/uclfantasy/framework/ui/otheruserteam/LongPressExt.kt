/*
 * Maps a view's touches to a hold callback on DOWN and a released callback on UP or CANCEL, each
 * with a haptic tick.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import android.annotation.SuppressLint
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

/**
 * Calls [holdCallback] when the view is pressed and [releasedCallback] when it is released.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setPressAndHoldListener(
    holdCallback: () -> Unit,
    releasedCallback: () -> Unit
) {
    // The listener holds this flag, so it carries across that view's touch events.
    var isPressed = false

    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // A second UP or CANCEL without a new DOWN is ignored.
            if (isPressed) {
                isPressed = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE)
                }
                releasedCallback()
            }
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            isPressed = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            holdCallback()
        }
        // Returning true consumes every event, so the view's own touch handling, such as click
        // listeners, never receives them.
        true
    }
}
