/*
 * Gesture listener base that ignores press-show events and carries a mutable suppressed flag.
 */
package com.torsano.ui.common

import android.view.GestureDetector
import android.view.MotionEvent

abstract class SimpleGestureListener : GestureDetector.OnGestureListener {
    var suppressed: Boolean = false

    final override fun onShowPress(event: MotionEvent) {}
}
