/*
 * Builds view model factories for the onboarding fragments and handles dismissal of the spectator
 * onboarding. Each factory branch reads the assisted factory and competition id from the fragment
 * and registers a single initializer. The fragment is cast to the type its branch expects, so
 * passing the wrong fragment type throws.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.bradara.ucl.ui.base.ComposeScreenFragment

/**
 * Actions of the onboarding fragments: branch 0 and the default branch build the view-model
 * factories, branch 1 dismisses the spectator onboarding.
 */
class OnboardingFragmentLambda(
    val fragment: ComposeScreenFragment,
    val branch: Int,
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (branch) {
            0 -> {
                val binder = (fragment as EventCompanionOnboardingComposeFragment)
                val viewModelFactory = binder.viewModelAssistedFactory
                val eventCompanionCompetitionId = binder.eventCompanionCompetitionId
                // Both flags are read once, here, when the factory is built, and are handed to the
                // initializer.
                val hasInitialized = binder.hasInitialized
                val hasLoaded = binder.hasLoaded
                val builder: InitializerViewModelFactoryBuilder = InitializerViewModelFactoryBuilder()
                val initializer = OnboardingViewModelInitializer(
                        viewModelFactory,
                        eventCompanionCompetitionId,
                        hasInitialized,
                        hasLoaded,
                    )
                builder.addInitializer(EventCompanionOnboardingViewModel::class, initializer)
                return builder.build()
            }

            1 -> {
                val binder = (fragment as EventCompanionOnboardingComposeFragment)
                val spectatorAnalyticsHelper = binder.spectatorAnalyticsHelper
                spectatorAnalyticsHelper.trackClick("Dismiss spec onboarding", "spectator", null)
                val navigator = binder.navigator
                navigator.openNotifications()
                return Unit
            }

            else -> {
                val binder = (fragment as LocationPrimingComposeFragment)
                val viewModelFactory = binder.viewModelAssistedFactory
                val eventCompanionCompetitionId = binder.eventCompanionCompetitionId
                val builder: InitializerViewModelFactoryBuilder = InitializerViewModelFactoryBuilder()
                // Branch 1 of OnboardingEffectLambda ignores its argument and returns
                // factory.create(competitionId). The CreationExtras that the factory passes in are
                // therefore not used.
                val initializer: OnboardingEffectLambda = OnboardingEffectLambda(
                        1,
                        viewModelFactory,
                        eventCompanionCompetitionId,
                    )
                builder.addInitializer(
                    LocationPrimingViewModel::class,
                    initializer as CreationExtras.() -> LocationPrimingViewModel,
                )
                return builder.build()
            }
        }
    }
}
