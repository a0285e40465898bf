/*
 * Contributes the ticketing entry to the Hilt set of app links. A universal link needs destination
 * TICKETING, a competitionSlug group and a supported slug, while a push needs only type TICKETING.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.ticketing.TicketingOpener
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens the ticketing page of the link's competition (id 125, key TICKETING).
 */
@Module
@InstallIn(SingletonComponent::class)
class TicketingLink {

    /**
     * Only the predicate checks the slug. The action never reads it, so the competition comes from
     * the output alone.
     */
    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        ticketingOpener: TicketingOpener,
    ): AppLink = AnyAppLink(
        order = 125,
        type = "TICKETING",
        contentType = CoreContent.Type.TICKETING,
        universalLinkPredicate = { universalLink ->
            universalLink.destination == "TICKETING" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.matchesSupportedSlug()
        },
        pushNotificationPredicate = { "TICKETING" == it.type },
        rsRepository = rsRepository.get(),
    ) { output, _, _ ->
        // Of the link output, only competitionId is used; onboarding is skipped before opening.
        onboardingFlowManager.setSkipped(true)
        // The output's competitionId is passed as it stands, with no lookup or default.
        ticketingOpener.openTicketing(output.competitionId)
    }
}
