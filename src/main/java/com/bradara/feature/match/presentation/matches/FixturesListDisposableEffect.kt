/*
 * Works as the body of a Compose DisposableEffect. Invoking it launches a FixturesListScrollBlock,
 * built from the target index, offset and list state, in the given scope. It then returns a
 * ContentListDisposable over the view model as the effect's result.
 */
package com.bradara.feature.match.presentation.matches

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FixturesListDisposableEffect(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val targetIndex: Int,
    private val targetOffset: Int,
    private val viewModel: IFixturesAndResultsViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // The Job from launch is not kept, so disposing this effect does not cancel the scroll
        // block here.
        scope.launch(block = FixturesListScrollBlock(targetIndex, targetOffset, listState))
        return ContentListDisposable(viewModel)
    }
}
