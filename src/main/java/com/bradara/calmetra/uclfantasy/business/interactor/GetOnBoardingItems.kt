/*
 * View-model-scoped use case exposing the repository's onboarding flow. Returning
 * List<OnBoardingItem?> from a List<OnBoardingItem> source compiles because both Flow and List are
 * covariant in their element type.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.OnBoardingRepository
import com.bradara.calmetra.uclfantasy.business.domain.OnBoardingItem
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@ViewModelScoped
class GetOnBoardingItems @Inject constructor(private val onBoardingRepository: OnBoardingRepository) {

    operator fun invoke(): Flow<List<OnBoardingItem?>> = onBoardingRepository.getOnBoardingItems()

}
