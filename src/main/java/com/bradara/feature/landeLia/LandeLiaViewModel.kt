/*
 * Drives a screen that lists the user's favourite and followed teams, suggests other teams, and
 * lets the user search for and add more. The constructor reads remote settings, theme and season
 * once to build generalData. A coroutine then resolves the user's country, splits round
 * participants into active and inactive teams, and rebuilds the whole state each time the observed
 * favourite or followed lists change. Search and back press reshape only the add-teams part of the
 * current Success state. Tapping a team either opens a bottom sheet or follows the team at once,
 * and notification permission calls go to the injected permission view model, with a few
 * overridden here.
 */
package com.bradara.feature.landeLia

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.rest.service.mapper.OnboardingMapper
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.models.team.toTeamDataModel
import com.bradara.feature.common.api.country.UserCountryRepository
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.components.dialog.BottomSheetDialogData
import com.bradara.feature.common.components.row.team.following.TeamAndFollowingStatus
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.common.datamodels.team.TeamFollowingStatus
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.preferences.data.OnboardingPreferences
import com.bradara.feature.core.preferences.data.LandeLiaPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.feature.core.tracking.profile.FollowingTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.compose.NotificationPermissionTeamChangeData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import com.bradara.feature.landeLia.model.LandeLiaBottomSheetDialogData
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen
import com.bradara.idp.auth.IdpAuth
import com.bradara.ucl.helper.preferences.LandeLiaObserver
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Built through Factory, so the caller supplies the activity result launcher and the permission
 * state flow while Hilt injects the rest. Every INotificationPermissionViewModel member not
 * overridden below is delegated straight to permissionViewModel.
 */
@HiltViewModel(assistedFactory = LandeLiaViewModel.Factory::class)
class LandeLiaViewModel @AssistedInject constructor(
    @Assisted private val requestIntentLauncher: ActivityResultLauncher<Intent>,
    @Assisted private val notificationPermissionState: StateFlow<Boolean>,
    @ApplicationContext private val context: Context,
    private val landeLiaPreferences: LandeLiaPreferences,
    private val followedTeamsController: FollowedTeamsController,
    private val onboardingPreferences: OnboardingPreferences,
    private val permissionViewModel: NotificationPermissionViewModel,
    val profileOpener: ProfileOpener,
    val teamDetailOpener: TeamDetailOpener,
    private val landeLiaObserver: LandeLiaObserver,
    private val competitionFallbacks: ICompetitionFallbacks,
    private val competitionSwitcher: CompetitionSwitcher,
    uiResourceProvider: UefaUiResourcesProvider<CoreUiResources>,
    themeProvider: ThemeProvider,
    userCountryRepository: UserCountryRepository,
    teamService: TeamService,
    rsRepository: RSRepository,
) : ViewModel(), INotificationPermissionViewModel by permissionViewModel {

    @AssistedFactory
    interface Factory {
        /**
         * Both arguments belong to the calling screen: the launcher opens the system notification
         * settings in onRequestPermission, and the flow is read once afterwards to pick the
         * granted or denied callback.
         */
        fun create(
            requestIntentLauncher: ActivityResultLauncher<Intent>,
            notificationPermissionState: StateFlow<Boolean>,
        ): LandeLiaViewModel
    }

    /**
     * Starts as Loading, is set to Loading again when the load coroutine begins, and becomes
     * Success on every emission of the combined team lists. filterTeams replaces it only while it
     * is already Success.
     */
    val uiState = MutableStateFlow<UIState<LandeLiaState>>(UIState.Loading)
    /**
     * Null means no sheet is shown; onTeamClicked sets it, and the sheet's dismiss action resets
     * it to null.
     */
    val bottomSheetData = MutableStateFlow<LandeLiaBottomSheetDialogData?>(null)
    /**
     * Created with no replay, so a sub-screen emitted by handleBackPress while nothing collects is
     * dropped.
     */
    val backPressEvents = MutableSharedFlow<LandeLiaSubScreen>()
    /**
     * Read by handleBackPress; nothing in this class assigns it, so the screen has to keep it
     * current.
     */
    var currentSubScreen: LandeLiaSubScreen? = null

    /**
     * Refreshed in buildLandeLiaState before suggestions are built, because followingStatusOf
     * reads these ids to label every suggested, followable and inactive team.
     */
    private val favouriteTeamIds = MutableStateFlow<List<String>>(emptyList())
    private val followingTeamIds = MutableStateFlow<List<String>>(emptyList())
    /**
     * Holds the last query passed to filterTeams. buildLandeLiaState applies it as well, so a
     * change in the followed lists keeps the search active instead of showing every team.
     */
    private var searchQuery = ""
    /**
     * Holds teams from active, upcoming or current rounds. It is filled once in init before the
     * combined collection starts and is read by buildSuggestedTeams.
     */
    private var competitionTeams: List<Team> = emptyList()
    private var followableTeams: List<PreferencesTeam> = emptyList()
    /**
     * Holds teams that appear only in other rounds, after any id already in competitionTeams has
     * been removed.
     */
    private var inactiveTeams: List<PreferencesTeam> = emptyList()
    private val permissionGrantedState = MutableStateFlow(false)

    val generalData: GeneralData
    val genderTabVisibility: StateFlow<Map<Gender, Boolean>>
    /**
     * Null only when no FAVOURITE_FOLLOWED competition has an id. In that case genderTabVisibility
     * marks every gender visible, and participants are requested with an empty season.
     */
    private val currentSeason: String?
    var userPhotoUrl: String? = null
    /**
     * Resolved in init before the team lists are combined, so buildSuggestedTeams always sees the
     * value chosen for this load, which may be null.
     */
    private var countryCode: String? = null

    init {
        viewModelScope.launch {
            // Every time the granted flag turns true, the stored your-teams preferences are
            // cleared. The same flow object is also handed to the UI inside each LandeLiaState.
            permissionGrantedState.collectLatest { isGranted ->
                if (isGranted) {
                    landeLiaPreferences.clearLandeLia()
                }
            }
        }

        val competitionsId = competitionSwitcher.getSelectedCompetition().competitionId
        // The content config may be null; themes are then looked up by the competition id itself,
        // or by an empty string when that id is null.
        val coreContentConfig =
            rsRepository.getContent2(CoreContent.Type.FAVOURITE_FOLLOWED, competitionsId)
        val themeIds = themeProvider.identifierProvider.listThemeIdentifiers(
            coreContentConfig?.allowedTheme ?: competitionsId.orEmpty(), null, null
        )
        val localizedStrings: CoreUiResources = uiResourceProvider.getResourcesForIds(themeIds)
        // When the fallback competition code equals the fixed code, the literal "current" is used
        // as the season. Otherwise the season year of the first competition with an id is used;
        // for example, ids null and "x" give SeasonProvider.getSeasonYear("x").
        currentSeason =
            if (competitionFallbacks.getFallbackCompetition(null).competitionCode == "NTC") {
                "current"
            } else {
                rsRepository.getCompetitionsByType(CoreContent.Type.FAVOURITE_FOLLOWED, null)
                    .mapNotNull { it.competitionId }.map { SeasonProvider.getSeasonYear(it) }.firstOrNull()
            }

        val competitions = rsRepository.getCompetitionsByType(CoreContent.Type.FAVOURITE_FOLLOWED, null)
        // Genders are gathered across all competitions and deduplicated in first-seen order; for
        // example, [[MALE], [FEMALE, MALE]] gives [MALE, FEMALE]. This order also sets the tab
        // order and the order of the suggestion map.
        val genders = competitions.map { it.gender }.flatten().distinct()
        // A gender is visible unless followedTeamsController reports it followed for the current
        // season, and with no season every gender is true. The map is computed once here.
        genderTabVisibility = MutableStateFlow(genders.associateWith { currentSeason?.let { currentSeason ->
            !followedTeamsController.isTeamFollowed(
                it,
                currentSeason
            )
        } ?: true })
        val theme = themeProvider.createTheme(themeIds)
        // The when has no else branch, so every Gender value needs a string resource here.
        val tabs = genders
            .map { gender ->
                val tabNameRes = when (gender) {
                    Gender.MALE -> R.string.core_following_teams_gender_men
                    Gender.FEMALE -> R.string.core_following_teams_gender_women
                }
                Tab(gender, tabNameRes)
            }

        // This format is later passed to ClubLogoDataBuilder when onTeamClicked builds the bottom
        // sheet logo.
        val logoUrlFormat = rsRepository.getTeamsBadgeUrl(competitionsId, null, null)

        generalData = GeneralData(
            theme,
            ArrayList(tabs),
            genders,
            logoUrlFormat,
            localizedStrings.getFollowingHeaderBackground(),
            localizedStrings.getEmptyGoal(),
            localizedStrings.getEmptyGoal(),
        )

        // Runs apart from the team loading, so userPhotoUrl stays null until the fan profile
        // arrives, or for good if it cannot be read.
        viewModelScope.launch {
            userPhotoUrl = IdpAuth.getFan().getOrNull()?.photoUrl
        }

        // The steps in this coroutine run in order (country, then participants, then the combined
        // collection), so every state build sees countryCode and the team lists already set.
        viewModelScope.launch {
            uiState.value = UIState.Loading

            // A local country is used even without a FIFA code; the remote one is only fetched when none is stored
            countryCode = IdpAuth.getFan().getOrNull()?.uefaCountryCode?.ifEmpty { null }
                ?: userCountryRepository.getLocalUserCountry().let { localCountry ->
                    if (localCountry != null) {
                        localCountry.fifaCountryCode
                    } else {
                        userCountryRepository.getRemoteUserCountry()?.fifaCountryCode
                    }
                }

            // Competitions without an id are skipped. Participants are requested for all remaining
            // ones with the current season, or with an empty season when there is none.
            val competitionIds = competitions.mapNotNull { it.competitionId }
            // Participants are split by whether their round is active, upcoming or current, and
            // each group's teams are flattened and deduplicated by id. For example, a team in both
            // a current and a finished round ends up in competitionTeams and is filtered out of
            // inactiveTeams below.
            teamService.getRoundParticipants(competitionIds, currentSeason.orEmpty())
                .groupBy { it.round.active || it.round.status == Round.Status.UPCOMING || it.round.status == Round.Status.CURRENT }
                .mapValues { entry ->
                    entry.value.asSequence().mapNotNull { it.teams }.flatten().distinctBy { it.id }.toList()
                }
                .also {
                    competitionTeams = it[true] ?: emptyList()
                    // Teams for which PreferencesTeam.fromTeam returns null are dropped, and the
                    // rest are sorted by display name.
                    followableTeams = competitionTeams.map { team -> team.toTeamDataModel() }.mapNotNull { team -> PreferencesTeam.fromTeam(team) }.sortedBy { it.displayName }
                    val competitionTeamIds = competitionTeams.map { team -> team.id }
                    inactiveTeams = (it[false] ?: emptyList())
                        .filter { team -> !competitionTeamIds.contains(team.id) }
                        .map { team -> team.toTeamDataModel() }
                        .mapNotNull { team -> PreferencesTeam.fromTeam(team) }
                        .sortedBy { it.displayName }
                }

            // Whenever either observer emits, the latest favourite and followed lists are paired,
            // reduced to their PreferencesTeam entries, and turned into a fresh state.
            combine(
                landeLiaObserver.favouriteTeams,
                landeLiaObserver.followedTeams
            ) { favourites, followed ->
                buildLandeLiaState(favourites.filterIsInstance<PreferencesTeam>(), followed.filterIsInstance<PreferencesTeam>())
            }.collectLatest { state ->
                uiState.value = UIState.Success(state)
            }
        }
    }

    /**
     * Order matters here: both id fields are set before buildSuggestedTeams runs, because
     * followingStatusOf reads them while labelling suggestions.
     */
    private fun buildLandeLiaState(favourites: List<PreferencesTeam>, followed: List<PreferencesTeam>): LandeLiaState {
        val favouriteTeams = favourites.sortedBy { it.displayName }.map { TeamAndFollowingStatus(it, TeamFollowingStatus.FAVOURITE) }
        favouriteTeamIds.value = favourites.map { it.id }
        val followingTeams = followed.sortedBy { it.displayName }.map { TeamAndFollowingStatus(it, TeamFollowingStatus.FOLLOWING) }
        followingTeamIds.value = followed.map { it.id }

        // Suggestions for all genders are merged into one list, following the order of
        // generalData.genders.
        val allSuggestedTeams = buildSuggestedTeams(favouriteTeams, followingTeams).values.flatten()
        val yourTeamIds = followingTeamIds.value + favouriteTeamIds.value
        val suggestedTeamIds = allSuggestedTeams.map { it.team.id }

        // The tooltip is only offered for the single first followed team; the preferences keep
        // whether it was shown under hasLandeLia.
        val isToolTipShown = landeLiaPreferences.hasLandeLia
        val isOnboardingCompleted = onboardingPreferences.isOnboardingCompleted(context)
        // Example: if the tooltip has not been shown, onboarding is done, there are no favourites
        // and exactly one followed team "t1", the result is "t1". Any favourite or a second
        // followed team gives null.
        val showFirstFollowedTeamTooltipForId =
            if (!isToolTipShown && isOnboardingCompleted && favouriteTeams.isEmpty() && followingTeams.size == 1) {
                followingTeams.firstOrNull()?.team?.id
            } else {
                null
            }

        return LandeLiaState(
            allSuggestedTeams,
            // Suggestions that are neither favourites nor followed
            LandeLiaState.LandeLiaScreenState(
                favouriteTeams,
                followingTeams,
                allSuggestedTeams.filter { !yourTeamIds.contains(it.team.id) }
            ),
            // Followable and knocked out teams leave out the suggested ones
            LandeLiaState.AddLandeLiaScreenState(
                allSuggestedTeams.filter { it.team.displayName.lowercase().contains(searchQuery.lowercase()) },
                followableTeams.filter { !suggestedTeamIds.contains(it.id) }.filter { it.displayName.lowercase().contains(searchQuery.lowercase()) }.map { TeamAndFollowingStatus(it, followingStatusOf(it)) },
                inactiveTeams.filter { !suggestedTeamIds.contains(it.id) }.filter { it.displayName.lowercase().contains(searchQuery.lowercase()) }.map { TeamAndFollowingStatus(it, followingStatusOf(it)) }
            ),
            showFirstFollowedTeamTooltipForId,
            permissionGrantedState
        )
    }

    /**
     * For each gender, the candidates are the competition teams whose teamTypeDetail parses to
     * that gender, and the user's favourites and followed teams of other genders are passed as a
     * separate argument. Only ClubGridViewModel results are kept, then converted, labelled with
     * their status and sorted by name.
     */
    private fun buildSuggestedTeams(
        favouriteTeams: List<TeamAndFollowingStatus>,
        followingTeams: List<TeamAndFollowingStatus>,
    ): Map<Gender, List<TeamAndFollowingStatus>> =
        generalData.genders.associateWith { gender ->
            val favAndFolOppositeGender = (followingTeams + favouriteTeams).map { it.team }.filter { it.gender != gender }
            val teamsInCompetition = competitionTeams.filter { Gender.parseTeamTypeDetail(it.teamTypeDetail) == gender }
            OnboardingMapper.buildSuggestedTeams(countryCode, teamsInCompetition, favAndFolOppositeGender)
                .filterIsInstance<ClubGridViewModel>()
                .mapNotNull { PreferencesTeam.fromTeam(it.teamDataModel) }
                .map { TeamAndFollowingStatus(it, followingStatusOf(it)) }
                .sortedBy { it.team.displayName }
        }

    /**
     * Denial and grant both just mark the prompt as shown.
     */
    override fun onPermissionDenied(data: NotificationPermissionStateChangeData) {
        permissionViewModel.markPromptShown()
    }

    override fun onRequestPermission(context: Context, data: NotificationPermissionStateChangeData) {
        // Once the prompt has been shown, a team-change request does nothing: no settings screen
        // and no follow-up check. Other data types still open settings after the prompt.
        if (permissionViewModel.isPromptShown && data is NotificationPermissionTeamChangeData) {
            return
        } else {
            permissionViewModel.markPromptShown()
            val intent = context.notificationSettingsIntent()
            requestIntentLauncher.launch((intent))
            // Tracks the click with the name of the first activity that resolves the settings
            // intent.
            context.packageManager.queryIntentActivities(intent, 0).first().also {
                GlobalTrackerHelper.Click.track("System settings - Notifications", it.activityInfo.name)
            }
        }

        // Reached only when settings were opened, because the skipped branch returns early. The
        // collector then handles the current permission value once.
        viewModelScope.launch {
            notificationPermissionState.take(1).collect { isGranted ->
                if (isGranted) {
                    onPermissionGranted(data)
                } else {
                    onPermissionDenied(data)
                }
            }
        }
    }

    override fun onPermissionGranted(data: NotificationPermissionStateChangeData) {
        permissionViewModel.markPromptShown()
    }

    override fun markPromptShown() {
        permissionViewModel.markPromptShown()
    }

    override fun trackNotificationStatus(areGranted: Boolean) {
        permissionViewModel.trackNotificationStatus(areGranted)
    }

    /**
     * Favourite takes precedence, so a team id present in both lists is reported as FAVOURITE.
     */
    private fun followingStatusOf(team: PreferencesTeam): TeamFollowingStatus {
        val teamId = team.id
        if (favouriteTeamIds.value.contains(teamId)) {
            return TeamFollowingStatus.FAVOURITE
        }
        if (followingTeamIds.value.contains(teamId)) {
            return TeamFollowingStatus.FOLLOWING
        }
        return TeamFollowingStatus.NONE
    }

    /**
     * Favourite or followed teams get a bottom sheet. A team with no status is followed at once
     * and tracked by its internationalName, with no sheet.
     */
    fun onTeamClicked(
        team: PreferencesTeam,
        subScreen: LandeLiaSubScreen,
    ) {
        val status = followingStatusOf(team)
        when (status) {
            TeamFollowingStatus.FAVOURITE, TeamFollowingStatus.FOLLOWING -> {
                val isFavourite = status == TeamFollowingStatus.FAVOURITE
                val dialogData = BottomSheetDialogData.createFavouriteTeamData(
                    ClubLogoDataBuilder.buildDataModel(
                        team.geneircTeamBigLogoUrl,
                        team.genericTeamMediumLogoUrl,
                        team.genericTeamLogoUrl,
                        team.genericTeamCountryCode,
                        generalData.logoUrlFormat
                    ),
                    team.displayName,
                    isFavourite,
                    // A favourite goes back to the followed list, a followed team becomes a
                    // favourite; the second action takes the team out of both lists of its gender.
                    {
                        if (isFavourite) followedTeamsController.setTeamEnabled(team, true)
                        else followedTeamsController.setTeamPinned(team, true)
                    },
                    {
                        followedTeamsController.setFavouriteTeams(
                            team.gender,
                            followedTeamsController.getFavouriteTeamsByGender(team.gender).filter { it.id != team.id },
                            true
                        )
                        followedTeamsController.setFollowedTeams(
                            team.gender,
                            followedTeamsController.getFollowedTeamsByGender(team.gender).filter { it.id != team.id },
                            true
                        )
                    },
                    { bottomSheetData.value = null }
                )

                // This local value shadows the property, which is why the assignment below goes
                // through this.
                val bottomSheetData = LandeLiaBottomSheetDialogData(
                    dialogData,
                    subScreen,
                    team.gender
                )

                this.bottomSheetData.value = bottomSheetData
            }

            TeamFollowingStatus.NONE -> {
                // No state is set here; uiState changes only when the combined observer lists emit
                // again.
                followedTeamsController.setTeamFollowed(team, true)
                FollowingTrackerHelper.selectFollowing(team.internationalName, FavFollowingTrackingContext.YOUR_TEAMS)
            }
        }
    }

    /**
     * The emit runs in a coroutine, while filterTeams("") runs right away. The search is therefore
     * cleared and the add lists reset even when currentSubScreen is null.
     */
    fun handleBackPress() {
        viewModelScope.launch {
            currentSubScreen?.let {
                backPressEvents.emit(it)
            }
        }
        filterTeams("")
    }

    /**
     * Rebuilds only the add-teams lists from allSuggestedTeams, followableTeams and inactiveTeams;
     * the favourite, following and suggestion sections of the screen keep their current values.
     */
    fun filterTeams(query: String) {
        // Only filter teams if we're currently in a success state
        val currentState = (uiState.value as? UIState.Success<LandeLiaState>)?.data ?: return
        searchQuery = query

        // Find suggested teams that match the query (case-insensitive)
        val matchingSuggestedTeams = currentState.allSuggestedTeams
            .filter { it.team.displayName.lowercase().contains(query.lowercase()) }
        val matchingSuggestedTeamIds = matchingSuggestedTeams.map { it.team.id }

        // Example: query "al" with suggestions "Alpha" and "Beta" keeps Alpha; the followable list
        // then drops Alpha by id and keeps other teams whose names contain "al".
        val matchingFollowableTeams = followableTeams.filter { !matchingSuggestedTeamIds.contains(it.id) }
            .filter { it.displayName.lowercase().contains(query.lowercase()) }
            .map { TeamAndFollowingStatus(it, followingStatusOf(it)) }

        val matchingKnockedOutTeams = inactiveTeams.filter { !matchingSuggestedTeamIds.contains(it.id) }
            .filter { it.displayName.lowercase().contains(query.lowercase()) }
            .map { TeamAndFollowingStatus(it, followingStatusOf(it)) }

        val filteredState = currentState.copy(
            addLandeLiaScreenState = currentState.addLandeLiaScreenState.copy(
                addLandeLiaSuggested = matchingSuggestedTeams,
                activeTeams = matchingFollowableTeams,
                knockedOutTeams = matchingKnockedOutTeams
            )
        )

        // This Success stays until the next observer emission, which rebuilds the state using the
        // stored searchQuery.
        uiState.value = UIState.Success(filteredState)
    }

    companion object
}
