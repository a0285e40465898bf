/*
 * Suspend function object that reads the boolean held in a Compose state at call time and passes
 * that value to the change callback.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal class BooleanStateNotifier(
    private val onValueChange: (Boolean) -> Unit,
    private val valueState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val isActive = valueState.value
        isActive.javaClass
        onValueChange(isActive)
    }
}
