/*
 * A no-argument callback that cancels and forgets the view model's main job and clears the volume
 * controller's temporary level.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

private class CancelJobAction(
        private val viewModel: ClipTabViewModel
    ) : () -> Unit {
        override fun invoke() {
            viewModel.mainJob?.cancel()
            viewModel.mainJob = null
            viewModel.volumeController.temporaryVolumeLevel = null
        }
    }
