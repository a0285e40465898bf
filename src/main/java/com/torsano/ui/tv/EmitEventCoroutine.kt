/*
 * Wraps the release emission as a suspending callable; each invocation emits the event once.
 */
package com.torsano.ui.tv

/**
 * Emits [ExoPlayerEvent.PlayerRelease] through [ClipTvViewModel.mutableEvents].
 */
internal class EmitEventCoroutine(
    private val viewModel: ClipTvViewModel
) {
    suspend operator fun invoke() {
        viewModel.mutableEvents.emit(ExoPlayerEvent.PlayerRelease)
    }
}
