/*
 * Puts the given value in the second slot of ClipsState, the isEmpty slot that SetFirstFlagAction
 * keeps, and keeps isLoading. updateAndGet retries its lambda if another update lands at the same
 * time.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import kotlinx.coroutines.flow.updateAndGet

internal class SetSecondFlagAction(
    private val viewModel: FollowableCategoryViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val state = viewModel._uiState
        state.updateAndGet { oldState ->
            val clipsState = oldState.clipsState
            oldState.copy(
                clipsState = ClipsState(
                    clipsState.isLoading,
                    value
                )
            )
        }
    }
}
