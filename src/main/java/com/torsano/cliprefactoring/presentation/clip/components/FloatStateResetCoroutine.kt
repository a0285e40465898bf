/*
 * Effect body that sets a progress state to a target value, but only while the flag state is
 * false.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal class FloatStateResetCoroutine(
    private val targetValue: Float,
    private val isActive: MutableState<Boolean>,
    private val progressState: MutableFloatState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With target 0.4 and the flag false, progress becomes 0.4; when the flag is true, the old
        // value stays.
        if (!isActive.value) {
            progressState.floatValue = targetValue
        }
    }
}
