/*
 * Takes (anchor index, force) pairs and calls setAnchorActive with false for an index that differs
 * from the current one. A null pair is ignored.
 */
package com.bradara.feature.eidos.article

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedAnchorCollector(
    private val pendingState: MutableState<Boolean>,
    private val targetIndexState: MutableState<Int?>,
    private val viewModel: ArticleDetailScreenViewModel,
    private val currentIndexState: State<Int>,
) : FlowCollector<Pair<Int?, Boolean>?> {
    override suspend fun emit(value: Pair<Int?, Boolean>?) {
        value ?: return
        val (index, force) = value

        if (force) pendingState.value = true

        val target = targetIndexState.value
        // While nothing is pending and a target is set, pairs for other anchors are dropped. A
        // force pair sets pending first, so it gets past this check.
        if (!pendingState.value && target != null && index != target) return

        index?.let {
            val current = currentIndexState.value
            if (it != current) {
                viewModel.setAnchorActive(it, false)
            }
        }
    }
}
