/*
 * Streams clip updates for the view model's category into a FollowableStateCollector, suspending
 * while the flow is collected; nothing is observed when the category has no external id.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import com.torsano.cliprefactoring.domain.usecase.clip.ObserveClipUseCase

internal suspend fun CategoryFlowCollector(state: FollowableCategoryViewModel,
                                  observeClipUseCase: ObserveClipUseCase) {
    state.category.externalId?.let { externalId ->
        observeClipUseCase.observeClip(externalId).collect(FollowableStateCollector(state))
    }
}
