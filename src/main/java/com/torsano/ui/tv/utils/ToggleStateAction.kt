/*
 * Click callback that flips the given Boolean Compose state each time it runs.
 */
package com.torsano.ui.tv.utils

import androidx.compose.runtime.MutableState

internal class ToggleStateAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { state.value = !state.value }
}
