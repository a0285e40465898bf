/*
 * Dispatches on caseIndex to one of four actions for a TeamsHubFragment: building the view model
 * factory, confirming team choices, skipping an onboarding step, or going back. Each instance is
 * bound to one fragment and one index at construction. The fragment's fields and view model are
 * read only when invoke runs, so cases 1 and 2 need the fragment's view model to be readable at
 * that point.
 */
package com.bradara.ucl.ui.teams.teams

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.navigation.onboarding.models.OnboardingAction
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.profile.FavouriteTrackerHelper
import com.bradara.feature.permissions.component.PermissionsLambda
import com.bradara.feature.teams.presentation.TeamsViewModel
import com.bradara.feature.teams.presentation.model.TeamsViewType

class TeamsHubCallbacks(@JvmField val fragment: TeamsHubFragment, @JvmField val caseIndex: Int) :
    () -> Any?
{
    /**
     * Case 0 returns the built factory and every other case returns Unit; any index other than 0,
     * 1 or 2, such as 3 or -1, navigates back.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            // The factory holds a single TeamsViewModel initializer, built from the fragment's
            // factory, view type and gender as they are when this case runs.
            0 -> {
                val factory = fragment.viewModelFactory
                val type = fragment.getViewType()
                val gender = fragment.gender
                val builder = InitializerViewModelFactoryBuilder()
                val initializer = PermissionsLambda(12, factory, type, gender)
                builder.addInitializer(TeamsViewModel::class, initializer)
                return builder.build()
            }
            // Works through every gender in the view model's list, then dispatches the matching
            // onboarding continue action.
            1 -> {
                val model: TeamsViewModel = fragment.viewModel
                val followedTeamsController = model.followedTeamsController
                val viewType = model.viewType
                val isFavorite = viewType == TeamsViewType.ONBOARDING_FAVORITE
                for (gender in model.genders) {
                    val list: List<TeamDataModel> = model.teamsByGenderFlow.value.get(gender) ?: emptyList()
                    // In favourite onboarding only the first team of each gender is followed and
                    // tracked; a gender with no teams is skipped without any tracking.
                    if (isFavorite) {
                        val model1 = list.firstOrNull()
                        if (model1 != null) {
                            followedTeamsController.followTeam(model1)
                            FavouriteTrackerHelper.selectFavourite(model1.internationalName, viewType.trackingContext)
                        }
                        continue
                    }
                    val preferencesTeams = list.map { PreferencesTeam.fromTeam(it) }
                    val team = preferencesTeams.firstOrNull()
                    // Otherwise the whole list for the gender replaces the followed teams, so an
                    // empty list clears that gender.
                    followedTeamsController.replaceTeamsForGender(list, gender)
                    // Keeps the entries whose gender matches that of the first converted team;
                    // with teams A, B and C all matching, the description becomes "Select 3
                    // followed team/s - A; B; C".
                    val selected = list.filter { it.gender == team?.gender }
                    val names = selected.map { it.internationalName }
                    val trackingContext = viewType.trackingContext
                    val joined = names.joinToString("; ")
                    val description = "Select [PLACEHOLDER_NUMBER] followed team/s - [PLACEHOLDER_TEAM_NAME]"
                        .replace("[PLACEHOLDER_NUMBER]", names.size.toString())
                        .replace("[PLACEHOLDER_TEAM_NAME]", joined)
                    // One click event is sent per gender, even when no team is selected, in which
                    // case the count is "0".
                    GlobalTrackerHelper.Click.track(
                        ClickTrackingDefinition(
                            "select_followed_teams",
                            description,
                            trackingContext.toTrackingLabel(),
                            mapOf("selected_teams" to names.size.toString())
                        )
                    )
                }
                val onboardingFlowManager = model.onboardingFlowManager
                // View types other than the two onboarding ones still follow teams, but they
                // dispatch no action.
                when (viewType) {
                    TeamsViewType.ONBOARDING_FAVORITE -> onboardingFlowManager.dispatchAction(
                        OnboardingAction.PICK_FAVOURITE_TEAMS_CONTINUE
                    )
                    TeamsViewType.ONBOARDING_FOLLOWING -> onboardingFlowManager.dispatchAction(
                        OnboardingAction.PICK_FOLLOWING_TEAMS_CONTINUE
                    )
                    else -> {}
                }
                return Unit
            }
            // Skipping changes no followed teams and only dispatches the skip action for the
            // onboarding view types.
            2 -> {
                val model: TeamsViewModel = fragment.viewModel
                val onboardingFlowManager = model.onboardingFlowManager
                val viewType = model.viewType
                when (viewType) {
                    TeamsViewType.ONBOARDING_FAVORITE -> onboardingFlowManager.dispatchAction(
                        OnboardingAction.PICK_FAVOURITE_TEAMS_SKIP
                    )
                    TeamsViewType.ONBOARDING_FOLLOWING -> onboardingFlowManager.dispatchAction(
                        OnboardingAction.PICK_FOLLOWING_TEAMS_SKIP
                    )
                    else -> {}
                }
                return Unit
            }
            else -> {
                fragment.navigator.goBack()
                return Unit
            }
        }
    }
}
