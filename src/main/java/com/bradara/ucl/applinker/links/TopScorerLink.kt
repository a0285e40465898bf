/*
 * Contributes the top scorer entry to the Hilt set of app links. One predicate object decides for
 * both universal links and push notifications, and the action logs, skips onboarding and opens the
 * top scorers of the output's competition.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.topscorer.TopScorerOpener
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import timber.log.Timber

/**
 * Opens the top scorers of the link's competition (id 120, key TOP_SCORER).
 */
@Module
@InstallIn(SingletonComponent::class)
class TopScorerLink {

    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        topScorerOpener: TopScorerOpener,
    ): AppLink {
        // Built once per makeLink call and captured by both predicate lambdas, so both kinds of
        // input share this one instance and its rules.
        val predicate = TopScorerLinkPredicate()
        return AnyAppLink(
            order = 120,
            type = "TOP_SCORER",
            contentType = CoreContent.Type.TOPSCORER,
            universalLinkPredicate = { predicate(it) },
            pushNotificationPredicate = { predicate(it) },
            rsRepository = rsRepository.get(),
        ) { output, _, _ ->
            // The log line runs before the open call, so it appears even if opening fails.
            Timber.d("Open Top Scorer from links")
            onboardingFlowManager.setSkipped(true)
            // Only competitionId is read from the output.
            topScorerOpener.openTopScorers(output.competitionId)
        }
    }
}
