/*
 * Puts the given value in the second slot of StoriesState, the isEmpty slot that
 * SetThirdFlagAction keeps, and keeps isLoading. updateAndGet retries its lambda if another update
 * lands at the same time.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import kotlinx.coroutines.flow.updateAndGet

internal class SetFourthFlagAction(
    private val viewModel: FollowableCategoryViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val state = viewModel._uiState
        state.updateAndGet { oldState ->
            val storiesState = oldState.storiesState
            oldState.copy(
                storiesState = StoriesState(
                    storiesState.isLoading,
                    value
                )
            )
        }
    }
}
