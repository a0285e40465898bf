/*
 * Launches PageLoadingDelayLambda() in a coroutine on the view model's scope. invoke returns
 * without waiting for that coroutine.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReloadClipsAction(private val viewModel: ClipTabViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            com.torsano.cliprefactoring.presentation.clip.tabs.PageLoadingDelayLambda()
        }
    }

}
