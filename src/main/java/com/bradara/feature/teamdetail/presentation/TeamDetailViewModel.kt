/*
 * Drives the team detail screen: it loads one team, decides which tabs are shown, builds each
 * tab's initial data and the header, and publishes the result as a single UI state. Loading
 * happens in one coroutine started from init; tab data is fetched by parallel async blocks, and
 * the state becomes Success only after every block finishes. Afterwards, changes to followed
 * teams, push preferences and the notification permission only rebuild the header's action list
 * through refreshHeaderState, and only while the state is Success. The follow button either
 * follows the team at once or opens a bottom sheet through selectionState.
 */
package com.bradara.feature.teamdetail.presentation

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import android.graphics.Color
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.models.team.getLocalizedName
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.api.competition.models.team.toTeamDataModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.BottomSheetDialogData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.team.TeamFollowingStatus
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.feature.core.tracking.profile.FavouriteTrackerHelper
import com.bradara.feature.core.tracking.profile.FollowingTrackerHelper
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.competition.CompetitionAndPhase
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.NotificaionPermissionScreenOpener
import com.bradara.feature.core.navigation.TeamDetailTab
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.preferences.data.LandeLiaPreferences
import com.bradara.feature.core.push.PushPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.areNotificationsEnabled
import com.bradara.feature.header.detail.Fallback
import com.bradara.feature.header.detail.FallbackResId
import com.bradara.feature.header.detail.HeaderDetailAction
import com.bradara.feature.header.detail.HeaderDetailButtonAction
import com.bradara.feature.header.detail.HeaderDetailIconAction
import com.bradara.feature.header.detail.HeaderDetailShareAction
import com.bradara.feature.header.detail.HeaderMediaContent
import com.bradara.feature.header.detail.ImageUrlMediaHeaderContent
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabItem
import com.bradara.feature.permissions.viewModel.NotificationPermissionService
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonOpener
import com.bradara.feature.storyteller.api.repository.StorytellerContentRepository
import com.bradara.feature.teamdetail.components.TeamDetailHeaderUIModel
import com.bradara.feature.teamdetail.presentation.model.TeamDetailStateModel
import com.bradara.feature.teamdetail.presentation.subscreens.matches.MatchesDataService
import com.bradara.feature.teamdetail.presentation.subscreens.matches.MatchesTabInitialData
import com.bradara.feature.teamdetail.presentation.subscreens.moments.model.MomentsTabData
import com.bradara.feature.teamdetail.presentation.subscreens.overview.OverviewDataService
import com.bradara.feature.teamdetail.presentation.subscreens.squad.SquadDataService
import com.bradara.feature.teamdetail.presentation.subscreens.standings.StandingsDataService
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsDataService
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsTabInitialData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Assisted values come from the screen through Factory; everything else is injected. The class is
 * both the screen's state holder and a SharedPreferences listener, registered with the
 * followed-teams controller and push preferences in init and removed again in onCleared.
 */
class TeamDetailViewModel @AssistedInject internal constructor(
    @Assisted("competitionId") internal val competitionId: String,
    @Assisted("teamId") private val teamId: String,
    @Assisted private val initialTab: TeamDetailTab?,
    @Assisted private val openNotificationsForTeam: (String, String) -> Unit,
    application: Application,
    internal val rsRepository: RSRepository,
    private val competitionRepository: CompetitionRepository,
    private val itemRepository: ItemRepository,
    internal val followedTeamsController: FollowedTeamsController,
    private val landeLiaPreferences: LandeLiaPreferences,
    private val pushPreferences: PushPreferences,
    private val statsComparisonOpener: StatsComparisonOpener,
    private val noificationPermissionOpener: NotificaionPermissionScreenOpener,
    private val competitionSwitcher: CompetitionSwitcher,
    private val uiResources: UefaUiResourcesProvider<CoreUiResources>,
    internal val navigator: Navigator,
    internal val themeProvider: ThemeProvider,
    private val statsDataService: StatsDataService,
    private val matchesDataService: MatchesDataService,
    private val squadDataService: SquadDataService,
    private val standingsDataService: StandingsDataService,
    private val overviewDataService: OverviewDataService,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    ioCoroutineDispatcher: CoroutineDispatcher,
    private val notificationPermissionService: NotificationPermissionService,
    internal val trackingConfig: TrackingConfig,
    private val storytellerContentRepository: StorytellerContentRepository,
    private val competitionGetterHelper: CompetitionGetterHelper
) : AndroidViewModel(application), SharedPreferences.OnSharedPreferenceChangeListener {

    // Starts as Loading, moves once to Success or Error during init, and later Success values only
    // replace the selected tab or the header actions.
    private val _uiState = MutableStateFlow<UIState<TeamDetailStateModel>>(UIState.Loading)
    // Exposes the same MutableStateFlow instance rather than a read-only view, so the screen
    // collects the very flow this class writes.
    internal val uiState get() = _uiState

    // Makes the notification permission screen open at most once for the lifetime of this
    // ViewModel, however many preference changes arrive.
    private var notificationShown = false
    // Null until the load reads the team's current season phase; until then the compare and share
    // actions fall back to competitionId.
    private var selectedCompetitionId: String? = null
    // Assigned once in init from the currently selected competition and reused as a background for
    // the club logo in the favourite/follow sheet.
    val rsBgUrl: String?

    /** The favourite/follow sheet's data while it is shown; null hides it. */
    internal val selectionState = MutableStateFlow<BottomSheetDialogData?>(null)

    // Uses the first gender listed for this competition, or MALE when the list is empty, to choose
    // the placeholder image for people in the squad and overview data.
    private val placeholderImageRes: Int = when(competitionGetterHelper.getCompetitionByContextId(competitionId).gender.firstOrNull() ?: Gender.MALE) {
        Gender.MALE -> R.drawable.placeholder_person_rounded
        Gender.FEMALE -> R.drawable.placeholder_person_rounded_female
    }

    init {
        // Computed before the load starts, with the two extra parameters passed as null.
        rsBgUrl = rsRepository.getTeamsBadgeUrl(competitionSwitcher.getSelectedCompetition().competitionId, null, null)
        // Registering here makes follow and favourite changes from anywhere call
        // onSharedPreferenceChanged; the matching unregister is in onCleared.
        followedTeamsController.registerPreferenceListener(this)
        pushPreferences.addTeamDetail(this)

        // The whole load runs in one coroutine, so a failure before the final assignment leaves
        // the state at Loading.
        viewModelScope.launch {
            val team = competitionRepository.loadTeam(teamId)

            // A missing team ends the load with Error and nothing else is fetched; the permission
            // collector below is still started.
            if (team == null) {
                _uiState.value = UIState.Error()
                return@launch
            }

            // RS resources
            val rsContent = rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, competitionId)
            // Missing content or a missing theme gives an empty code, and then themeCompetitionId
            // becomes an empty string rather than null.
            val allowedTheme = rsContent?.allowedTheme?.lowercase(Locale.ROOT) ?: ""
            val themeCompetitionId = rsRepository.getCompetitionByCode(allowedTheme).competitionId.orEmpty()

            // The season year and the allowed rounds are read on the IO dispatcher; a null result
            // from the repository becomes an empty list.
            val allowedRoundCompetitionIds = withContext(Dispatchers.IO) {
                val context = rsRepository.getCompetitionsByType(CoreContent.Type.TEAM_DETAIL, competitionId)
                val season = SeasonProvider.getSeasonYear(competitionId)
                competitionRepository.getAllowedCompetitionRounds(season, context).orEmpty()
            }

            // The pair holds the latest phase first and the current season's ids second; both are
            // handed to the standings, squad and stats data.
            val phases = itemRepository.getPreviousAndNextCompetitionForTeam(competitionId, teamId)
            val latest = phases.first
            val currentSeasonIds = phases.second
            // Saved for the compare and share actions, which are built later from
            // buildHeaderActions.
            selectedCompetitionId = currentSeasonIds.competitionId

            // Takes the first competition configured for the PLAYER_DETAIL type of this
            // competition; with none it falls back to the currently selected competition id, or an
            // empty string.
            val standingsPhaseIds = rsRepository.getCompetitionsByType(
                CoreContent.Type.PLAYER_DETAIL,
                competitionId
            ).firstOrNull()?.competitionId ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()

            val standingsData = CompetitionAndPhase(standingsPhaseIds, CompetitionPhaseModel.ALL)

            // Started before the remote settings below are read, so the standings request runs
            // while they load; the tab filter further down waits for it.
            val standingsTabData = async {
                standingsDataService.getStandingsData(
                    team, latest, currentSeasonIds, standingsData
                )
            }

            val standingContent = rsRepository.getContent(CoreContent.Type.STANDINGS, competitionId)
            // Only an explicit true enables standings; a missing entry or a null flag hides the
            // tab.
            val standingsAllowed = standingContent?.enabled == true
            // Only decides the standings tab title, through titleRes.
            val standingsLeagueFormatEnabled = standingContent?.standingsLeagueFormat?.enabled == true

            val storytellerContent = rsRepository.getContent(CoreContent.Type.STORYTELLER_MOMENTS, competitionId)
            // Both the storyteller switch and the team-details switch must be exactly true.
            val momentsAllowed = storytellerContent?.enabled == true && storytellerContent.momentsInTeamDetailsEnabled == true

            val momentsCount = storytellerContentRepository.contentRemoteDataSource.getMomentsCount(teamId)
            // A null count counts as zero, so moments need at least one item to be shown.
            val hasMoments = (momentsCount?.count ?: 0) > 0
            val momentsEnabled = momentsAllowed && hasMoments

            // Determine tab visibility. The standings tab waits for the standings data started above.
            val allTabs = TeamDetailTab.entries
            // Keeps every tab in enum order except STANDINGS, which stays only when standings are
            // allowed and the team's group standings are not empty; for example, a team with no
            // group table loses the tab even when standings are enabled.
            val visible = allTabs.filter { tab ->
                if (tab == TeamDetailTab.STANDINGS) {
                    // When standings are not allowed the standings result is not awaited here,
                    // though its request was already started.
                    if (!standingsAllowed) false
                    else {
                        !standingsTabData.await().teamGroupStandings.isEmpty()
                    }
                } else {
                    true
                }
            }
            // The moments tab is removed unless moments are both allowed and present, so
            // tabs.contains(MOMENTS) below equals momentsEnabled.
            val tabs = visible.filterNot { it == TeamDetailTab.MOMENTS && !momentsEnabled }

            // One request for the team's matches, awaited by both the overview and the matches tab
            // so it runs once.
            val matchWrappers = async {
                matchesDataService.getMatchesForTeam(team, themeCompetitionId)
            }

            val squadTabData = async {
                squadDataService.getSquadData(
                    team, latest, currentSeasonIds, standingsData, allowedRoundCompetitionIds, placeholderImageRes
                )
            }

            // Waits for the squad and the matches first, because the overview is built from both,
            // then creates the theme for themeCompetitionId.
            val overviewTabData = async {
                val squadData = squadTabData.await()
                val matchWrapperList = matchWrappers.await()

                val competitionTheme = competitionThemeFactory.create(themeCompetitionId)
                overviewDataService.getOverviewData(
                    themeCompetitionId,
                    team,
                    squadData,
                    matchWrapperList,
                    competitionTheme,
                    competitionId,
                    tabs.contains(TeamDetailTab.MOMENTS),
                    placeholderImageRes
                )
            }

            val statsTabData = async {
                // Missing team stats become an empty map, so the stats tab still gets its initial
                // data.
                val statsData = statsDataService.loadTeamStats(team) ?: emptyMap()
                StatsTabInitialData(themeCompetitionId, currentSeasonIds, latest, standingsData, statsData)
            }

            val matchesTabData = async {
                MatchesTabInitialData(matchWrappers.await(), themeCompetitionId)
            }

            val teamDetailRs = rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, competitionId)
            val bgUrlFormat = teamDetailRs?.backgroundImageUrlFormat
            val countryCode = team.countryCode
            // The URL is built only when both the format and the team's country code are
            // non-empty; a format ending in "/{teamCode}.jpg" with country code "fra" becomes
            // "/FRA.jpg".
            val teamImageUrl = if (!bgUrlFormat.isNullOrEmpty() && !countryCode.isNullOrEmpty()) {
                bgUrlFormat.replace("{teamCode}", countryCode.uppercase(Locale.ROOT))
            } else {
                null
            }

            // A built image URL gets an image header whose fading edge uses the national team
            // colour when one exists; otherwise a themed drawable is used.
            val headerMediaContent: HeaderMediaContent = if (teamImageUrl != null) {
                val tc = rsRepository.getNationalTeamColor(teamId)
                ImageUrlMediaHeaderContent(
                    imageUrl = teamImageUrl,
                    faddingEdgeColor = tc?.color?.let { Color.parseColor(it) }
                )
            } else {
                // The themed header background comes from the theme identifiers for this
                // competition; any exception from that lookup falls back to the default UI
                // resources.
                val themeRes = try {
                    (uiResources.getResourcesForIds(themeProvider.identifierProvider.listThemeIdentifiers(competitionId, null, null)) as CoreUiResources).getTeamDetailHeaderBackground()
                } catch (e: Exception) {
                    (uiResources.getUiResources() as CoreUiResources).getTeamDetailHeaderBackground()
                }
                // The fallback header always carries a drawable resource, never a URL.
                Fallback(FallbackResId(themeRes))
            }

            // The country name is left null when it equals the display name, so the same text is
            // not shown twice; isLowContrast defaults to false without a team colour.
            val headerUiModel = TeamDetailHeaderUIModel(
                teamName = team.displayName,
                countryName = team.getLocalizedName().takeUnless { it == team.displayName },
                avatarClubLogoData = ClubLogoData.of(
                    largeUrl = team.bigLogoUrl,
                    mediumUrl = team.mediumLogoUrl,
                    smallUrl = team.logoUrl
                ),
                headerMediaContent = headerMediaContent,
                actions = buildHeaderActions(team),
                isLowContrast = rsRepository.getNationalTeamColor(team.id)?.isLowContrast ?: false
            )

            // Moments Tab Data
            val topFourGroupMomentsTabData = MomentsTabData(
                competitionId = competitionId,
                teamId = team.id,
                displayMoments = tabs.contains(TeamDetailTab.MOMENTS)
            )

            // Tabs
            val tabItems = tabs.map { tab ->
                HeaderDetailsTabItem(
                    tab = tab,
                    title = tab.titleRes(standingsLeagueFormatEnabled)
                )
            }
            // Gives -1 when initialTab is null or its tab was filtered out; maxOf below turns that
            // into 0, the first visible tab.
            val selectedTabIndex = tabs.indexOf(initialTab)

            // Assemble the final state model using all collected data
            val teamOverviewState = TeamDetailStateModel(
                competitionId = competitionId,
                allowedThemeCompetitionId = themeCompetitionId,
                team = team,
                headerUiModel = headerUiModel,
                tabItems = tabItems,
                selectedTabIndex = maxOf(selectedTabIndex, 0),
                matchesTabData = matchesTabData.await(),
                statsTabData = statsTabData.await(),
                overviewTabData = overviewTabData.await(),
                squadTabData = squadTabData.await(),
                standingsTabData = standingsTabData.await(),
                momentsTabData = topFourGroupMomentsTabData
            )
            // Reached only after every async block above has completed, so the screen never sees
            // partial tab data.
            _uiState.value = UIState.Success(teamOverviewState)
        }
        // Every permission-service emission rebuilds the header actions, so the notification icon
        // follows permission changes. Collection runs on the injected dispatcher, and the refresh
        // runs on the main thread like the other state updates.
        viewModelScope.launch(ioCoroutineDispatcher) {
            // collectLatest cancels an unfinished refresh when a newer emission arrives, so only
            // the newest permission state is applied.
            notificationPermissionService.sharedFlow.collectLatest {
                withContext(Dispatchers.Main) {
                    refreshHeaderState()
                }
            }
        }
    }

    // Ignored unless the state is Success; the index is stored as given, without checking it
    // against tabItems.
    fun selectTab(tabIndex: Int) {
        (_uiState.value as? UIState.Success)?.data?.let { currentModel ->
            val newUiState = currentModel.copy(selectedTabIndex = tabIndex)
            // Emit a new Success state with the updated model
            _uiState.tryEmit(UIState.Success(newUiState))
        }
    }

    // Removes both listeners registered in init, so neither the push preferences nor the
    // followed-teams controller keeps calling back into a cleared ViewModel.
    override fun onCleared() {
        pushPreferences.removeTeamDetail(this)
        followedTeamsController.unregisterPreferenceListener(this)

        super.onCleared()
    }

    // Every change rebuilds the header actions; keys starting with "PREF_NOTIFICATION" stop there,
    // while any other key may also offer the notification permission screen.
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key?.startsWith("PREF_NOTIFICATION") == true) {
            refreshHeaderState()
            return
        }

        refreshHeaderState()

        // Notifications are off: offer the permission screen once when this team is followed
        if (!getApplication<Application>().areNotificationsEnabled() && !notificationShown) {
            // Followed and favourite ids are joined into one collection, so a team in either list
            // counts.
            val isFavorite = followedTeamsController.getFollowedTeamIds() +
                    followedTeamsController.getFavouriteTeamIds()

            // The flag is set before the screen opens, so later changes do not open it again even
            // if the user declines.
            if (teamId in isFavorite) {
                notificationShown = true
                noificationPermissionOpener.openPermissionScreen()
            }
        }
    }

    // Reads the follow state fresh from the controller on each call and returns the header actions
    // in display order. A followed team gets "Following", the active followed icon, SECONDARY and
    // UnFollow; a favourite only gets the check icon with the same label; a team in neither list
    // gets "Follow", the add icon, PRIMARY and AddFollow.
    fun buildHeaderActions(team: Team): List<HeaderDetailAction> {
        val isFollowed = teamId in followedTeamsController.getFollowedTeamIds()
        val isFavourite = teamId in followedTeamsController.getFavouriteTeamIds()
        val isFollowedOrFavourite = isFollowed || isFavourite

        val buttonLabel = if (isFollowedOrFavourite) {
            R.string.generic_following
        } else {
            R.string.generic_follow
        }

        // Followed is tested before favourite, so a team in both lists shows the followed icon.
        val buttonIcon = if (isFollowed) {
            R.drawable.actions_followed_active
        } else if (isFavourite) {
            R.drawable.actions_check
        } else {
            R.drawable.actions_add
        }

        val buttonToolbarIcon = if (isFollowedOrFavourite) {
            ToolbarAction.Icon.UnFollow
        } else {
            ToolbarAction.Icon.AddFollow
        }

        val buttonAction = HeaderDetailButtonAction(
            buttonText = ComposeStringBuilder(buttonLabel),
            buttonIcon = buttonIcon,
            buttonType = if (isFollowedOrFavourite) {
                HeaderDetailAction.ButtonType.SECONDARY
            } else {
                HeaderDetailAction.ButtonType.PRIMARY
            },
            toolbarAction = buttonToolbarIcon,
            onClick = { onFollowClicked() },
        )
        // The team is compared within this screen's competition and theme, with no second team
        // chosen yet.
        val compareAction = HeaderDetailButtonAction(
            buttonText = ComposeStringBuilder(R.string.stats_comparison_button_title),
            buttonIcon = null,
            buttonType = HeaderDetailAction.ButtonType.SECONDARY,
            toolbarAction = ToolbarAction.Icon.Compare,
            onClick = {
                statsComparisonOpener.openTeamComparison(
                    StatsComparisonArgs.StatsComparisonTeamArgs(
                        allowedThemeCompetitionId = selectedCompetitionId ?: competitionId,
                        competitionId = competitionId,
                        teamId = team.id,
                        teamName = team.displayName,
                        teamLogoUrl = team.logoUrl,
                        teamCountryName = team.getLocalizedName(),
                        isNationalTeam = team.typeIsNational,
                    ),
                    null,
                    null,
                )
            },
        )

        // The share action exists only when the team detail content for the selected or screen
        // competition has a share URL format; "{teamId}" in it is replaced by the team's id.
        val shareAction = rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, selectedCompetitionId ?: competitionId)?.shareUrlFormat
            ?.replace("{teamId}", team.id)
            ?.let { shareUrl ->
                HeaderDetailShareAction(
                    onClick = {
                        val context = getApplication<Application>()
                        navigator.startExternalIntent(
                            ShareHelper.createShareIntent(shareUrl, context.getString(R.string.core_lib_share_app_chooser), ""),
                        )
                    },
                )
            }

        // The notifications icon appears only for a followed or favourite team. It shows as active
        // only when system notifications are on and at least one entry of the team's status map is
        // true; otherwise it shows the disabled icon.
        val notificationsIconAction = if (isFollowedOrFavourite) {
            val isNotificationEnabled = getApplication<Application>().applicationContext.areNotificationsEnabled()
            val isAnyTopicEnabled =
                followedTeamsController.getTeamStatusMap(team.id).any { it.value == true }
            val (iconRes, toolbarIcon) = if (isNotificationEnabled && isAnyTopicEnabled) {
                R.drawable.notifications_active to ToolbarAction.Icon.DisableNotifications
            } else {
                R.drawable.notifications_disabled to ToolbarAction.Icon.EnableNotifications
            }

            HeaderDetailIconAction(
                buttonIcon = iconRes,
                toolbarAction = toolbarIcon,
                onClick = { openNotificationsForTeam(teamId, team.displayName) }
            )
        } else null

        // Fixed order: notifications icon, follow button, compare, share; the null notification
        // and share entries are dropped.
        return listOfNotNull(notificationsIconAction, buttonAction, compareAction, shareAction)
    }

    /**
     * The follow button. A team that is no favourite and not followed is followed at once; a
     * favourite or followed team gets the favourite/follow sheet. Nothing happens before Success.
     */
    fun onFollowClicked() {
        // Works on the loaded team from the Success state, not on the team id alone.
        val model = (_uiState.value as? UIState.Success)?.data ?: return
        // A team that PreferencesTeam cannot be built from stops the click before any preference
        // is touched.
        val team = PreferencesTeam.fromTeam(model.team.toTeamDataModel()) ?: return
        // Following a team from here ends the saved LandeLia selection, as the draw and LandeLia team clicks do.
        landeLiaPreferences.clearLandeLia()
        // Favourites are checked first, so a team id in both lists counts as a favourite.
        val status = when (teamId) {
            in followedTeamsController.getFavouriteTeams().map { it.id } -> TeamFollowingStatus.FAVOURITE
            in followedTeamsController.getFollowedTeams().map { it.id } -> TeamFollowingStatus.FOLLOWING
            else -> TeamFollowingStatus.NONE
        }
        // FAVOURITE and FOLLOWING both open the sheet and differ only through isFavourite inside
        // its callbacks.
        when (status) {
            TeamFollowingStatus.FAVOURITE, TeamFollowingStatus.FOLLOWING -> {
                val isFavourite = status == TeamFollowingStatus.FAVOURITE
                // The screen shows the sheet while selectionState is non-null; the last callback
                // sets it back to null to close it.
                selectionState.value = BottomSheetDialogData.createFavouriteTeamData(
                    ClubLogoDataBuilder.buildDataModel(
                        team.geneircTeamBigLogoUrl,
                        team.genericTeamMediumLogoUrl,
                        team.genericTeamLogoUrl,
                        team.genericTeamCountryCode,
                        rsBgUrl
                    ),
                    team.displayName,
                    isFavourite,
                    // A favourite goes back to the followed teams, a followed team becomes the
                    // favourite.
                    {
                        if (isFavourite) followedTeamsController.setTeamEnabled(team, true)
                        else followedTeamsController.setTeamPinned(team, true)
                    },
                    // The sheet's second action acts on the status that opened it.
                    {
                        if (isFavourite) {
                            // On the favourite branch the controller call is paired with a
                            // favourite-removal tracking event; on the other branch a
                            // following-removal event is sent.
                            followedTeamsController.setTeamHighlighted(team, true)
                            FavouriteTrackerHelper.removeFavourite(team.internationalName, FavFollowingTrackingContext.TEAM_DETAIL)
                        } else {
                            followedTeamsController.setTeamMuted(team, true)
                            FollowingTrackerHelper.removeFollowing(team.internationalName, FavFollowingTrackingContext.TEAM_DETAIL)
                        }
                    },
                    { selectionState.value = null }
                )
            }

            // A team in neither list is followed immediately, with no sheet, and a following
            // selection is tracked.
            TeamFollowingStatus.NONE -> {
                followedTeamsController.setTeamEnabled(team, true)
                FollowingTrackerHelper.selectFollowing(team.internationalName, FavFollowingTrackingContext.TEAM_DETAIL)
            }
        }
    }

    // Only the header's action list is rebuilt; tabs, selected index and other header fields are
    // copied unchanged. Before Success, or after Error, it does nothing.
    fun refreshHeaderState() {
        val state = _uiState.value
        if (state is UIState.Success) {
            val model = state.data
            val actions = buildHeaderActions(model.team)
            val newState = model.copy(
                headerUiModel = model.headerUiModel.copy(actions = actions)
            )
            _uiState.value = UIState.Success(newState)
        }
    }

    // The two String parameters carry the "competitionId" and "teamId" names so Dagger can tell
    // apart assisted values of the same type; competitionTab arrives in the constructor as
    // initialTab.
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("competitionId") competitionId: String,
            @Assisted("teamId") teamId: String,
            @Assisted competitionTab: TeamDetailTab?,
            @Assisted openNotificationsForTeam: (String, String) -> Unit
        ): TeamDetailViewModel
    }

    companion object
}

/**
 * The tab's title. Standings read "League phase" where the competition's standings use the league
 * format, else the group.
 */
private fun TeamDetailTab.titleRes(standingsLeagueFormatEnabled: Boolean): ComposeStringBuilder =
    ComposeStringBuilder(
        when (this) {
            // The when has no else branch, so a new TeamDetailTab value will not compile until it
            // is given a title here.
            TeamDetailTab.OVERVIEW -> R.string.core_lib_club_detail_tab_overview
            TeamDetailTab.MATCHES -> R.string.core_lib_club_detail_tab_matches
            TeamDetailTab.MOMENTS -> R.string.core_lib_club_card_moments
            TeamDetailTab.STANDINGS ->
                if (standingsLeagueFormatEnabled) R.string.top__ucl_stage_league_phase else R.string.core_lib_club_detail_tab_group
            TeamDetailTab.SQUAD -> R.string.core_lib_club_detail_tab_squad
            TeamDetailTab.STATISTICS -> R.string.core_lib_club_detail_tab_statistics
        },
    )
