/*
 * Loads the clip feed for the view model's clip key and start clip, and reports progress and the
 * outcome through the view model's uiState.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.result.OperationResult
import kotlinx.coroutines.flow.update

class ClipFeedLoader(
    private val viewModel: ClipTabViewModel
) {
    suspend operator fun invoke() {
        // Sets loading and clears any earlier error before the suspend call, so a retry does not
        // keep showing an old error while it loads.
        viewModel.uiState.update {
            it.copy(
                isLoading = true, hasError = false
            )
        }
        val result = viewModel.getSingleClipUseCase.loadClipFeed(
            viewModel.clipKey, viewModel.startClipId
        )
        if (result is OperationResult.Success) {
            viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    hasError = false,
                    clipFeed = result.value
                )
            }
        }
        // The failure's details are dropped: every Failure becomes ContentNotFoundError, and copy
        // leaves the previous clipFeed in state.
        if (result is OperationResult.Failure) {
            viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    hasError = true,
                    error = StorytellerError.ContentNotFoundError
                )
            }
        }
    }

}
