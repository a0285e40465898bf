/*
 * Drives the team lists, with one tab per gender, used to browse teams, pick favourite or followed
 * teams, and run the two onboarding steps that pick them. Four state flows feed one combined UI
 * state: the tabs, the selected teams per gender, the search text and the selected tab index.
 * Until loadData fills the tabs, the state stays Loading. Taps change only the selection map. The
 * confirm and skip handlers write the selection, track it, and move the onboarding on. The index
 * of a tab and the index of its gender in genders are the same, and the handlers rely on that.
 */
package com.bradara.feature.teams.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.android.core.ui.clubs.ClubsGridSectionHeader
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.navigation.onboarding.models.OnboardingAction
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.feature.core.tracking.profile.FavouriteTrackerHelper
import com.bradara.feature.core.tracking.profile.FollowingTrackerHelper
import com.bradara.feature.core.utils.UIState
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The view type and the optional gender are passed in when Factory.create is called; the other
 * dependencies are injected.
 */
class TeamsViewModel @AssistedInject constructor(
    @Assisted val viewType: TeamsViewType,
    @Assisted gender: Gender?,
    val teamsFollowingTeamsRepository: TeamsFollowingTeamsRepository,
    val teamsFavoriteTeamsRepository: TeamsFavoriteTeamsRepository,
    val followedTeamsController: FollowedTeamsController,
    val onboardingFlowManager: OnboardingFlowManager,
    val competitionSwitcher: CompetitionSwitcher,
    val teamDetailOpener: TeamDetailOpener,
    val teamsTrackingHelper: TeamsTrackingHelper
) : ViewModel() {

    /**
     * This is read once, when the model is built, and is used for the competition id and name in
     * every emitted state.
     */
    val competition: Competition = competitionSwitcher.getSelectedCompetition()
    /**
     * A given gender yields a one-item list. Otherwise the genders of all competitions of the
     * view's content type are merged, deduplicated and kept in the order they first appear. For
     * example, competitions with [MALE] and [MALE, FEMALE] give [MALE, FEMALE].
     */
    val genders = gender?.let { listOf(it) }
        ?: SettingsHelper.rsRepository.getCompetitionsByType(
            viewType.contentType,
            null
        )
            .map { it.gender }
            .flatten()
            .distinct()

    /**
     * Holds one tab per entry of genders, in the same order.
     */
    private val tabsFlow = MutableStateFlow<List<TeamsTabUiModel>>(emptyList())
    /**
     * Holds the selected teams of each gender. Only loadData and handleItemSelect write it.
     */
    private val teamsByGenderFlow = MutableStateFlow<Map<Gender, List<TeamDataModel>>>(emptyMap())
    /**
     * An empty query turns the search filter off.
     */
    private val queryFlow = MutableStateFlow("")
    /**
     * Used as an index into both the tabs and genders. It is not checked against their size.
     */
    private val selectedTabFlow = MutableStateFlow(0)
    private val uiStateFlow = MutableStateFlow<UIState<TeamsStateUiModel>>(UIState.Loading)
    val stateFlow = uiStateFlow.asStateFlow()
    val isNotTeamsView = viewType != TeamsViewType.TEAMS

    init {
        viewModelScope.launch {
            // A change in any of the four flows rebuilds the whole state. collectLatest then
            // publishes only the newest result.
            combine(tabsFlow, teamsByGenderFlow, queryFlow, selectedTabFlow) { tabs, teamsByGender, query, selectedTabIndex ->
                if (tabs.isEmpty()) {
                    // Empty tabs mean the data has not loaded yet, and this null becomes Loading
                    // below.
                    null
                } else {
                    // Non-club items are kept while filtering. For example, [Header A, Spain,
                    // Header B, Italy] with the query "sp" becomes [Header A, Spain, Header B].
                    // Header B is last, so it is dropped, which leaves [Header A, Spain]. A tab
                    // with no matching club gets an empty list.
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
                            // The title of each tab stays the same, so the tab bar does not change
                            // while searching.
                            TeamsTabUiModel(tab.title, items)
                        }
                    } ?: tabs
                    // selectedItems merges the selections of all genders into one list. Which
                    // gender each team belongs to is not kept.
                    TeamsStateUiModel(
                        competitionId = competition.competitionId.orEmpty(),
                        competitionName = competition.competitionNameForLang(),
                        selectedTabIndex = selectedTabIndex,
                        query = query,
                        tabs = searchableTabs,
                        selectedItems = teamsByGender.values.flatten(),
                    )
                }
            }.collectLatest {
                // Success wraps a built state, and null maps back to Loading.
                uiStateFlow.value = it?.let { UIState.Success(it) } ?: UIState.Loading
            }
        }
    }


    /**
     * Each gender becomes a tab whose title is the men's or women's string.
     */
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
                items = when (viewType) {
                    // Only the favourite onboarding lists the available teams from the favourites
                    // repository. Every other view type, FAVOURITES included, uses the following
                    // repository.
                    TeamsViewType.ONBOARDING_FAVORITE -> teamsFavoriteTeamsRepository.getAvailableTeamsByGender(gender)
                    else -> teamsFollowingTeamsRepository.getTeams(gender)
                }
            )
        }
    }

    /**
     * Returns null while the state is Loading or any other non-Success state, so callers can treat
     * that as "not ready".
     */
    fun currentState() = uiStateFlow.value.takeIf { it is UIState.Success }?.let {
        (it as UIState.Success<TeamsStateUiModel>).data
    }

    fun loadData(
        context: Context
    ) {
        // The job runs in viewModelScope and is cancelled when the model is cleared. Calling this
        // again starts another load.
        viewModelScope.launch {
            // A fixed one-second wait comes before loading. The state stays Loading for that time.
            delay(1000)
            loadTabsData(context)
            // This is set after the tabs, so the UI can briefly show tabs with an empty team list.
            // Views other than the onboarding ones map every gender to an empty list. The stored
            // teams are matched by id to the teams of the gender's tab, so they show as selected.
            teamsByGenderFlow.value = genders.withIndex().associate { (index, gender) ->
                val storedIds = when (viewType) {
                    // The stored ids are read from the preferences of the gender.
                    TeamsViewType.ONBOARDING_FAVORITE -> teamsFavoriteTeamsRepository.teamsPreferences.getFavouriteTeams(
                        gender
                    ).map { it.id }

                    TeamsViewType.ONBOARDING_FOLLOWING -> teamsFollowingTeamsRepository.teamsPreferences.getFollowedTeams(
                        gender
                    ).map { it.id }

                    else -> emptyList()
                }
                // The tab at the same index supplies the teams. Stored ids that match no club in
                // the tab are dropped, and a repeated id is kept once. For example, stored ids [7,
                // 9] and clubs with ids 3, 7, 7 give [team 7].
                gender to tabsFlow.value.getOrNull(index)?.items.orEmpty()
                    .filterIsInstance<ClubGridViewModel>()
                    .map { it.teamDataModel }
                    .filter { it.id in storedIds }
                    .distinctBy { it.id }
            }
        }
    }

    fun onTabClicked(index: Int) {
        // An index with no gender makes handleItemSelect ignore taps.
        selectedTabFlow.value = index
    }

    fun onQueryTextChange(query: String) {
        // Each new query rebuilds the state through combine and filters all tabs.
        queryFlow.value = query
    }

    /**
     * A club tapped in the grid. The teams list opens the team's page; the other lists change the
     * selection of the selected tab's gender: a favourite list holds at most one team per gender
     * (tapping it again empties the list, tapping another replaces it), a following list toggles
     * the team. The tap is tracked as the selection or removal that it makes.
     */
    fun handleItemSelect(item: ClubGridViewModel) {
        val team = item.teamDataModel
        if (viewType == TeamsViewType.TEAMS) {
            // The team's own competition id is used first. Otherwise the competition selected at
            // tap time is read again, instead of the cached competition field.
            teamDetailOpener.openTeamDetail(
                team.id,
                team.competitionId ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
            )
            return
        }
        // Taps are ignored until a Success state exists.
        val currentState = currentState() ?: return
        val selectedGender = genders.getOrNull(currentState.selectedTabIndex) ?: return
        // The list is copied, so the stored list stays unchanged until the update below.
        val currentTeams = teamsByGenderFlow.value[selectedGender]?.toMutableList() ?: mutableListOf()
        // isSelected is read before the list is edited.
        val isSelected = currentTeams.any { it.id == team.id }
        val isFavouriteList = viewType == TeamsViewType.FAVOURITES || viewType == TeamsViewType.ONBOARDING_FAVORITE
        if (isFavouriteList) {
            // For example, with [A] selected, tapping A leaves [] and tapping B leaves [B].
            currentTeams.clear()
            if (!isSelected) currentTeams.add(team)
            if (isSelected) {
                FavouriteTrackerHelper.removeFavourite(team.internationalName, TRACKING_CONTEXT)
            } else {
                FavouriteTrackerHelper.selectFavourite(team.internationalName, TRACKING_CONTEXT)
            }
        } else {
            // removeAll drops every entry with the tapped id.
            if (isSelected) currentTeams.removeAll { it.id == team.id } else currentTeams.add(team)
            if (isSelected) {
                FollowingTrackerHelper.removeFollowing(team.internationalName, TRACKING_CONTEXT)
            } else {
                FollowingTrackerHelper.selectFollowing(team.internationalName, TRACKING_CONTEXT)
            }
        }
        // A new map is built and only the selected gender's entry is replaced.
        teamsByGenderFlow.update { current -> current.toMutableMap().also { it[selectedGender] = currentTeams } }
    }

    /**
     * Saves the selection of every gender, then moves the onboarding on. A favourite list follows
     * the first team of each gender; a following list replaces the gender's followed teams (an
     * empty list clears them) and tracks the selection, e.g. two teams "A" and "B" give
     * "Select 2 followed team/s - A; B".
     */
    fun handleConfirmButton() {
        val isFavourite = viewType == TeamsViewType.ONBOARDING_FAVORITE || viewType == TeamsViewType.FAVOURITES
        // Genders are handled in order, and each gets its own save and tracking.
        for (gender in genders) {
            // A gender with no entry counts as an empty selection.
            val list: List<TeamDataModel> = teamsByGenderFlow.value[gender] ?: emptyList()
            if (isFavourite) {
                // Beyond the first team, the favourite teams of a gender are ignored, and an empty
                // list changes nothing for that gender.
                list.firstOrNull()?.let { team ->
                    followedTeamsController.followTeam(team)
                    FavouriteTrackerHelper.selectFavourite(team.internationalName, TRACKING_CONTEXT)
                }
                continue
            }
            // Teams for which fromTeam returns null are left out of the saved list. The tracked
            // names and count still include every selected team.
            followedTeamsController.replaceTeamsForGender(list.mapNotNull { PreferencesTeam.fromTeam(it) }, gender)
            val names = list.map { it.internationalName }
            val description = "Select [PLACEHOLDER_NUMBER] followed team/s - [PLACEHOLDER_TEAM_NAME]"
                .replace("[PLACEHOLDER_NUMBER]", names.size.toString())
                .replace("[PLACEHOLDER_TEAM_NAME]", names.joinToString("; "))
            // One click event is sent per gender, even when nothing is selected, which gives
            // "Select 0 followed team/s - ".
            GlobalTrackerHelper.Click.track(
                ClickTrackingDefinition(
                    "select_followed_teams",
                    description,
                    TRACKING_CONTEXT.toTrackingLabel(),
                    extraMetadata = mapOf("selected_teams" to names.size.toString())
                )
            )
        }
        // The onboarding action is sent only after all genders are saved. The other view types
        // save without moving anything on.
        when (viewType) {
            TeamsViewType.ONBOARDING_FAVORITE -> onboardingFlowManager.dispatchAction(OnboardingAction.PICK_FAVOURITE_TEAMS_SUCCESS)
            TeamsViewType.ONBOARDING_FOLLOWING -> onboardingFlowManager.dispatchAction(OnboardingAction.PICK_FOLLOWING_TEAMS_SUCCESS)
            else -> Unit
        }
    }

    /**
     * Skip changes no team and only moves the two onboarding steps on.
     */
    fun handleSkip() {
        when (viewType) {
            TeamsViewType.ONBOARDING_FAVORITE -> onboardingFlowManager.dispatchAction(OnboardingAction.PICK_FAVOURITE_TEAMS_SKIP)
            TeamsViewType.ONBOARDING_FOLLOWING -> onboardingFlowManager.dispatchAction(OnboardingAction.PICK_FOLLOWING_TEAMS_SKIP)
            else -> Unit
        }
    }

    /**
     * Dagger creates this factory. It supplies the two runtime values that the graph cannot
     * provide.
     */
    @AssistedFactory
    interface Factory {
        fun create(viewType: TeamsViewType, gender: Gender?): TeamsViewModel
    }

    companion object {
        /** The team lists track their selections as the user's teams. */
        private val TRACKING_CONTEXT = FavFollowingTrackingContext.YOUR_TEAMS

        /**
         * Wraps the assisted factory so that ViewModelProvider can build the model with the given
         * view type and gender.
         */
        fun provideFactory(
            assistedFactory: Factory,
            viewType: TeamsViewType,
            gender: Gender?,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is not checked. The cast holds when the requested class is
            // TeamsViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(viewType, gender) as T
        }
    }
}
