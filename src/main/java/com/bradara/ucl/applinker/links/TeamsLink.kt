/*
 * Contributes the teams hub entry to the Hilt set of app links. The action takes competitionSlug
 * from the push payload or the link groups and asks the remote settings repository for the phase
 * and the competition of that slug. It then opens the hub with the competition's code and the
 * phase.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens the teams hub of the competition and phase that the link's slug names (id 110, key TEAMS).
 */
@Module
@InstallIn(SingletonComponent::class)
class TeamsLink {

    /**
     * A universal link must carry competitionSlug and pageType. The action checks pageType but
     * never reads it, and a push passes on its type alone.
     */
    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        teamsHubOpener: TeamsHubOpener,
    ): AppLink = AnyAppLink(
        order = 110,
        type = "TEAMS",
        contentType = CoreContent.Type.TEAMS,
        universalLinkPredicate = { universalLink ->
            universalLink.destination == "TEAMS" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.groupNameValues.containsKey("pageType") &&
                universalLink.matchesSupportedSlug()
        },
        pushNotificationPredicate = { "TEAMS" == it.type },
        rsRepository = rsRepository.get(),
    ) { output, _, _ ->
        val competitionSlug = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["competitionSlug"]
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["competitionSlug"]
        }
        // The Lazy is dereferenced again inside the action, once for the phase and once for the
        // competition.
        val phaseSlug = competitionSlug?.let { rsRepository.get().getPhaseBySlug(it) }
        // With no slug, or one the repository does not know, the hub gets null code and phase.
        val competitionCode = competitionSlug?.let { rsRepository.get().getCompetitionBySlug(it) }?.competitionCode
        onboardingFlowManager.setSkipped(true)
        // Onboarding is marked skipped just before the hub opens, whatever the slug lookups
        // returned.
        teamsHubOpener.openTeamsHub(competitionCode, phaseSlug)
    }
}
