/*
 * Closes the follow-limit dialog by clearing limitDialogIsShowing in the view model's state, then
 * calls onDismiss. The state write happens first, so onDismiss already sees the dialog hidden.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import kotlinx.coroutines.flow.updateAndGet

/**
 * Hides the limit dialog and notifies [onDismiss]
 */
internal class ResetStateAction(
    private val viewModel: FollowableCategoryViewModel,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val state = viewModel._uiState
        state.updateAndGet { oldState ->
            oldState.copy(
                limitDialogIsShowing = false
            )
        }
        onDismiss()
    }
}
