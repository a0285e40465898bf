package com.torsano.cliprefactoring.presentation.clip.followablecategory

internal suspend fun UnfollowCategoryTask(
    state: FollowableCategoryViewModel,
) {
    // Failures thrown by the unfollow use case propagate to the calling coroutine.
    state.clipFollowableCategoryUnfollowUseCase.invoke(state.category.externalId, state.category.type)
}
