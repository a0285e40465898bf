/*
 * Copies the live customAttributes events size into list state, so ClipListChangedCheck returns
 * false until that count changes again.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import kotlinx.coroutines.flow.update

class ClipListResetLambda(private val viewModel: ClipListViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.mutableClipListState.update { state ->
            state.copy(customAttributesEventsSize = viewModel.customAttributes.eventsSize())
        }
    }
}
