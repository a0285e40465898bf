/*
 * Launches a storage refresh only on entering resumed (resumed true, wasResumed false), then
 * checks disabled features on every call.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun viewedStateCoroutine(
    resumed: Boolean,
    wasResumed: Boolean,
    viewModel: ClipPlayerViewModel
) {

    if (resumed && !wasResumed) {

        viewModel.viewModelScope.launch {
            RefreshStorageCoroutine(viewModel)
        }

    }

    viewModel.checkDisabledFeatures()

}
