/*
 * Supplies a DisposableEffect result by wrapping the view model in a ClipListDisposable; the
 * effect scope argument is unused.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class DisposableEffectFactory(private val viewModel: ClipListViewModel) {
    operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return ClipListDisposable(viewModel)
    }
}
