/*
 * Suspending job that unfollows a single category by its external id and type, calling the clip
 * repository that the view model's unfollow use case holds.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.entities.StorytellerCategory

class CategoryFollowCoroutine(
    private val viewModel: ClipPlayerViewModel,
    private val category: StorytellerCategory
) {

    suspend fun run() {
        val externalId = category.externalId
        // A null type is sent to the repository as an empty string.
        val type = category.type ?: ""
        // Categories without an external id are skipped
        if (externalId != null) {
            viewModel.clipFollowableCategoryUnfollowUseCase.clipRepository.unfollowCategory(
                externalId,
                type
            )
        }
    }
}
