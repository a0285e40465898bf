package com.torsano.cliprefactoring.presentation.clip.followablecategory

suspend fun FollowCategoryTask(
    state: FollowableCategoryViewModel,
) {
    // Failures thrown by followUseCase propagate to the calling coroutine.
    state.followUseCase.invoke(state.category.externalId, state.category.type)
}
