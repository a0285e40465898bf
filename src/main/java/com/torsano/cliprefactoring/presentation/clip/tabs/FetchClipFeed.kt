/*
 * Runs a clip-feed search for the given input and reflects the result in the UI state. Loading is
 * set first. A success stores the result as the clip feed, and any failure sets the error flag
 * with a content-not-found error, whatever the failure's cause.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.result.OperationResult
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.flow.update

class FetchClipFeed(private val viewModel: ClipTabViewModel, private val search: SearchInput) {

    suspend operator fun invoke() {
        with(viewModel) {
            uiState.update { it.copy(isLoading = true, isError = false) }
            when (val result = searchClipFeedUseCase(search)) {
                is OperationResult.Success -> {
                    uiState.update { it.copy(isLoading = false, clipFeed = result.value as ClipFeedModel, isError = false) }
                }
                is OperationResult.Failure -> {
                    uiState.update { it.copy(isLoading = false, isError = true, uiError = StorytellerError.ContentNotFoundError) }
                }
            }
        }
    }
}
