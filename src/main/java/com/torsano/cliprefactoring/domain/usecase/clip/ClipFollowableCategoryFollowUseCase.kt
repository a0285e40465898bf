package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.domain.repository.ClipRepository

/**
 * Follows a clip category. A category without an external id has nothing to follow, so the call
 * is skipped, as the clip player does.
 */
class ClipFollowableCategoryFollowUseCase(val clipRepository: ClipRepository) {
    suspend operator fun invoke(categoryId: String?, categoryType: String?) {
        if (categoryId != null) clipRepository.followCategory(categoryId, categoryType)
    }
}
