/*
 * Wraps a non-null state.error in a LoadingError and passes it to onError on each call. A null
 * error reports nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.LoadingError

internal class StateErrorReporter(
    private val state: ClipUiState,
    private val onError: (LoadingError) -> Unit
) {
    operator fun invoke() {
        // Report state-based errors
        state.error?.let { error ->
            onError(LoadingError(error = error))
        }
    }
}
