/*
 * Effect body that copies a timestamp into a shared long state, but only while the flag state is
 * false.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal class ResetTimestampCoroutine(
    private val timestamp: Long,
    private val isActive: MutableState<Boolean>,
    private val lastTimestamp: MutableLongState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With the flag true, lastTimestamp keeps its previous value and the passed timestamp is
        // dropped.
        if (!isActive.value) {
            lastTimestamp.longValue = timestamp
        }
    }
}
