/*
 * A no-argument function that starts a load: ClipFeedLoader when the view model is from a feed,
 * LoadClipLambda otherwise. The load is launched on the view model scope, so invoke returns at
 * once.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadOrRefreshAction(private val viewModel: ClipTabViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.apply {
            if (isFromFeed) {
                viewModel.viewModelScope.launch {
                    ClipFeedLoader(viewModel)()
                }
            } else {
                viewModel.viewModelScope.launch {
                    LoadClipLambda(viewModel)()
                }
            }
        }
    }
}
