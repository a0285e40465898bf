/*
 * Gives up audio focus, cancels the current main job and launches a new delayed state reset in its
 * place.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class RelaunchJobAction(
        private val viewModel: ClipTabViewModel
    ) : () -> Unit {
        override fun invoke() {
            viewModel.audioFocusManager.clearAudioFocus()
            viewModel.mainJob?.cancel()
            // Cancel does not wait, so the old job may still be finishing when the new one starts.
            viewModel.mainJob = viewModel.viewModelScope.launch {
                viewModel.delayedStateResetJob()
            }
        }
    }
