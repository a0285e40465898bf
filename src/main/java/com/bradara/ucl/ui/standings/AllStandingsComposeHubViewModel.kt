/*
 * Drives the all-standings hub screen through one MutableStateFlow of AllStandingsDataModel, which
 * the UI observes and every method here writes through emit or update. loadData collects
 * multi-competition standings from StandingsService, adds suspension notices, a title and the
 * simulator access type, and emits a full screen model. onStandingsChanged is called by
 * StandingsProvider, which this ViewModel listens to, and patches team rows inside the pages
 * already emitted. setUp must supply the theme factory before a non-empty standings emission
 * arrives, because loadData reads it then. Clicks, tab changes, back and close are passed on to
 * the injected openers, to Navigator and to screen tracking.
 */
package com.bradara.ucl.ui.standings

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.rest.service.StandingsService
import com.bradara.android.core.ui.helper.ScreenDataHelper
import com.bradara.euro2016.R
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.SimulatorOpener
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.preferences.data.StandingsPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTabs
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.all.model.withDividers
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.feature.standings.data.repository.getStandingsFootnote
import com.bradara.feature.standings.data.repository.getStandingsLegendFootnote
import com.bradara.feature.standings.data.repository.isRankingDisplayed
import com.bradara.feature.standings.data.repository.isStandingsEnabled
import com.bradara.feature.standings.presentation.all.IAllStandingsComposeHubViewModel
import com.bradara.ucl.helper.idp.IdpHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Created only through the assisted Factory: the caller supplies the two Boolean flags and every
 * other dependency is injected.
 */
class AllStandingsComposeHubViewModel @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @Assisted("isUnsetLeagueSelectionFeatureEnabled")
    private val isUnsetLeagueSelectionFeatureEnabled: Boolean,
    @Assisted("isLeagueFormatSelectorEnabled")
    private val isLeagueFormatSelectorEnabled: Boolean,
    private val dataBuilder: AllStandingsDataBuilder,
    private val themeProvider: ThemeProvider,
    private val coreUiResourceProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val standingsProvider: StandingsProvider,
    private val standingsService: StandingsService,
    private val navigator: Navigator,
    private val rsRepository: RSRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val profileOpener: ProfileOpener,
    val inAppBrowserOpener: InAppBrowserOpener,
    val standingsOpener: StandingsOpener,
    val teamDetailOpener: TeamDetailOpener,
    val matchDetailOpener: MatchDetailOpener,
    val linkNavigationHandler: LinkNavigationHandler,
    private val simulatorOpener: SimulatorOpener,
    val selritiaPostsTracking: SelritiaPostsTracking,
    private val followedTeamsController: FollowedTeamsController,
    private val standingsPreferences: StandingsPreferences
) : ViewModel(), IAllStandingsComposeHubViewModel, StandingsProvider.Listener {

    /**
     * Read by loadData when a non-empty standings emission is processed; if setUp has not run by
     * then, the lateinit access throws.
     */
    override lateinit var competitionThemeFactory: CompetitionTheme.Factory

    /**
     * Built once in init from the competition selected at construction, so later loads do not
     * re-read followed teams or the ranking, league-format and footnote settings.
     */
    private val groupStandingsDataModelConfig: GroupStandingsDataModelConfig

    /**
     * Several coroutines write this state, some on Dispatchers.IO; update reruns its block if
     * another write lands between its read and its write.
     */
    override val uiState: MutableStateFlow<AllStandingsDataModel>

    init {
        // A null competition id goes through orEmpty before each remote-settings lookup below.
        val competitionId = competitionSwitcher.getSelectedCompetition().competitionId
        groupStandingsDataModelConfig = GroupStandingsDataModelConfig(
            favouriteTeamIds = followedTeamsController.getFollowedTeamIds(),
            isRankingEnabled = rsRepository.isRankingDisplayed(competitionId.orEmpty()),
            isStandingsLeagueFormat = rsRepository.isStandingsEnabled(competitionId.orEmpty()),
            linkAction = StandingsLinkAction.GROUP_DETAILS,
            footnoteText = rsRepository.getStandingsFootnote(competitionId.orEmpty()),
            footnoteTextWithLink = FootnoteTextWithLink.from(rsRepository.getStandingsLegendFootnote(competitionId.orEmpty()))
        )
        uiState = MutableStateFlow(AllStandingsDataModel())
        // Pairs with removeListener in onCleared, so the provider stops calling this ViewModel
        // once it is cleared.
        standingsProvider.addListener(this)
        // Starts a collection in viewModelScope that lasts until the ViewModel is cleared.
        acquireUserProfile()
    }

    // Refreshes the profile image whenever the login state changes
    private fun acquireUserProfile() {
        viewModelScope.launch {
            IdpHelper.loginState.collectLatest {
                // Copies the current state so that only the profile image field changes;
                // collectLatest drops a pending emit when a newer login state arrives.
                uiState.emit(uiState.value.copy(profileImageUrl = IdpHelper.getFanPhotoUrl() ?: ""))
            }
        }
    }

    override fun setUp(competitionThemeFactory: CompetitionTheme.Factory) {
        // Must run before loadData's first non-empty standings emission is processed.
        this.competitionThemeFactory = competitionThemeFactory
    }

    override fun setScrollToTop() {
        viewModelScope.launch(Dispatchers.IO) {
            // Clears the flag that loadData passes into buildData, so the scroll request is not
            // carried into later copies of the state.
            uiState.update { it.copy(scrollToTop = false) }
        }
    }

    override fun onTabSelected(selectedTab: StandingsTabs) {
        when (selectedTab) {
            StandingsTabs.LEAGUE_PHASE -> {
                // Uses the league-format setting of the competition selected now, not the config
                // captured in init.
                StandingsTrackingHelper.trackStandingsScreen(isStandingsLeagueFormat())
            }
            StandingsTabs.BRACKET -> {
                trackScreen(
                    ScreenTrackingDefinition(
                        pageType = "bracket",
                        innerPageSubType = "competition calendar",
                        contentSection2 = "bracket",
                        competition = CompetitionHelper.getSelectedCompetition(),
                        screenNameSuffix = "matches/bracket/"
                    )
                )
            }
        }
        // The tab reaches the state asynchronously, after the tracking call above has already run.
        viewModelScope.launch {
            uiState.update { it.copy(selectedTab = selectedTab) }
        }
    }

    override fun loadData(
        competitionId: String?,
        phase: ThemeCompetitionPhase?,
        scrollToTop: Boolean
    ) {
        // Marks screen data as not loaded before the fetch starts; showLoading runs asynchronously
        // and this method does not wait for it.
        ScreenDataHelper.setScreenDataLoaded(false)
        showLoading()
        val userProfileImage = IdpHelper.getFanPhotoUrl() ?: ""
        // Competitions are filtered by the requested id. The user image and the club flag are
        // captured now and reused for every emission of the collection below.
        val competitions = rsRepository.getCompetitionsByType(CoreContent.Type.STANDINGS, competitionId)
        val isClub = competitionSwitcher.getSelectedCompetition().type == CompetitionType.CLUB
        viewModelScope.launch {
            // Shadows the field for this load only; the field itself keeps GROUP_DETAILS.
            val groupStandingsDataModelConfig = if (groupStandingsDataModelConfig.isStandingsLeagueFormat) {
                // League format rows don't link to group details
                groupStandingsDataModelConfig.copy(
                    linkAction = StandingsLinkAction.NO_ACTION
                )
            } else {
                groupStandingsDataModelConfig
            }
            // A newer standings emission cancels unfinished processing of the previous one. An empty
            // emission produces the empty screen and skips everything below.
            standingsService.loadAllStandingsMultiCompetition(competitions, groupStandingsDataModelConfig).collectLatest { standings ->
                if (standings.isEmpty()) {
                    // The empty model is emitted from a separate coroutine, so the return below
                    // ends this emission's processing without waiting for that emit.
                    viewModelScope.launch {
                        uiState.emit(
                            dataBuilder.buildEmptyData(
                                listCompetition = competitions,
                                userProfileImage = userProfileImage,
                                isUnsetLeagueSelectionFeatureEnabled = isUnsetLeagueSelectionFeatureEnabled,
                                isClub = isClub
                            )
                        )
                    }
                    return@collectLatest
                }
                val themeFactory = competitionThemeFactory
                // Reassigned only when a suspension applies; otherwise the service's list goes to
                // buildData unchanged.
                var standingsList: List<IGroupStandingsDataModelImpl> = standings
                // Suspension data is looked up for the currently selected competition, not for the
                // competitionId argument.
                val suspension = rsRepository.getContent(
                    CoreContent.Type.TEAM_SUSPENSION,
                    competitionSwitcher.getSelectedCompetition().competitionId
                )
                // Groups containing a suspended team get the suspension notice
                if (suspension != null && suspension.teamIds.isNotEmpty()) {
                    // Example: with suspended ids {"A"}, a group whose team rows are A and B gets
                    // the notice, while a group with C and B is returned as is. Non-team rows are
                    // ignored when collecting ids.
                    val suspendedTeamIds = suspension.teamIds.toSet()
                    val suspendedMessage =
                        suspension.suspendedMessage[LanguageHelper.getCurrentLanguage().name].orEmpty()
                    standingsList = standingsList.map { group ->
                        val teamIds = group.standings.filterIsInstance<StandingsTeamRowDataModel>().map { it.teamId }
                        if (teamIds.toSet().intersect(suspendedTeamIds).isNotEmpty()) {
                            group.copy(
                                config = group.config.copy(
                                    suspendedTeamInfo = SuspendedTeamInfo.parse(suspendedMessage)
                                )
                            )
                        } else {
                            group
                        }
                    }
                }
                // buildData receives the possibly suspension-marked list and the scrollToTop
                // request; the title, flags and simulator access type are laid over its result
                // afterwards.
                val data = dataBuilder.buildData(
                    competitionThemeFactory = themeFactory,
                    requestedCompetitions = competitions,
                    standingsList = standingsList,
                    coreUiResourceProvider = coreUiResourceProvider,
                    themeProvider = themeProvider,
                    userProfileImage = userProfileImage,
                    competitionId = competitionId,
                    isLeagueFormatSelectorEnabled = isLeagueFormatSelectorEnabled,
                    scrollToTop = scrollToTop
                )

                // Re-read on each emission, so a competition switch made after loadData started
                // shows up in the tabs, title and simulator settings.
                val currentCompetitionId = competitionSwitcher.getSelectedCompetition().competitionId
                val standingsContent = rsRepository.getContent(CoreContent.Type.STANDINGS, currentCompetitionId)
                // True only if some tab is of type BRACKET, is enabled and is marked default, and
                // the league-format selector flag is on. A null isDefaultTab, missing content or
                // missing tabs give false.
                val isBracketDefaultTab = standingsContent?.tabs?.any { tab ->
                    tab.type == RsTab.BRACKET && tab.enabled && isLeagueFormatSelectorEnabled &&
                        tab.isDefaultTab == true
                } ?: false
                // League format with a default bracket tab uses the remote bracket menu title, or
                // the club string when that title is missing. Other league-format cases use the
                // club string, and non-league formats use the generic title.
                val title = if (isStandingsLeagueFormat()) {
                    if (isBracketDefaultTab) {
                        rsRepository.getMenuTitle(CoreContent.Type.STANDINGS_BRACKET, currentCompetitionId.orEmpty())
                            ?: context.getString(R.string.all_standings_title_club_men)
                    } else {
                        context.getString(R.string.all_standings_title_club_men)
                    }
                } else {
                    context.getString(R.string.core_lib_all_standings_title)
                }

                val simulatorContent = rsRepository.getContent(
                    CoreContent.Type.SIMULATOR_V2,
                    competitionSwitcher.getSelectedCompetition().competitionId
                )
                val isSimulatorEnabled = simulatorContent?.enabled == true
                val isInfoPromptDismissed = standingsPreferences.isStandingsAvailable()
                // With the simulator content enabled, a false preference value gives INFO_PROMPT
                // and a true one gives FLOATING_BUTTON. If the content is disabled or missing, the
                // access type is null.
                val simulatorAccessType = if (isSimulatorEnabled) {
                    if (!isInfoPromptDismissed) {
                        AllStandingsDataModel.SimulatorAccessType.INFO_PROMPT
                    } else if (standingsPreferences.isStandingsAvailable()) {
                        AllStandingsDataModel.SimulatorAccessType.FLOATING_BUTTON
                    } else {
                        null
                    }
                } else {
                    null
                }

                // Replaces the whole state with the built model rather than copying the previous
                // state.
                uiState.emit(
                    data.copy(
                        title = title,
                        isUnsetLeagueSelectionFeatureEnabled = isUnsetLeagueSelectionFeatureEnabled,
                        isClub = isClub,
                        simulatorAccessType = simulatorAccessType
                    )
                )

                // The rotate-screen hint is shown once per app session
                if (data.pages.isNotEmpty() && !isStandingsLeagueFormat() &&
                    !AllStandingsSnackBarVisibility.isShown &&
                    uiState.value.simulatorAccessType != AllStandingsDataModel.SimulatorAccessType.INFO_PROMPT
                ) {
                    // The condition reads the state just emitted, so the hint is held back while
                    // the simulator info prompt is shown. It is also skipped for league format and
                    // when there are no pages.
                    navigator.showSnackbar(SnackbarData(ComposeStringBuilder(R.string.core_lib_rotate_screen)))
                    // Set only after the snackbar request, so a load whose conditions fail leaves
                    // the hint available for a later load.
                    AllStandingsSnackBarVisibility.isShown = true
                }
            }
        }
    }

    /**
     * Empties the pages and sets isLoading so the screen shows its loading state while
     * standings are fetched.
     */
    private fun showLoading() {
        // Launched on IO and not awaited, so it runs alongside the loadData coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            uiState.update { it.copy(pages = emptyList(), isLoading = true) }
        }
    }

    override fun onCleared() {
        standingsProvider.removeListener(this)
        super.onCleared()
    }

    /**
     * Applies one group's live update to the pages already in state. Groups with another id, and a
     * state with no pages, are left untouched.
     */
    override fun onStandingsChanged(standings: GroupStandingsWithFormGuide) {
        viewModelScope.launch(Dispatchers.IO) {
            uiState.update { state ->
                val rankChangedTeamIds = ArrayList<String>()
                // The pages are rebuilt from the current state and written back in one step, which
                // is repeated if the state changed in between.
                val pages = state.pages.toMutableList().map { page ->
                    page.copy(data = page.data.map { group ->
                        if (group is GroupStandingUIModel && group.groupId == standings.group.id) {
                            // rankChangedTeamIds is created inside the update block, so a rerun of
                            // the block starts with an empty list; it collects ids from every
                            // group that matches the id.
                            val rows = group.standings.map { row ->
                                if (row is StandingsTeamRowDataModel) {
                                    // Rows are matched by team id. A team missing from the update,
                                    // or one without a standing item, keeps its row as is.
                                    val item = standings.items.firstOrNull { it.standingItem.team.id == row.teamId }
                                    val standing = item?.standingItem
                                    if (item != null && standing != null) {
                                        // Example: a row showing rank 3 whose update carries rank
                                        // 2 is recorded as changed before the row is rebuilt from
                                        // the update and its live score.
                                        if (standing.rank != row.teamInfo.rank) {
                                            rankChangedTeamIds.add(row.teamId)
                                        }
                                        row.updateFrom(standing, item.liveScore)
                                    } else {
                                        row
                                    }
                                } else {
                                    row
                                }
                            }
                            // Only team rows are kept and they are sorted again by rank.
                            // withDividers is then applied with the divider setting from the
                            // group's own competition content.
                            val teamRows = rows.filterIsInstance<StandingsTeamRowDataModel>()
                                .sortedBy { it.teamInfo.rank }
                            val content = rsRepository.getContent(CoreContent.Type.STANDINGS, group.groupCompetitionId)
                            group.copy(
                                standings = teamRows,
                                config = group.config.copy(updatedTeamIds = rankChangedTeamIds)
                            ).withDividers(content?.standingsLeagueFormat?.divider)
                        } else {
                            group
                        }
                    })
                }
                state.copy(pages = pages)
            }
        }
    }

    /**
     * Example: leagueId "A" gives the screen name suffix "standings/A/"; the id and the name are
     * also sent as the league_id and league_name extras.
     */
    override fun trackGroupStandings(leagueId: String, leagueName: String) {
        trackScreen(
            ScreenTrackingDefinition(
                pageType = "standings",
                innerPageSubType = "group standings",
                contentSection2 = "standings",
                contentSection3 = leagueId,
                screenContentType = CoreContent.Type.STANDINGS,
                competition = CompetitionHelper.getSelectedCompetition(),
                screenNameSuffix = "standings/${leagueId}/",
                extraParameters = Bundle().apply {
                    putString("league_id", leagueId)
                    putString("league_name", leagueName)
                }
            )
        )
    }

    override fun createStandingsNavigation(): StandingsNavigation {
        // Each callback ignores a null argument, and onStandingClicked uses only its team id,
        // dropping the other three values.
        return StandingsNavigation(
            onCTAClicked = { group -> group?.let { onGroupClicked(it) } },
            onTeamClicked = { teamId -> teamId?.let { openTeam(it) } },
            onStandingClicked = { teamId, _, _, _ -> teamId?.let { openTeam(it) } },
            onReadFullProcedureClick = { url -> url?.let { inAppBrowserOpener.openInAppBrowser(it, false) } }
        )
    }

    private fun openTeam(teamId: String) {
        // Team details open for the currently selected competition, not for the group's
        // competition.
        teamDetailOpener.openTeamDetail(
            teamId = teamId,
            competitionId = competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
        )
    }

    /**
     * A group opens its own standings or, after its card click is tracked, the default standings,
     * as its config's link action says; any other action does nothing.
     */
    private fun onGroupClicked(group: GroupStandingUIModel) {
        val competitionId = group.groupCompetitionId
        when (group.config.linkAction) {
            // A null phase goes through orEmpty before being passed to the opener.
            StandingsLinkAction.GROUP_DETAILS -> standingsOpener.openStandings(
                group.groupId,
                group.groupInternationalName,
                competitionId,
                group.competitionPhase.orEmpty()
            )

            StandingsLinkAction.ALL_STANDINGS -> {
                CardClickTracker.trackCardClick(
                    SelritiaPostsTracking.buildStandingsCard(group.roundId, competitionId)
                )
                standingsOpener.openDefaultStandings()
            }

            else -> {}
        }
    }

    override fun onBack() {
        navigator.goBack()
    }

    override fun onClose() {
        navigator.closeScreen()
    }

    /**
     * Searches every standings competition, with no id filter. A match at position 0 and no match
     * (-1) both return 0; a match at position 2 returns 2.
     */
    override fun getCompetitionIndex(competitionId: String?): Int {
        val phases = rsRepository.getCompetitionsByType(CoreContent.Type.STANDINGS, null)
        val index = phases.indexOfFirst { phase -> phase.competitionId == competitionId }
        return if (index > 0) index else 0
    }

    override fun openProfile(line: String?) {
        profileOpener.openProfile(line.orEmpty())
    }

    override fun openSimulator(linkUrl: String?) {
        // When linkUrl is null, the selected competition's id is passed to the simulator opener
        // instead.
        simulatorOpener.openSimulator(linkUrl ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty())
    }

    /**
     * Reads remote settings on each call for the selected competition, unlike the config captured
     * in init.
     */
    fun isStandingsLeagueFormat(): Boolean {
        val competitionId = competitionSwitcher.getSelectedCompetition().competitionId
        return rsRepository.isStandingsEnabled(competitionId.orEmpty())
    }

    fun onSimulatorInfoPrompDismiss() {
        // Clears the stored standings preference, then switches the state to the floating button
        // without reloading.
        standingsPreferences.clearStandings()
        viewModelScope.launch {
            uiState.update { it.copy(simulatorAccessType = AllStandingsDataModel.SimulatorAccessType.FLOATING_BUTTON) }
        }
    }

    companion object {
        /** Both flags are on unless the caller says otherwise. */
        fun provideFactory(
            assistedFactory: Factory,
            isUnsetLeagueSelectionFeatureEnabled: Boolean = true,
            isLeagueFormatSelectorEnabled: Boolean = true,
        ): ViewModelProvider.Factory = viewModelFactory {
            // The initializer runs when the ViewModelProvider first needs this ViewModel and
            // passes both flags through the assisted factory.
            initializer { assistedFactory.create(isUnsetLeagueSelectionFeatureEnabled, isLeagueFormatSelectorEnabled) }
        }
    }

    @AssistedFactory
    interface Factory {

        fun create(
            @Assisted("isUnsetLeagueSelectionFeatureEnabled")
            isUnsetLeagueSelectionFeatureEnabled: Boolean,
            @Assisted("isLeagueFormatSelectorEnabled")
            isLeagueFormatSelectorEnabled: Boolean
        ): AllStandingsComposeHubViewModel
    }
}
