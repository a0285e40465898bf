/*
 * A touch predicate that returns true for any MotionEvent, whatever its action.
 */
package com.torsano.modules.ads.events

import android.view.MotionEvent

object AcceptAllTouchesSecond : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean = true
}
