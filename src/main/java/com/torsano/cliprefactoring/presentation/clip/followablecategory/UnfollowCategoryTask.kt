package com.torsano.cliprefactoring.presentation.clip.followablecategory

suspend fun UnfollowCategoryTask(
    state: FollowableCategoryViewModel,
) {
    // Failures thrown by unfollowUseCase propagate to the calling coroutine.
    state.unfollowUseCase.invoke(state.category.externalId, state.category.type)
}
