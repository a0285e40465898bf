/*
 * Adds a STATISTICS link to the app-link set. It matches a STATISTICS universal link whose
 * competition slug avoids "clubs" and "teams" and is supported, or any STATISTICS push that has a
 * subtype. Its action reads the same keys from the push data or the link's groups, derives a phase
 * model and a tab, and opens that stats hub tab.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.stats.hub.model.StatsHubTabType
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
 * Opens the stats hub on the tab and phase that the link names (id 106, key STATISTICS).
 */
@Module
@InstallIn(SingletonComponent::class)
class StatisticsLink {

    /**
     * The repository is resolved here when the link is built; the action does not use it.
     */
    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        statsHubOpener: StatsHubOpener,
    ): AppLink = AnyAppLink(
        order = 106,
        type = "STATISTICS",
        contentType = CoreContent.Type.STATISTICS,
        universalLinkPredicate = { universalLink ->
            universalLink.destination == "STATISTICS" &&
                universalLink.groupNameValues["competitionSlug"]?.let {
                    // The check is case-sensitive, so a slug ending in "-clubs" fails it. A
                    // missing slug gives null, and null is not true, so the predicate also fails
                    // then.
                    !it.contains("clubs", false) && !it.contains("teams", false)
                } == true &&
                universalLink.matchesSupportedSlug()
        },
        pushNotificationPredicate = { "STATISTICS" == it.type && it.subType != null },
        rsRepository = rsRepository.get(),
    ) { output, _, _ ->
        onboardingFlowManager.setSkipped(true)
        val values = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues
        }
        val competitionSlug = values["competitionSlug"]
        // A push names the tab under "id", since its "type" is the link type; a universal link
        // names it under the "type" group.
        val type = when (output) {
            is PushNotificationAppLinkerOutput -> values["id"]
            is UniversalLinkAppLinkerOutput -> values["type"]
        }
        val phase = values["phase"]
        // "qualifying" or the qualifiers' slug give QUALIFYING; otherwise the women's nations
        // league gives PREQUALIFYING and anything else TOURNAMENT.
        val phaseModel = if (phase != "qualifying" && competitionSlug != "european-qualifiers") {
            if (competitionSlug == "womensnationsleague") {
                CompetitionPhaseModel.PREQUALIFYING
            } else {
                CompetitionPhaseModel.TOURNAMENT
            }
        } else {
            CompetitionPhaseModel.QUALIFYING
        }
        // "clubs" and "teams" both open TEAMS; a missing or unknown type opens OVERVIEW.
        val tabType = when (type) {
            "players" -> StatsHubTabType.PLAYERS
            "clubs", "teams" -> StatsHubTabType.TEAMS
            else -> StatsHubTabType.OVERVIEW
        }
        // The competition id comes from the output, not from the slug. The slug only selects the
        // phase model. A push with id "players" and slug "womensnationsleague" opens PLAYERS at
        // PREQUALIFYING.
        statsHubOpener.openTab(output.competitionId, tabType, phaseModel)
    }
}
