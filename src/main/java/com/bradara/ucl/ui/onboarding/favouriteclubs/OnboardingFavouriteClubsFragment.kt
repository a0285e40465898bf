/*
 * Reuses the teams hub screen as the onboarding step for choosing a favourite club. It overrides
 * only the view type, texts, top-level flag and header colour.
 */
package com.bradara.ucl.ui.onboarding.favouriteclubs

import com.bradara.ucl.ui.teams.teams.TeamsHubFragment
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.teams.presentation.model.TeamsViewType
import com.bradara.ucl.ui.teams.TeamsTitles
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(TeamsHubFragment::class)
@FragmentWithArgs
class OnboardingFavouriteClubsFragment : Hilt_OnboardingFavouriteClubsFragment() {

    override fun getViewType(): TeamsViewType = TeamsViewType.ONBOARDING_FAVORITE

    /**
     * The title string depends on both the fragment's gender and the isMen flag.
     */
    override fun getTitle(isMen: Boolean): String = getString(TeamsTitles.forGender(gender).getFavouriteClubTitle(isMen))

    /**
     * A subtitle is returned only when isMen is false; otherwise it is null.
     */
    override fun getSubtitle(isMen: Boolean): String? = getString(R.string.onboarding_favourite_club_subtitle).takeIf { !isMen }

    override fun isTopLevel(): Boolean = false
    /**
     * The competition id comes from the argument first, then the view model's competition, and
     * finally an empty string.
     */
    override fun getThemeColor(): Int = coreResources.getResourcesForPhase(
        competitionId ?: viewModel.competition.competitionId.orEmpty(),
        null,
        ThemeCompetitionPhase.fromName(competitionPhase)
    ).getOnboardingTeamHeaderBackground()

}
