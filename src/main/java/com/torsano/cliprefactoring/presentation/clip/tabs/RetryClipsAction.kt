/*
 * Does the same launch as ReloadClipsAction: PageLoadingDelayLambda() in a coroutine on the view
 * model's scope, returning immediately.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RetryClipsAction(private val viewModel: ClipTabViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            com.torsano.cliprefactoring.presentation.clip.tabs.PageLoadingDelayLambda()
        }
    }
}
