package com.bradara.feature.teams.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.android.core.ui.clubs.ClubsGridSectionHeader
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.homefeed.data.legacy.teasers.TeamTeaser
import com.bradara.feature.teams.api.data.TeamsFavoriteTeamsRepository
import com.bradara.feature.teams.api.data.TeamsFollowingTeamsRepository
import com.bradara.feature.teams.presentation.model.TeamsStateUiModel
import com.bradara.feature.teams.presentation.model.TeamsTabUiModel
import com.bradara.feature.teams.presentation.model.TeamsViewType
import com.bradara.feature.teams.presentation.tracking.TeamsTrackingHelper
import com.bradara.euro2016.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class TeamsViewModel @AssistedInject constructor(
    @Assisted val teamsViewType: TeamsViewType,
    @Assisted gender: Gender?,
    val teamsFollowingTeamsRepository: TeamsFollowingTeamsRepository,
    val teamsFavoriteTeamsRepository: TeamsFavoriteTeamsRepository,
    val followedTeamsController: FollowedTeamsController,
    val onboardingFlowManager: OnboardingFlowManager,
    val competitionSwitcher: CompetitionSwitcher,
    val teamDetailOpener: TeamDetailOpener,
    val teamsTrackingHelper: TeamsTrackingHelper
) : ViewModel() {

    val competition: Competition = competitionSwitcher.getSelectedCompetition()
    /**
     * One tab per gender. A given gender gives a single tab; otherwise the genders come from every
     * competition of this content type, in first-seen order with duplicates removed.
     */
    private val genders = gender?.let { listOf(it) }
        ?: SettingsHelper.rsRepository.getCompetitionsByType(
            teamsViewType.contentType,
            null
        )
            .map { it.gender }
            .flatten()
            .distinct()

    private val tabsFlow = MutableStateFlow<List<TeamsTabUiModel>>(emptyList())
    private val teamsByGenderFlow = MutableStateFlow<Map<Gender, List<TeamDataModel>>>(emptyMap())
    private val queryFlow = MutableStateFlow("")
    private val uiStateFlow = MutableStateFlow<UIState<TeamsStateUiModel>>(UIState.Loading)
    val stateFlow = uiStateFlow.asStateFlow()
    val isNotTeamsView = teamsViewType != TeamsViewType.TEAMS

    init {
        viewModelScope.launch {
            combine(tabsFlow, teamsByGenderFlow, queryFlow) { tabs, teamsByGender, query ->
                if (tabs.isEmpty()) {
                    // No tabs yet means the screen stays in Loading (see the collector below).
                    null
                } else {
                    // An empty query shows the tabs unchanged. Otherwise the clubs are filtered by
                    // display name, ignoring case, and the non-club items are kept at first. For
                    // example, "ar" turns [Header A, Arsenal, Header B, Bayern] into [Header A,
                    // Arsenal]. A tab with no matching club keeps its title but has no items.
                    val searchableTabs = query.takeIf { it.isNotEmpty() }?.let {
                        tabs.map { tab ->
                            val matchingItems = tab.items.filter { item ->
                                item !is ClubGridViewModel || item.teamDataModel.getDisplayName().contains(
                                    query,
                                    ignoreCase = true
                                )
                            }
                            // Drops section headers that are no longer followed by a club
                            val items = matchingItems.filterIndexed { index, item ->
                                !(item is ClubsGridSectionHeader &&
                                    (index >= matchingItems.lastIndex || matchingItems[index + 1] !is ClubGridViewModel))
                            }.takeIf { items -> items.any { it is ClubGridViewModel } } ?: emptyList()
                            TeamsTabUiModel(tab.title, items)
                        }
                    } ?: tabs
                    TeamsStateUiModel(
                        competitionId = competition.competitionId,
                        competitionTitle = competition.competitionNameForLang(),
                        selectedTabIndex = currentState()?.selectedTabIndex ?: 0,
                        query = query,
                        tabs = searchableTabs,
                        teamsByGender = teamsByGender.values.flatten(),
                    )
                }
            }.collectLatest {
                uiStateFlow.value = it?.let { UIState.Success(it) } ?: UIState.Loading
            }
        }
    }


    private suspend fun loadTabsData(
        context: Context
    ) {
        tabsFlow.value = genders.map { gender ->
            TeamsTabUiModel(
                title = context.getString(
                    when (gender) {
                        Gender.MALE -> R.string.core_following_teams_gender_men
                        Gender.FEMALE -> R.string.core_following_teams_gender_women
                    }
                ),
                items = when (teamsViewType) {
                    TeamsViewType.ONBOARDING_FAVORITE -> teamsFavoriteTeamsRepository.getAvailableTeamsByGender(gender)
                    else -> teamsFollowingTeamsRepository.getTeams(gender)
                }
            )
        }
    }

    /**
     * Returns null while the state is Loading or anything other than Success.
     */
    private fun currentState() = uiStateFlow.value.takeIf { it is UIState.Success }?.let {
        (it as UIState.Success<TeamsStateUiModel>).data
    }

    fun loadData(
        context: Context
    ) {
        // Each call starts a new load, and the last one to finish sets the flows.
        viewModelScope.launch {
            // Waits one second before loading, so the screen shows Loading for at least that long.
            delay(1000)
            loadTabsData(context)
            // This is set after the tabs, so the UI can briefly show tabs with an empty team list.
            // Views other than the onboarding ones map every gender to an empty list.
            teamsByGenderFlow.value = genders.associateWith { gender ->
                when (teamsViewType) {
                    TeamsViewType.ONBOARDING_FAVORITE -> teamsFavoriteTeamsRepository.teamsPreferences.getFavouriteTeams(
                        gender
                    ).map { TeamTeaser.fromPreferencesTeam(it) }

                    TeamsViewType.ONBOARDING_FOLLOWING -> teamsFollowingTeamsRepository.teamsPreferences.getTeamsByGender(
                        gender
                    ).map { TeamTeaser.fromPreferencesTeam(it) }

                    else -> emptyList()
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(viewType: TeamsViewType, gender: Gender?): TeamsViewModel
    }
}
