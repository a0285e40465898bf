/*
 * Audio toggle callback: it always updates the view model state through AudioToggleReducer, and it
 * also launches AudioToggleCoroutine in the view model scope unless audio is managed externally.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import com.torsano.domain.entities.isAudioManagedExternally
import kotlinx.coroutines.launch

class OnAudioToggle(
    private val viewModel: ClipPlayerViewModel
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        if (!Storyteller.isAudioManagedExternally()) {
            viewModel.viewModelScope.launch { AudioToggleCoroutine(viewModel, enabled).run() }
        }
        reduceState(viewModel.state, AudioToggleReducer(enabled))
    }
}
