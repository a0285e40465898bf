/*
 * Puts the given value in the first slot of ClipsState, the isLoading slot that
 * SetSecondFlagAction keeps, and keeps isEmpty. updateAndGet retries its lambda if another update
 * lands at the same time.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import kotlinx.coroutines.flow.updateAndGet

internal class SetFirstFlagAction(
    private val viewModel: FollowableCategoryViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val state = viewModel._uiState
        state.updateAndGet { oldState ->
            val clipsState = oldState.clipsState
            oldState.copy(
                clipsState = ClipsState(
                    value,
                    clipsState.isEmpty
                )
            )
        }
    }
}
