/*
 * Cleanup returned to a Compose disposable effect; Compose calls dispose when the effect leaves
 * composition or restarts, which evicts this clip key from the share cache.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.DisposableEffectResult

import com.torsano.cliprefactoring.domain.model.clip.ClipKey

class ClipKeyDisposable(
    private val viewModel: ClipNavigationViewModel,
    private val key: ClipKey,
) : DisposableEffectResult {

    override fun dispose() {
        // Drop the cached entry for this key
        viewModel.clipFeedCacheWriteForShare.removeClipByKey(key)
    }
}
