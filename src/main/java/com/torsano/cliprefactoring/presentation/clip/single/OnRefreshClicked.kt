/*
 * Launches RefreshClickCoroutine in the view model scope and returns at once; clearing the view
 * model cancels the work.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnRefreshClicked(
    private val viewModel: ClipPlayerViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch { RefreshClickCoroutine(viewModel).run() }
    }
}
