package com.torsano.cliprefactoring.presentation.clip.followablecategory

internal suspend fun FollowCategoryTask(
    state: FollowableCategoryViewModel,
) {
    // Failures thrown by the follow use case propagate to the calling coroutine.
    state.clipFollowableCategoryFollowUseCase.invoke(state.category.externalId, state.category.type)
}
