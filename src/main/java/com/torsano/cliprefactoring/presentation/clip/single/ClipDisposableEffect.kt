/*
 * Disposable-effect body that resets the view model's viewed-duration tracker when the effect
 * starts and returns a ResetStateDisposable for the same view model, whose dispose runs when the
 * effect leaves.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class ClipDisposableEffect(
    private val viewModel: ClipPlayerViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(
        scope: DisposableEffectScope
    ): DisposableEffectResult {
        viewModel.durationViewedManager.reset()
        return ResetStateDisposable(viewModel)
    }
}
