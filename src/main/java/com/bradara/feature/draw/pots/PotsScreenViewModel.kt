/*
 * Holds the state of one draw's pots screen in a single MutableStateFlow, replaced by copied
 * PotsScreenState values on each change. The draw is loaded once at construction and turned into
 * pots that are filtered by the selected league and marked with the user's favourite and
 * getLandeLia team ids for one gender. Team clicks work on the stored raw draw model: a favourite
 * or followed team opens a bottom sheet, and any other team is followed directly; either way the
 * pots are rebuilt and a snackbar is set. The permission callbacks are overridden so that a
 * team-based request always ends in onTeamClick for that team. Every pots rebuild re-reads both
 * preference lists, so the pots show preference changes only after init, onPotClick or
 * updateFilteredTeams has run.
 */
package com.bradara.feature.draw.pots

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.BottomSheetDialogData
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.components.snackbar.SnackbarDuration
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalScreenName
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.ImpressionsConstant
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.feature.core.tracking.profile.FollowingTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.draw.DrawDetailViewModel
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.result.findTeamById
import com.bradara.feature.draw.result.getDrawResultMode
import com.bradara.feature.draw.result.toDrawUIState
import com.bradara.feature.draw.result.toLeagues
import com.bradara.feature.draw.result.toPots
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.draw.ui.models.DrawTeamFollowingStatus
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.compose.NotificationPermissionTeamChangeData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import com.bradara.feature.draw.di.IDrawUserPreferences
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Built through Factory: drawId, competitionId, the intent launcher and the permission StateFlow
 * come from the caller, and everything else is injected. The passed coroutineScope is used only
 * for the first draw load, while later async work runs on viewModelScope.
 */
class PotsScreenViewModel @AssistedInject constructor(
    @Assisted("drawId") private val drawId: String,
    @Assisted("competitionId") private val competitionId: String,
    @Assisted val requestIntentLauncher: ActivityResultLauncher<Intent>,
    @Assisted val notificationPermissionState: StateFlow<Boolean>,
    private val rsRepository: RSRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val preferences: IDrawUserPreferences,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val permissionViewModel: NotificationPermissionViewModel,
    private val repository: IDrawRepository,
    coroutineScope: CoroutineScope
) : ViewModel(), IPotsScreenViewModel, INotificationPermissionViewModel by permissionViewModel {

    /**
     * Falls back to MALE when the repository has no gender for this competition; the lazy delegate
     * runs the lookup once, on first use.
     */
    private val genderLazy = lazy {
        competitionGetterHelper.getCompetitionByContextId(competitionId).gender.firstOrNull() ?: Gender.MALE
    }

    /**
     * Every preference read and write in this class passes this one gender, so the favourite and
     * getLandeLia ids always come from the lists for the competition's gender.
     */
    private val gender: Gender by genderLazy

    /**
     * The competition's team badge URL format from the remote settings, resolved once, so every
     * pots rebuild builds the team logos from the same format.
     */
    private val teamLogoUrlFormat by lazy {
        rsRepository.getTeamsBadgeUrl(competitionId, null, null)
    }
    /**
     * Starts with no mode, league, model or ad and with the draw marked UPCOMING; only the legal
     * text is filled in at once. While rawDrawApiModel stays null, onTeamClick and
     * updateFilteredTeams do nothing.
     */
    private val _state = MutableStateFlow(
        PotsScreenState(
            drawId = drawId,
            adViewModel = null,
            mode = null,
            pots = emptyList(),
            rawDrawApiModel = null,
            drawState = DrawUIState.UPCOMING,
            leagues = null,
            currentSelectedLeagueId = null,
            favFolBottomSheetDialogData = null,
            teamsDisclaimerText = rsRepository.getTeamsLegalText(competitionId),
            snackbarData = null
        )
    )

    /**
     * Returns the same instance as _state, so the screen sees every updateAndGet made below.
     */
    override val state: MutableStateFlow<PotsScreenState>
        get() = _state

    init {
        // Runs once per instance. If getDrawDetails returns null, the state keeps its initial
        // empty values and the toast check is skipped.
        coroutineScope.launch {
            repository.getDrawDetails(
                id = drawId
            )?.let { drawApiModel ->
                val drawStatus = drawApiModel.status
                val rounds = drawApiModel.rounds
                // The new state is built inside updateAndGet from the current value, so a league
                // already chosen wins over the default. The returned value is not used.
                _state.updateAndGet { state ->
                    val leagues = drawApiModel.toLeagues()
                    // Keeps a league picked before the load finished, or else takes the first
                    // league. With no leagues, the id stays null and toPots receives a null
                    // filter.
                    val selectedLeagueId = state.currentSelectedLeagueId ?: leagues?.firstOrNull()?.id
                    // Both preference lists are copied into new ArrayLists when the pots are
                    // built, so the pots hold a snapshot of the ids at that moment.
                    state.copy(
                        mode = drawApiModel.getDrawResultMode(),
                        pots = drawApiModel.toPots(
                            leagueFilterId = selectedLeagueId,
                            imagePath = teamLogoUrlFormat,
                            userPreferenceFavouriteTeamIds = ArrayList(preferences.getPreferredTeams(gender)
                                .map { it.id }),
                            userPreferenceFollowingTeamIds = ArrayList(preferences.getLandeLia(gender)
                                .map { it.id })
                        ),
                        drawState = drawStatus.eventStatus.toDrawUIState(),
                        adViewModel = _state.value.adViewModel ?: run {
                            // The sponsor lookup is keyed by the phase of the first group's details in
                            // the first round, falling back to that round's own phase; null when
                            // neither exists.
                            val bannerConfig = rsRepository.getSponsorConfig(
                                CoreContent.Type.DRAW,
                                drawApiModel.competitionId,
                                rounds?.firstOrNull()?.result?.groups?.firstOrNull()?.details?.phase?.name
                                    ?: rounds?.firstOrNull()?.details?.phase?.name
                            )?.bannerConfig
                            // Built only when the state has no adViewModel yet. Any missing banner
                            // config field becomes an empty string rather than null.
                            AdBannerModel(
                                AppAdSize.BANNER,
                                bannerConfig?.adUnitId ?: "",
                                bannerConfig?.firstbannerTargetingPos ?: "",
                                competitionGetterHelper.getCompetitionByContextId(
                                    drawApiModel.competitionId
                                ).competitionCode,
                                null,
                                bannerConfig?.trackingName ?: "",
                                rsRepository.getContextValue(CoreContent.Type.DRAW, drawApiModel.competitionId)
                            )
                        },
                        rawDrawApiModel = drawApiModel,
                        leagues = leagues,
                        currentSelectedLeagueId = selectedLeagueId
                    )
                }

                // The shown flag lives on DrawDetailViewModel's helper, so the toast appears at
                // most once across both screens, and only on a live or upcoming draw.
                if (!DrawDetailViewModel.FollowTeamsToastHelper.shown) {
                    // For example, a LIVE or UPCOMING draw gets the sticky toast with an OK
                    // action. Any other status skips it and leaves the shown flag unset, so a
                    // later load can still show the toast.
                    val statusEnum = drawStatus.eventStatus
                    if (statusEnum == DrawAPIModel.Status.StatusEnum.LIVE ||
                        statusEnum == DrawAPIModel.Status.StatusEnum.UPCOMING
                    ) {
                        // The OK action calls dismissSnackbar, which clears snackbarData from the
                        // state.
                        displaySnackbarMessage(
                            SnackbarData(
                                message = ComposeStringBuilder(R.string.draw_following_team_toast_message),
                                duration = SnackbarDuration.STICKY,
                                action = SnackbarData.Action(
                                    text = ComposeStringBuilder(R.string.core_lib_ok),
                                    onActionClick = ::dismissSnackbar
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Denial still marks the prompt shown, so the next team request in onRequestPermission goes
     * straight to onTeamClick. Team data is acted on here as well, so a refused permission still
     * follows or opens the team.
     */
    override fun onPermissionDenied(data: NotificationPermissionStateChangeData) {
        permissionViewModel.markPromptShown()

        if (data is NotificationPermissionTeamChangeData) {
            onTeamClick(data.teamId)
        }
    }

    override fun onRequestPermission(
        context: Context,
        data: NotificationPermissionStateChangeData,
    ) {
        // Once the prompt has been shown, a team request skips the settings screen and acts on the
        // team at once. Any first request, or non-team data, marks the prompt shown, opens
        // notification settings and then reads the permission state.
        if (permissionViewModel.isPromptShown && data is NotificationPermissionTeamChangeData) {
            onTeamClick(data.teamId)
        } else {
            permissionViewModel.markPromptShown()

            // The same intent is both launched and resolved through queryIntentActivities, and the
            // class name of the first matching activity is sent as the click tracking label.
            context.notificationSettingsIntent()
                .also {
                    requestIntentLauncher.launch(it)

                    val component = context.packageManager.queryIntentActivities(it, 0)
                        .first()
                        .activityInfo.name
                    GlobalTrackerHelper.Click.track("System settings - Notifications", component)
                }

            // Runs on viewModelScope, so collection stops when the ViewModel is cleared. StateFlow
            // delivers its current value at once, so the collector fires immediately with the
            // present permission state, and only once.
            viewModelScope.launch {
                // The collector calls this instance's onPermissionGranted or onPermissionDenied
                // with the original request data.
                notificationPermissionState.take(1).collect(
                    NotificationPermissionCollector(this@PotsScreenViewModel, data)
                )
            }
        }
    }

    /**
     * Marks the prompt shown the same way denial does. Team data then goes through onTeamClick,
     * the same path as a direct click on the team.
     */
    override fun onPermissionGranted(data: NotificationPermissionStateChangeData) {
        permissionViewModel.markPromptShown()

        if (data is NotificationPermissionTeamChangeData) {
            onTeamClick(data.teamId)
        }
    }

    override fun onTeamClick(teamId: String) {
        // Does nothing while no draw is loaded, and returns early when the id is not found in the
        // loaded draw.
        _state.value.rawDrawApiModel?.let {
            val team = it.findTeamById(teamId) ?: return
            // Favourites are checked first, so a team in both lists counts as FAVOURITE. For
            // example, a team only in getLandeLia gives FOLLOWING and opens the sheet, while a
            // team in neither list gives NONE and is followed directly.
            val targetTeamFollowingStatus = when {
                preferences.getPreferredTeams(gender).map { it.id }.contains(teamId) -> DrawTeamFollowingStatus.FAVOURITE
                preferences.getLandeLia(gender).map { it.id }.contains(teamId) -> DrawTeamFollowingStatus.FOLLOWING
                else -> DrawTeamFollowingStatus.NONE
            }

            // The team is converted with the same gender used for the lookups, so the later add
            // and remove calls act on the list that was read.
            val preferencesTeam: PreferencesTeam = preferences.toPreferencesTeam(
                team,
                gender = gender
            )

            // Runs on every click that finds the team, before the status branch. The status used
            // below was read before this call.
            preferences.clearLandeLia()

            when (targetTeamFollowingStatus) {
                DrawTeamFollowingStatus.FAVOURITE,
                DrawTeamFollowingStatus.FOLLOWING -> {
                    // isFollowedTeam is set from isFavourite, so a FAVOURITE team is shown as
                    // followed and a FOLLOWING team is not.
                    val isFavourite = targetTeamFollowingStatus == DrawTeamFollowingStatus.FAVOURITE
                    val dialogData = BottomSheetDialogData.createFavouriteTeamData(
                        teamLogoData = ClubLogoDataBuilder.buildDataModel(
                            preferencesTeam.geneircTeamBigLogoUrl,
                            preferencesTeam.genericTeamMediumLogoUrl,
                            preferencesTeam.genericTeamLogoUrl,
                            preferencesTeam.genericTeamCountryCode,
                            null
                        ),
                        teamName = preferencesTeam.displayName,
                        isFollowedTeam = isFavourite,
                        onPrimaryActionClick = {
                            if (targetTeamFollowingStatus == DrawTeamFollowingStatus.FAVOURITE) {
                                // For a favourite team, the primary action downgrades it: it is
                                // removed from favourites and followed instead, then the pots are
                                // rebuilt and a snackbar replaces the sheet.
                                GlobalTrackerHelper.Click.track(
                                    ClickTrackingDefinition(
                                        ImpressionsConstant.ACTION_REMOVE_MY_FAVOURITE_TEAM,
                                        ImpressionsConstant.ACTION_REMOVE_MY_FAVOURITE_TEAM,
                                        GlobalScreenName.DRAW
                                    )
                                )
                                preferences.removeFavouriteTeam(preferencesTeam, gender)
                                preferences.followTeam(preferencesTeam)
                                updateFilteredTeams()
                                showSnackbar(R.string.core_lib_club_comeback_following_team)
                            } else {
                                GlobalTrackerHelper.Click.track(
                                    ClickTrackingDefinition(
                                        ImpressionsConstant.ACTION_TEAM_FOLLOWING,
                                        ImpressionsConstant.ACTION_TEAM_FOLLOWING,
                                        GlobalScreenName.DRAW
                                    )
                                )
                                // For a followed team, the primary action adds it as a favourite
                                // without calling removeTeam, so nothing here takes it out of the
                                // followed list.
                                preferences.addFavouriteTeam(
                                    preferencesTeam,
                                    gender
                                )
                                // Pots are rebuilt before showSnackbar, so the new markers are in
                                // place when the message appears. showSnackbar also clears the
                                // sheet data, which closes the dialog.
                                updateFilteredTeams()
                                showSnackbar(R.string.core_lib_club_comeback_favourite_team)
                            }
                        },
                        // The second action takes the team out of the favourite and followed lists.
                        onSecondaryActionClick = {
                            preferences.removeFavouriteTeam(preferencesTeam, gender)
                            preferences.removeTeam(preferencesTeam)
                            updateFilteredTeams()
                            onDismissDialogClicked()
                        },
                        onDismiss = { onDismissDialogClicked() }
                    )
                    // Setting the sheet clears any snackbar, so this path never shows the sheet
                    // and a message together.
                    _state.updateAndGet {
                        it.copy(
                            favFolBottomSheetDialogData = dialogData,
                            snackbarData = null
                        )
                    }
                }

                // These teams are followed straight away with no sheet, then the pots are rebuilt
                // and the follow snackbar is shown.
                DrawTeamFollowingStatus.NONE, DrawTeamFollowingStatus.FAKE_TEAM -> {
                    preferences.followTeam(preferencesTeam)
                    updateFilteredTeams()
                    showSnackbar(R.string.core_lib_club_add_follow_team)
                    // Tracks the follow under the team's internationalName in the DRAW context.
                    FollowingTrackerHelper.selectFollowing(
                        preferencesTeam.internationalName,
                        FavFollowingTrackingContext.DRAW
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the pots for the chosen league from the stored model and records the league id.
     * Before the draw loads, the pots become empty but the id is still saved, so the init load
     * keeps this league instead of the first one.
     */
    override fun onPotClick(selectedLeagueId: String) {
        _state.updateAndGet { state ->
            state.copy(
                pots = state.rawDrawApiModel?.let { drawApiModel ->
                    drawApiModel.toPots(
                        leagueFilterId = selectedLeagueId,
                        imagePath = teamLogoUrlFormat,
                        userPreferenceFavouriteTeamIds = ArrayList(preferences.getPreferredTeams(gender)
                            .map { it.id }),
                        userPreferenceFollowingTeamIds = ArrayList(preferences.getLandeLia(gender)
                            .map { it.id })
                    )
                } ?: listOf(),
                currentSelectedLeagueId = selectedLeagueId
            )
        }
    }

    /**
     * Clearing the sheet data closes the dialog. It is called by the sheet's secondary action and
     * by its dismissal.
     */
    private fun onDismissDialogClicked() {
        _state.updateAndGet { it.copy(favFolBottomSheetDialogData = null) }
    }

    private fun updateFilteredTeams() {
        // Both lists are read after the caller's preference change has been made, so the rebuilt
        // pots reflect it.
        val preferredTeamsIds = preferences.getPreferredTeams(gender).map { it.id }
        val landeLiaIds = preferences.getLandeLia(gender).map { it.id }
        // Keeps the current league filter and replaces only the pots. Unlike onPotClick, it leaves
        // the pots untouched while no draw is loaded.
        _state.value.rawDrawApiModel?.let {
            val pots = it.toPots(
                leagueFilterId = _state.value.currentSelectedLeagueId,
                imagePath = teamLogoUrlFormat,
                userPreferenceFavouriteTeamIds = ArrayList(preferredTeamsIds),
                userPreferenceFollowingTeamIds = ArrayList(landeLiaIds)
            )
            // Only pots is replaced in the copy, and every other field keeps its current value.
            _state.updateAndGet { state ->
                state.copy(
                    pots = pots
                )
            }
        }
    }

    private fun showSnackbar(messageResId: Int) {
        // Sets only the message on the snackbar and clears the bottom sheet in the same update, so
        // the sheet closes as the message appears.
        _state.updateAndGet {
            it.copy(
                favFolBottomSheetDialogData = null,
                snackbarData = SnackbarData(
                    message = ComposeStringBuilder(messageResId)
                )
            )
        }
    }

    // Marks the follow-teams toast as shown so it only appears once
    private fun displaySnackbarMessage(snackbarData: SnackbarData) {
        viewModelScope.launch {
            // The flag is set in the same coroutine just before the state update, so the toast
            // counts as shown from the moment it is queued.
            DrawDetailViewModel.FollowTeamsToastHelper.shown = true
            _state.updateAndGet { it.copy(snackbarData = snackbarData) }
        }
    }

    /**
     * Public so the toast's OK action can refer to it as ::dismissSnackbar. It clears whatever
     * snackbar is present, not only the toast.
     */
    fun dismissSnackbar() {
        viewModelScope.launch {
            _state.updateAndGet { it.copy(snackbarData = null) }
        }
    }

    /**
     * Both String parameters carry the same keys as the constructor, because Dagger needs
     * identifiers to tell apart assisted parameters of the same type. The launcher and the flow
     * have distinct types and need none.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("drawId") drawId: String,
            @Assisted("competitionId") competitionId: String,
            requestIntentLauncher: ActivityResultLauncher<Intent>,
            notificationPermissionState: StateFlow<Boolean>,
        ): PotsScreenViewModel
    }

    companion object
}
