/*
 * Writes each received Int into the wrapped MutableIntState, so composables reading intValue
 * recompose.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableIntState

internal class PageIndexUpdater(
    private val pageIndexState: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(value: Int) { pageIndexState.intValue = value }
}
