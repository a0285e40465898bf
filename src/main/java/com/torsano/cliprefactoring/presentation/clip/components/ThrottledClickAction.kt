/*
 * Runs the action only when at least 1000 ms have passed since the last accepted call, kept in the
 * shared lastClickTime; calls at 5000, 5400 and 6000 run the first and third.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState

internal class ThrottledClickAction(
    private val lastClickTime: MutableLongState,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - lastClickTime.longValue >= 1000L) {
            lastClickTime.longValue = now
            action()
        }
    }
}
