/*
 * Stores the given flag as isAdPlaying in the view model's uiState and leaves every other field
 * unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import kotlinx.coroutines.flow.update

class LoadingFlagUpdater(private val viewModel: ClipTabViewModel) {
    suspend operator fun invoke(loading: Boolean) {
        viewModel.uiState.update {
            it.copy(
                isAdPlaying = loading
            )
        }
    }
}
