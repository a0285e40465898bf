/*
 * Initializer for a remembered flag: each call returns a fresh MutableState that starts as false.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ReloadWasCalledInitializer : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
