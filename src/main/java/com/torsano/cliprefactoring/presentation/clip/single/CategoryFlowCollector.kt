/*
 * Collects the follow-status flow for the clip's first category into a BooleanStateCollector,
 * returning at once if the clip has no category or the category has no external id.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import kotlinx.coroutines.CoroutineScope

class CategoryFlowCollector(
    private val viewModel: ClipPlayerViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val category = viewModel.clip.firstClipCategory ?: return
        val id = category.externalId ?: return
        // collect suspends the caller for as long as the flow keeps running.
        viewModel.clipFollowableCategoryGetStatusUseCase(id).collect(
            BooleanStateCollector(viewModel)
        )
    }
}
