/*
 * Contributes the team detail entry to the Hilt set of app links. Its action reads the team id and
 * tab from either a push payload or the universal link's groups, cuts the id down to the part
 * before "--", and opens the team detail for the output's competition.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.navigation.TeamDetailTab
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
 * Opens a team's detail page (id 109, key TEAM_DETAIL) on the tab that the link names.
 */
@Module
@InstallIn(SingletonComponent::class)
class TeamDetailLink {

    /**
     * Universal links must carry competitionSlug, pageType and id, but a push is accepted on its
     * type alone, so its payload may lack id.
     */
    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        teamDetailOpener: TeamDetailOpener,
        onboardingFlowManager: OnboardingFlowManager,
    ): AppLink = AnyAppLink(
        order = 109,
        type = "TEAM_DETAIL",
        contentType = CoreContent.Type.TEAM_DETAIL,
        universalLinkPredicate = { universalLink ->
            universalLink.destination == "TEAM_DETAIL" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.groupNameValues.containsKey("pageType") &&
                universalLink.groupNameValues.containsKey("id") &&
                universalLink.matchesSupportedSlug()
        },
        pushNotificationPredicate = { "TEAM_DETAIL" == it.type },
        rsRepository = rsRepository.get(),
    ) { output, _, _ ->
        // Both sources read the team under the same "id" key.
        val values = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues
        }
        // Null for a push without id. Neither predicate requires the tab key, so its absence
        // simply falls through to OVERVIEW.
        val teamId = values["id"]
        // A missing or unrecognised tab opens OVERVIEW.
        val tab = when (values["tab"]) {
            "statistics" -> TeamDetailTab.STATISTICS
            "squad" -> TeamDetailTab.SQUAD
            "matches" -> TeamDetailTab.MATCHES
            "standings" -> TeamDetailTab.STANDINGS
            else -> TeamDetailTab.OVERVIEW
        }
        // Onboarding is marked skipped before the teamId check, so it is set even when nothing
        // opens.
        onboardingFlowManager.setSkipped(true)
        // removeSurrounding strips only when both ends hold a slash, so "/52280--arsenal" gives
        // "/52280", and an id without "--" such as "52280" passes whole.
        if (teamId != null) {
            // "/52280--arsenal/" gives "52280".
            teamDetailOpener.openTeamDetail(
                teamId.removeSurrounding("/").substringBefore("--"),
                output.competitionId,
                tab = tab
            )
        }
    }
}
