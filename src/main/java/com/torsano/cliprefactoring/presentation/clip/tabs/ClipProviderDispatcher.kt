/*
 * Reports a successful share of the currently selected clip to the sharing manager, with clip key,
 * cached position, feed source, audio state and extras.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.providers.ShareSuccessModel

class ClipProviderDispatcher(
    private val viewModel: ClipTabViewModel
) {
    suspend operator fun invoke() {
        // With no selected clip, nothing is reported.
        val clip = viewModel.uiStateFlow.value.selectedClip ?: return

        viewModel.clipSharingManager.handleShareSuccess(
            ShareSuccessModel(
                clip, viewModel.clipKey, viewModel.getCachedClipPosition(), viewModel.feedSource, viewModel.isAudioAudible(), viewModel.extras
            )
        )
    }
}
