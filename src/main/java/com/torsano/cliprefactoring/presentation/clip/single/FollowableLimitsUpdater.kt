/*
 * Replaces only the followableCategoriesLimitsHolder in the view model's state and keeps every
 * other field as it was.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import kotlinx.coroutines.flow.update

/** Updates view model's followable limits holder state. */
internal suspend fun FollowableLimitsUpdater(viewModel: ClipPlayerViewModel, categoriesLimitsHolder: FollowableCategoriesLimitsHolder) {
        // update reapplies the copy if the state changed meanwhile, so concurrent writes to other
        // fields are kept.
        viewModel.state.update { state ->
            state.copy(
                followableCategoriesLimitsHolder = categoriesLimitsHolder
            )
        }
    }
