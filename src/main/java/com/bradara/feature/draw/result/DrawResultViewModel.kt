/*
 * Runs the draw result screen. On creation it starts polling one draw and listens on a channel
 * keyed by this view model's toString(). It folds each matching draw update into a single
 * MutableStateFlow that holds the result, the league choice, the ad banner and the UI phase. Team
 * taps write the favourite and follow lists in preferences and then rebuild the result, either at
 * once or through a bottom sheet, and they can also arrive through the notification permission
 * flow. Picking a league or going back also rebuilds the result from the stored draw. onCleared
 * closes the channel under the same toString() key that init opened.
 */
package com.bradara.feature.draw.result

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.BottomSheetDialogData
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.feature.core.tracking.profile.FollowingTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.draw.di.IDrawUserPreferences
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.draw.ui.models.DrawResultData
import com.bradara.feature.draw.ui.models.DrawTeamFollowingStatus
import com.bradara.feature.draw.ui.models.LoadingDrawResultData
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.compose.NotificationPermissionTeamChangeData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Dagger fills drawId, competitionId, the launcher and the permission state through Factory, and
 * injects the rest. Members of INotificationPermissionViewModel not overridden here go to
 * permissionViewModel. Polling runs in the injected coroutineScope rather than viewModelScope, so
 * clearing the view model does not cancel it by itself; onCleared only closes the channel by its
 * key.
 */
class DrawResultViewModel @AssistedInject constructor(
    @Assisted("drawId") val drawId: String,
    @Assisted("competitionId") val competitionId: String,
    @Assisted val requestIntentLauncher: ActivityResultLauncher<Intent>,
    @Assisted val notificationPermissionState: StateFlow<*>,
    private val drawPollingService: DrawPollingService,
    private val rsRepository: RSRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val preferences: IDrawUserPreferences,
    private val permissionViewModel: NotificationPermissionViewModel,
    val navigator: Navigator,
    coroutineScope: CoroutineScope
) : ViewModel(), IDrawResultViewModel, INotificationPermissionViewModel by permissionViewModel {

    /**
     * Until the first matching draw arrives, the screen shows LoadingDrawResultData in the
     * UPCOMING phase. The legal text is read once, here at construction, and no later update
     * changes it.
     */
    override val state = MutableStateFlow(
        DrawResultScreenState(
            drawId = drawId,
            result = LoadingDrawResultData,
            uiState = DrawUIState.UPCOMING,
            legalText = rsRepository.getTeamsLegalText(competitionId),
        )
    )

    /**
     * The competition's team badge URL format, resolved on first use and then at most once; the
     * result's team logos are built from it.
     */
    private val teamLogoUrlFormat: String? by lazy {
        // The two trailing arguments are passed as null, so the format is looked up only by
        // competition.
        rsRepository.getTeamsBadgeUrl(competitionId, null, null)
    }

    /**
     * Lazy, so the gender lookup runs on first use and then at most once. MALE when the
     * competition names no gender.
     */
    private val gender: Gender by lazy {
        // Only the first gender listed for the competition is used; for a list of [FEMALE, MALE]
        // the preference lookups below all use FEMALE.
        competitionGetterHelper.getCompetitionByContextId(competitionId).gender.firstOrNull() ?: Gender.MALE
    }

    init {
        // Polling is started for this single draw id before the channel is opened. The channel
        // name is this object's toString(), the same key onCleared passes to closeChannels.
        coroutineScope.launch {
            drawPollingService.startPollingWithIds(listOf(drawId), updateChannels = true)
            drawPollingService
                .openChannel(this@DrawResultViewModel.toString(), false)
                .receiveAsFlow()
                .collect {
                    // The channel can carry other draws; any update whose id differs from drawId
                    // is dropped without touching state.
                    if (it.id == drawId) {
                        // The league list is built once per update, outside state.update, so a
                        // retried update lambda reuses it.
                        val leagues = it.toLeagues()
                        state.update { current ->
                            // Keep the selected league, else the league of the last drawn team's pot,
                            // else the first league
                            val leagueId = current.selectedLeagueId ?: it.lastDrawnTeamId?.let { nextOpponentId ->
                                it.rounds
                                    ?.firstNotNullOfOrNull { round ->
                                        round.pots.find { pot ->
                                            pot.teams?.map { team -> team.id }?.contains(nextOpponentId) == true
                                        }?.league?.id
                                    }
                            } ?: leagues?.firstOrNull()?.id
                            // Worked example: with no league picked yet and lastDrawnTeamId "t7"
                            // in a pot of league "L2" in the second round, the first round yields
                            // null and the second yields "L2". The result is then filtered to L2.
                            // If no pot holds t7, the first league in the list is used instead.
                            val result = it.toResult(leagueId)
                            // The phase name comes from the first round's first group, else from
                            // the first round itself. It may be null and only feeds the sponsor
                            // config lookup.
                            val stage = it.rounds?.firstOrNull()?.result?.groups?.firstOrNull()?.details?.phase?.name
                                ?: it.rounds?.firstOrNull()?.details?.phase?.name
                            // Mode and UI phase are recomputed from every update, so the screen
                            // follows the draw's event status as polling goes on.
                            val mode = it.getDrawResultMode()
                            val uiState = it.status.eventStatus.toDrawUIState()
                            // The banner is read from state.value and built only while the state
                            // holds none. The sponsor config is therefore fetched on the first
                            // update and then reused for the life of the view model.
                            val banner = state.value.adBannerModel ?: run {
                                val bannerConfig = rsRepository.getSponsorConfig(
                                    CoreContent.Type.DRAW,
                                    it.competitionId,
                                    stage,
                                )?.bannerConfig
                                // Missing banner config fields become empty strings rather than
                                // null, and the competition code is looked up again by the draw's
                                // own competitionId.
                                AdBannerModel(
                                    AppAdSize.BANNER,
                                    bannerConfig?.adUnitId.orEmpty(),
                                    bannerConfig?.firstbannerTargetingPos.orEmpty(),
                                    competitionGetterHelper.getCompetitionByContextId(
                                        it.competitionId,
                                    ).competitionCode,
                                    null,
                                    bannerConfig?.trackingName.orEmpty(),
                                    rsRepository.getContextValue(
                                        CoreContent.Type.DRAW,
                                        it.competitionId,
                                    ),
                                )
                            }
                            // copy keeps fields this update does not set, such as an open
                            // bottomSheetInfoDialog.
                            current.copy(
                                drawModel = it,
                                result = result,
                                mode = mode,
                                uiState = uiState,
                                adBannerModel = banner,
                                selectedLeagueId = leagueId,
                                leagues = leagues,
                            )
                        }
                    }
                }
        }
    }

    /**
     * Reads the team's previous status from preferences before clearLandeLia() runs, so the
     * branch below sees the state from before the tap. The call does nothing when no draw has
     * arrived yet or the id is not in the draw.
     */
    override fun onTeamSelected(teamId: String) {
        state.value.drawModel?.let { draw ->
            draw.findTeamById(teamId)?.let { homeTeam ->
                val previousStatus: DrawTeamFollowingStatus = when {
                    // The favourite list is checked first, so a team that sits in both lists
                    // counts as FAVOURITE.
                    preferences.getPreferredTeams(gender).map { it.id }.contains(teamId) ->
                        DrawTeamFollowingStatus.FAVOURITE

                    preferences.getLandeLia(gender).map { it.id }.contains(teamId) ->
                        DrawTeamFollowingStatus.FOLLOWING

                    else -> DrawTeamFollowingStatus.NONE
                }

                val team = preferences.toPreferencesTeam(homeTeam, gender)
                preferences.clearLandeLia()

                // A favourite or followed team is not changed here. A bottom sheet asks first,
                // the change runs only on its buttons, and closing the sheet just dismisses
                // it. A team with no status is followed at once.
                when (previousStatus) {
                    DrawTeamFollowingStatus.FAVOURITE,
                    DrawTeamFollowingStatus.FOLLOWING,
                    -> {
                        // The status is captured at tap time, so the sheet's buttons act on that
                        // status even if the lists change while the sheet is open.
                        val isFavourite = previousStatus == DrawTeamFollowingStatus.FAVOURITE
                        state.update {
                            it.copy(
                                bottomSheetInfoDialog = BottomSheetDialogData.createFavouriteTeamData(
                                    teamLogoData = ClubLogoDataBuilder.buildDataModel(
                                        team.geneircTeamBigLogoUrl,
                                        team.genericTeamMediumLogoUrl,
                                        team.genericTeamLogoUrl,
                                        team.genericTeamCountryCode,
                                        null,
                                    ),
                                    teamName = team.displayName,
                                    isFollowedTeam = isFavourite,
                                    // A favourite goes back to the followed teams, a followed
                                    // team becomes the favourite.
                                    onPrimaryActionClick = {
                                        if (isFavourite) {
                                            // The team is removed as favourite and then followed,
                                            // so a former favourite stays in the followed list
                                            // rather than dropping out of both.
                                            preferences.removeFavouriteTeam(team, gender)
                                            preferences.followTeam(team)
                                        } else {
                                            // The team is only added as favourite here; this
                                            // branch does not remove it from the followed list.
                                            preferences.addFavouriteTeam(team, gender)
                                        }
                                        updateResultFollowingStatus()
                                        state.update { state ->
                                            state.copy(bottomSheetInfoDialog = null)
                                        }
                                    },
                                    // The second action takes the team out of both lists.
                                    onSecondaryActionClick = {
                                        preferences.removeFavouriteTeam(team, gender)
                                        preferences.removeTeam(team)
                                        updateResultFollowingStatus()
                                        state.update { state ->
                                            state.copy(bottomSheetInfoDialog = null)
                                        }
                                    },
                                    onDismiss = {
                                        state.update { state ->
                                            state.copy(bottomSheetInfoDialog = null)
                                        }
                                    },
                                ),
                            )
                        }
                    }

                    // The lookup above yields only FAVOURITE, FOLLOWING or NONE, so a plain tap on
                    // an unfollowed team lands here. The team is followed before
                    // updateResultFollowingStatus so that the rebuilt result reads the new list. A
                    // snackbar and a following event under the team's international name come
                    // after.
                    DrawTeamFollowingStatus.NONE, DrawTeamFollowingStatus.FAKE_TEAM -> {
                        preferences.followTeam(team)
                        updateResultFollowingStatus()
                        showSnackbar(R.string.core_lib_club_add_follow_team)
                        FollowingTrackerHelper.selectFollowing(
                            team.internationalName,
                            FavFollowingTrackingContext.DRAW,
                        )
                    }
                }
            }
        }
    }

    override fun onRequestPermission(
        context: Context,
        data: NotificationPermissionStateChangeData,
    ) {
        // Once the prompt has been shown and the data names a team, the tap is applied directly
        // and the settings screen is skipped.
        if (permissionViewModel.isPromptShown && data is NotificationPermissionTeamChangeData) {
            onTeamSelected(data.teamId)
        } else {
            // The prompt is marked as shown before settings open, so the next team request takes
            // the direct branch above.
            permissionViewModel.markPromptShown()
            val intent = context.notificationSettingsIntent()
            requestIntentLauncher.launch(intent)
            // The class name of the first activity that resolves the settings intent, queried with
            // no flags, becomes the tracking label for the click.
            val component = context.packageManager
                .queryIntentActivities(intent, 0)
                .first()
                .activityInfo.name
            GlobalTrackerHelper.Click.track("System settings - Notifications", component)
            // Takes only the permission state current at this call, so the granted or denied
            // path runs once for this data; later changes of the state do not run it again.
            viewModelScope.launch {
                // The state is typed StateFlow<*>, so only a value equal to true counts as
                // granted; false, null or any other value takes the denied path.
                val granted = notificationPermissionState.first()
                if (granted == true) {
                    onPermissionGranted(data)
                } else {
                    onPermissionDenied(data)
                }
            }
        }
    }

    /**
     * Granted and denied are handled the same way: mark the prompt as shown, then, for team data,
     * re-run the tap so the follow change goes ahead. Other data only marks the prompt.
     */
    override fun onPermissionGranted(data: NotificationPermissionStateChangeData) {
        permissionViewModel.markPromptShown()
        if (data is NotificationPermissionTeamChangeData) {
            onTeamSelected(data.teamId)
        }
    }

    override fun onPermissionDenied(data: NotificationPermissionStateChangeData) {
        permissionViewModel.markPromptShown()
        if (data is NotificationPermissionTeamChangeData) {
            onTeamSelected(data.teamId)
        }
    }

    /**
     * Only home/away league results are refreshed: the result is rebuilt for the selected league
     * with fresh follow lists, so a team moves between the favourite, followed and other cards.
     * For other modes the result is left as it is.
     */
    private fun updateResultFollowingStatus() {
        // Nothing happens before the first draw arrives, because drawModel is still null.
        state.value.drawModel?.let { draw ->
            if (draw.isLeagueHomeAway()) {
                state.update {
                    // The follow lists are read fresh inside toResult; with no league selected,
                    // the first league is used, the same fallback as in the polling update.
                    it.copy(result = draw.toResult(it.selectedLeagueId ?: it.leagues?.firstOrNull()?.id))
                }
            }
        }
    }

    // The result for a league with the current favourite and followed teams.
    private fun DrawAPIModel.toResult(leagueId: String?): DrawResultData = toDrawResult(
        leagueFilterId = leagueId,
        imagePath = teamLogoUrlFormat,
        favouriteTeamIds = ArrayList(preferences.getPreferredTeams(gender).map { team -> team.id }),
        followingTeamIds = ArrayList(preferences.getLandeLia(gender).map { team -> team.id }),
    )

    /**
     * The parameter is a league id. It is stored even before a draw exists; in that case the old
     * result is kept until the next polling update rebuilds it for this league.
     */
    override fun onSearchQueryChanged(selectedLeagueId: String) {
        state.update {
            it.copy(
                selectedLeagueId = selectedLeagueId,
                result = it.drawModel?.toResult(selectedLeagueId) ?: it.result,
            )
        }
    }

    /**
     * The key must match the toString() used in init, or the channel opened there would not be
     * closed.
     */
    override fun onCleared() {
        super.onCleared()
        drawPollingService.closeChannels(this@DrawResultViewModel.toString())
    }

    /**
     * Only records a click event; the state is not changed.
     */
    override fun onRetry() {
        GlobalTrackerHelper.Click.track(ClickTrackingDefinition("team_drawn", "Go to team drawn", "draw"))
    }

    /**
     * Rebuilds the result for the selected league, falling back to the first league, with the
     * current follow lists. Unlike updateResultFollowingStatus, this rebuild applies to every draw
     * mode. With no draw yet, the result stays as it is.
     */
    override fun onBackClicked() {
        state.update {
            val leagueId = it.selectedLeagueId ?: it.leagues?.firstOrNull()?.id
            it.copy(
                result = it.drawModel?.toResult(leagueId) ?: it.result,
            )
        }
    }

    /**
     * The resource id is wrapped in ComposeStringBuilder and handed to the navigator, which shows
     * the snackbar.
     */
    private fun showSnackbar(snackbarText: Int) {
        with(navigator) {
            showSnackbar(
                data = SnackbarData(
                    message = ComposeStringBuilder(snackbarText),
                ),
            )
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("drawId") drawId: String,
            @Assisted("competitionId") competitionId: String,
            requestIntentLauncher: ActivityResultLauncher<Intent>,
            notificationPermissionState: StateFlow<*>,
        ): DrawResultViewModel
    }
}
