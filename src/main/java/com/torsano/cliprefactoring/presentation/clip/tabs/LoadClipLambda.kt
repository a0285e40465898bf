/*
 * Coroutine block that loads the clip feed for the view model's clipKey and startClipId. It sets
 * isLoading first and, on Failure, clears it and raises isFailedToLoadVideos.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.remote.common.result.OperationResult.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class LoadClipLambda(val viewModel: ClipTabViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.uiStateFlow
        // Resetting isFailedToLoadVideos clears any earlier failure before the new request.
        flow.update { it.copy(isLoading = true, isFailedToLoadVideos = false) }
        val result = viewModel.getSingleClipUseCase.getClipFeed(
            viewModel.clipKey,
            viewModel.startClipId
        )
        if (result is Failure) {
            flow.update { it.copy(isLoading = false, isFailedToLoadVideos = true) }
        }
    }
}
