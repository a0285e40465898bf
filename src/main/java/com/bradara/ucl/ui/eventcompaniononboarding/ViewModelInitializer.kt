/*
 * Works as a view model initializer that ignores the CreationExtras. It builds the onboarding view
 * model from the factory using the three values fixed at construction.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelInitializer(
    private val factory: EventCompanionOnboardingViewModel.Factory,
    private val competitionId: String,
    private val isFirstLaunch: Boolean,
    private val isReturning: Boolean,
) : (CreationExtras) -> EventCompanionOnboardingViewModel {

    override fun invoke(initializer: CreationExtras): EventCompanionOnboardingViewModel =
        factory.create(competitionId, isFirstLaunch, isReturning)
}
