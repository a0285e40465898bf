/*
 * Stores the given limits holder in the view model's state, where FollowCategoryAction reads it to
 * choose between following and showing the limit dialog. invoke is declared suspend, so it must be
 * called from a coroutine.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import kotlinx.coroutines.flow.updateAndGet

internal class UpdateLimitsAction(
    private val viewModel: FollowableCategoryViewModel,
    private val limitsHolder: FollowableCategoriesLimitsHolder,
) {
    suspend operator fun invoke() {
        val state = viewModel._uiState
        state.updateAndGet { oldState ->
            oldState.copy(
                followableCategoriesLimitsHolder = limitsHolder
            )
        }
    }
}
