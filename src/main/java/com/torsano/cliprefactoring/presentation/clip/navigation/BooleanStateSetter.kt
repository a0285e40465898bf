/*
 * Wraps a mutable Compose boolean state as a setter callback that overwrites its value.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.MutableState

class BooleanStateSetter(
    val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
