/*
 * Tells the view model when the home feed screen's composition is disposed.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.DisposableEffectResult

internal class HomeFeedDisposableEffect(
    private val viewModel: HomeFeedV2ViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.onScreenCompositionDisposed()
    }
}
