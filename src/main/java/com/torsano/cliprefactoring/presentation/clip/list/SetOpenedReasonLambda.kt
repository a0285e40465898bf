/*
 * When run, writes the reason given at construction into the view model state's opened reason,
 * copying all other fields unchanged in one atomic update.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SetOpenedReasonLambda(
    private val viewModel: ClipListViewModel,
    private val reason: OpenedReason
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.update {
            it.copy(openedReason = reason)
        }
    }
}
