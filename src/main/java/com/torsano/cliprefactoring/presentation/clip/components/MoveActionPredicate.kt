/*
 * Returns true only when an event's action equals ACTION_MOVE; every other action gives false.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import android.view.MotionEvent

object MoveActionPredicate : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean = event.action == MotionEvent.ACTION_MOVE
}
