/*
 * Wraps a clip and its removal handler as a function value that Compose can run as a disposable
 * effect body, tying cleanup to the effect's lifetime.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.list.ClipRemovalHandler

/**
 * Disposable effect body that creates the [ClipCallbackDisposable] for [clip].
 */
class ClipDisposableEffect2(
    private val listOwner: ClipRemovalHandler,
    private val clip: ClipModel,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new result is built on every run, so each effect restart gets its own disposable.
        return ClipCallbackDisposable(
            listOwner = listOwner,
            clip = clip
        )
    }
}
