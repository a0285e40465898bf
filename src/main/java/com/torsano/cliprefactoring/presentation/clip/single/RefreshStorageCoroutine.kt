/*
 * Reads the global subtitle setting from its use case and applies it to the view model's
 * subtitles.
 */
package com.torsano.cliprefactoring.presentation.clip.single

class RefreshStorageCoroutine(
    private val viewModel: ClipPlayerViewModel
) {

    suspend fun run() {
        val enabled = viewModel.subtitleGlobalEnabledUseCase.isEnabled()
        viewModel.updateSubtitles(enabled)
    }
}
