package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.domain.repository.ClipRepository

/**
 * Unfollows a clip category. A category without an external id has nothing to unfollow, so the
 * call is skipped, as the clip player does.
 */
class ClipFollowableCategoryUnfollowUseCase(val clipRepository: ClipRepository) {
    suspend operator fun invoke(categoryId: String?, categoryType: String?) {
        if (categoryId != null) clipRepository.unfollowCategory(categoryId, categoryType)
    }
}
