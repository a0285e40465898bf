package com.bradara.ucl.ui.eventcompaniononboarding

import android.content.Context
import com.bradara.android.core.applyLocale

/**
 * Branch 0 applies the competition's locale to the context for the onboarding screen;
 * the default branch creates the location priming view model through its assisted factory.
 */
class OnboardingEffectLambda(
    val branch: Int,
    val primary: Any,
    val secondary: Any,
) : (Any) -> Any {

    /**
     * Branch 0 needs a Context and an EventCompanionOnboardingComposeFragment. Any other branch
     * needs a LocationPrimingViewModel.Factory and a String id. Neither branch reads value.
     */
    override fun invoke(value: Any): Any {
        when (branch) {
            0 -> {
                val context = (primary as Context)
                val outerFragment = (secondary as EventCompanionOnboardingComposeFragment)
                val eCLanguageService = outerFragment.ecLanguageService
                val competitionLocale = eCLanguageService.getLocaleForCompetition(
                                outerFragment.eventCompanionCompetitionId
                            )
                applyLocale(context, competitionLocale)
                // The returned object is built with the same context that received the locale.
                return ScreenComponentOnDispose(context)
            }

            else -> {
                val factory = (primary as LocationPrimingViewModel.Factory)
                val competitionId = (secondary as String)
                val helper = factory.create(competitionId)
                return helper
            }
        }
    }
}
