/*
 * Reuses the teams hub screen as the onboarding step for selecting clubs to follow, with its own
 * view type, texts and header colour.
 */
package com.bradara.ucl.ui.onboarding.followingclubs

import com.bradara.ucl.ui.teams.teams.TeamsHubFragment
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.teams.presentation.model.TeamsViewType
import com.bradara.ucl.ui.teams.TeamsTitles
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(TeamsHubFragment::class)
@FragmentWithArgs
open class OnboardingFollowingClubsSelectorFragment : Hilt_OnboardingFollowingClubsSelectorFragment() {

    final override fun getViewType(): TeamsViewType = TeamsViewType.ONBOARDING_FOLLOWING

    final override fun getTitle(isMen: Boolean): String? = getString(TeamsTitles.forGender(gender).getFollowingClubsTitle(isMen))

    /**
     * The description subtitle is returned only when isMen is false; for men it is null.
     */
    final override fun getSubtitle(isMen: Boolean): String? = getString(R.string.onboarding_following_clubs_screen_description).takeIf { !isMen }

    final override fun isTopLevel(): Boolean = false
    /**
     * The competition id falls back from the argument to the view model's competition, then to an
     * empty string. The phase is parsed from competitionPhase by name.
     */
    final override fun getThemeColor(): Int = coreResources.getResourcesForPhase(
        competitionId ?: viewModel.competition.competitionId.orEmpty(),
        null,
        ThemeCompetitionPhase.fromName(competitionPhase)
    ).getOnboardingTeamHeaderBackground()

}
