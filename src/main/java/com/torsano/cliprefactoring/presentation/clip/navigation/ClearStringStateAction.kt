/*
 * Callback that resets a mutable string state to the empty string.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.MutableState

class ClearStringStateAction(val state: MutableState<String>) : () -> Unit {
    override fun invoke() {
        state.value = ""
    }
}
