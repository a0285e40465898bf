/*
 * Follows the category through the view model's use case when it has an external id; a missing
 * type becomes an empty string.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.entities.StorytellerCategory

internal suspend fun loadCategoryCoroutine(
    viewModel: ClipPlayerViewModel,
    category: StorytellerCategory,
) {

    val externalId = category.externalId
    val type = category.type ?: ""

    externalId?.let {
        viewModel.clipFollowableCategoryFollowUseCase(it, type)
    }

}
