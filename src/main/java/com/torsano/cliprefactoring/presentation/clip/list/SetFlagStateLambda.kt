/*
 * Sets the view model state's loading flag to the given value, leaving every other state field
 * unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import kotlinx.coroutines.flow.update

class SetFlagStateLambda(
    private val viewModel: ClipListViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(flag: Boolean) {
        viewModel.mutableState.update { previousState->
            previousState.copy(isLoading = flag)
        }
    }
}
