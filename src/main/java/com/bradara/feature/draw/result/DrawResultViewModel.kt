package com.bradara.feature.draw.result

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
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseDrawLeagueResultCardData
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueResultCardSingleTeamPerPotData
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueResultCardTwoTeamsPerPotData
import com.bradara.feature.draw.ui.models.DrawTeamFollowingStatus
import com.bradara.feature.draw.ui.models.LeagueHomeAwayResultData
import com.bradara.feature.draw.ui.models.LoadingDrawResultData
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.compose.NotificationPermissionTeamChangeData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.k
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shows one draw's result as it is polled, and turns taps on a team into follow or favourite
 * changes. It also runs the notification permission prompt that can come before a tap.
 */
class DrawResultViewModel(
    val drawId: String,
    val competitionId: String,
    val requestIntentLauncher: ActivityResultLauncher<Intent>,
    val notificationPermissionState: StateFlow<NotificationPermissionState>,
    private val drawPollingService: DrawPollingService,
    private val rsRepository: RSRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val preferences: UserPreferences,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val permissionViewModel: NotificationPermissionViewModel,
    val navigator: Navigator,
    coroutineScope: CoroutineScope
) : ViewModel(), IDrawResultViewModel, INotificationPermissionViewModel {

    /**
     * Starts as loading and UPCOMING until the first update for drawId arrives.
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
     * Lazy, so the lookup runs on first use and then at most once.
     */
    private val drawCompetitionId: String by lazy {
        competitionGetterHelper.getCompetitionIdFromDrawApiId(drawId)
    }

    /**
     * Lazy, so the gender lookup runs on first use and then at most once.
     */
    private val gender: Gender by lazy {
        competitionStructureRepository.getGender(competitionId)
    }

    init {
        coroutineScope.launch {
            drawPollingService.startPollingWithIds(listOf(drawId), forceStart = true)
            // The channel is keyed by this instance's toString(). onCleared closes it with the
            // same key, so both calls must build the key the same way.
            drawPollingService
                .openChannel(this@DrawResultViewModel.toString(), false)
                .k()
                .collect {
                    // The channel can carry other draws; updates for any other id are ignored.
                    if (it.id == drawId) {
                        val leagues = it.toLeagues()
                        // update() may rerun this lambda if the state changed in between, so the
                        // values below are recomputed from `current` on each try.
                        state.update { current ->
                            // Keep the selected league, else the league of the highlighted team's pot,
                            // else the first league
                            val leagueId = current.selectedLeagueId ?: it.highlightedTeamId?.let { nextOpponentId ->
                                it.rounds
                                    ?.firstNotNullOfOrNull { round ->
                                        round.pots.find { pot ->
                                            pot.teams?.map { team -> team.id }?.contains(nextOpponentId) == true
                                        }?.league?.id
                                    }
                            } ?: leagues?.firstOrNull()?.id
                            // The result is rebuilt on every poll with the current preferences, so
                            // follow changes made elsewhere show on the next update.
                            val result = it
                                .toDrawResult(
                                    leagueId = leagueId,
                                    competitionId = drawCompetitionId,
                                    preferredTeamIds = preferences.getPreferredTeams(gender).map { team -> team.id },
                                    followingTeamIds = preferences.getLandeLia(gender).map { team -> team.id },
                                )
                            // The stage name comes from the first round's first group, else from
                            // the first round itself. It may be null and only feeds the sponsor
                            // config lookup.
                            val stage = it.rounds?.firstOrNull()?.result?.groups?.firstOrNull()?.details?.stage?.name
                                ?: it.rounds?.firstOrNull()?.details?.stage?.name
                            val mode = it.drawResultMode
                            val uiState = it.drawState.status.toDrawUIState()
                            // The banner is built only while none exists, so the sponsor config is
                            // read once. Later polls reuse the first banner even if the stage
                            // changes.
                            val banner = state.value.adBannerModel ?: run {
                                val bannerConfig = rsRepository.getSponsorConfig(
                                    CoreContent.Type.DRAW,
                                    it.competitionId,
                                    stage,
                                )?.bannerConfig
                                // A missing sponsor or banner config gives empty strings here
                                // rather than nulls.
                                AdBannerModel(
                                    AppAdSize.BANNER,
                                    bannerConfig?.adUnitId.orEmpty(),
                                    bannerConfig?.firstbannerTargetingPos.orEmpty(),
                                    competitionGetterHelper.getCompetitionByKey(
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
                            // selectedLeagueId is stored so the next poll keeps the same league,
                            // as the rule above requires.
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
            draw.getTeamInDraw(teamId)?.let { homeTeam ->
                val previousStatus: DrawTeamFollowingStatus = when {
                    // Favourite is checked first, so a team that is in both lists counts as
                    // FAVOURITE.
                    preferences.getPreferredTeams(gender).map { it.id }.contains(teamId) ->
                        DrawTeamFollowingStatus.FAVOURITE

                    preferences.getLandeLia(gender).map { it.id }.contains(teamId) ->
                        DrawTeamFollowingStatus.FOLLOWING

                    else -> DrawTeamFollowingStatus.NONE
                }

                val team = preferences.toPreferencesTeam(homeTeam, gender)
                preferences.clearLandeLia()

                // A favourite or followed team is not changed here. A bottom sheet asks first,
                // changeTeamStatus runs only on its button, and closing the sheet just dismisses
                // it. A team with no status is followed at once.
                when (previousStatus) {
                    DrawTeamFollowingStatus.FAVOURITE,
                    DrawTeamFollowingStatus.FOLLOWING,
                    -> {
                        val isFavourite = previousStatus == DrawTeamFollowingStatus.FAVOURITE
                        state.update {
                            it.copy(
                                bottomSheetInfoDialog = BottomSheetDialogData.createFavouriteTeamData(
                                    clubLogoData = ClubLogoDataBuilder.buildDataModel(
                                        team.geneircTeamBigLogoUrl,
                                        team.genericTeamMediumLogoUrl,
                                        team.genericTeamLogoUrl,
                                        team.genericTeamCountryCode,
                                        null,
                                    ),
                                    teamName = team.getDisplayName(),
                                    favouriteToFollowing = isFavourite,
                                    impressionCallback = ImpressionCallback(isFavourite, team),
                                    onButtonClick = {
                                        preferences.changeTeamStatus(team, previousStatus)
                                        updateResultFollowingStatus()
                                        state.update { state ->
                                            state.copy(bottomSheetInfoDialog = null)
                                        }
                                    },
                                    bottomSheetClose = {
                                        state.update { state ->
                                            state.copy(bottomSheetInfoDialog = null)
                                        }
                                    },
                                ),
                            )
                        }
                    }

                    DrawTeamFollowingStatus.NONE -> {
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

    override fun openNativeNotificationPermissionSettings(
        context: Context,
        data: NotificationPermissionStateChangeData,
    ) {
        if (permissionViewModel.promptShown && data is NotificationPermissionTeamChangeData) {
            onTeamSelected(data.teamId)
        } else {
            // Set before the settings screen opens, so a later call for a team change skips
            // straight to onTeamSelected.
            permissionViewModel.promptShown = true
            val intent = context.notificationSettingsIntent()
            requestIntentLauncher.launch(intent)
            // The tracked name is the activity name taken from the activities resolved for the
            // settings intent.
            val component = context.packageManager
                .queryIntentActivities(intent, 0)
                .E()
                .activityInfo.name
            GlobalTrackerHelper.Click.track("System settings - Notifications", component)
            // Runs in viewModelScope until the view model is cleared. Every value emitted re-runs
            // the granted or denied path for this data.
            viewModelScope.launch {
                permissionViewModel.isNotificationPermissionEnabled.collect {
                    if (it) {
                        onPermissionGranted(data)
                    } else {
                        onPermissionDenied(data)
                    }
                }
            }
        }
    }

    /**
     * Granted and denied act the same: the prompt counts as shown and a team change is still
     * applied.
     */
    override fun onPermissionGranted(data: NotificationPermissionStateChangeData) {
        permissionViewModel.promptShown = true
        if (data is NotificationPermissionTeamChangeData) {
            onTeamSelected(data.teamId)
        }
    }

    override fun onPermissionDenied(data: NotificationPermissionStateChangeData) {
        permissionViewModel.promptShown = true
        if (data is NotificationPermissionTeamChangeData) {
            onTeamSelected(data.teamId)
        }
    }

    override fun markPromptShown() = permissionViewModel.markPromptShown()

    override val isPromptShown: Boolean
        get() = permissionViewModel.promptShown

    override fun trackNotificationStatus(isEnabled: Boolean) {
        GlobalTrackerHelper.UserProperty.trackPushStatus(isEnabled)
    }

    override val permissionState: StateFlow<NotificationPermissionState>
        get() = permissionViewModel.state

    override val appName: String
        get() = permissionViewModel.appName.get()

    /**
     * Only home/away league results are refreshed. For other modes the result is left as it is.
     */
    private fun updateResultFollowingStatus() {
        val preferredTeamIds = preferences.getPreferredTeams(gender).map { it.id }
        val followingTeamIds = preferences.getLandeLia(gender).map { it.id }

        state.value.drawModel?.let {
            if (it.isLeagueHomeAway()) {
                state.update {
                    // If the current result is not a home/away result, all three sections come
                    // back as empty lists.
                    val homeAwayResult = it.result as? LeagueHomeAwayResultData

                    it.copy(
                        result = LeagueHomeAwayResultData(
                            terminatedGroupsResult = withFollowingStatus(
                                preferredTeamIds,
                                followingTeamIds,
                                homeAwayResult?.terminatedGroupsResult,
                            ),
                            groupsDetailResult = withFollowingStatus(
                                preferredTeamIds,
                                followingTeamIds,
                                homeAwayResult?.groupsDetailResult,
                            ),
                            finalPlayoffResult = withFollowingStatus(
                                preferredTeamIds,
                                followingTeamIds,
                                homeAwayResult?.finalPlayoffResult,
                            ),
                        ),
                    )
                }
            }
        }
    }

    /**
     * The argument is a league id. The result is rebuilt for it with fresh follow lists.
     */
    override fun onSearchQueryChanged(selectedLeagueId: String) {
        state.update {
            it.copy(
                selectedLeagueId = selectedLeagueId,
                result = it.drawModel?.toDrawResult(
                    leagueId = selectedLeagueId,
                    competitionId = drawCompetitionId,
                    preferredTeamIds = preferences.getPreferredTeams(gender).map { team -> team.id },
                    followingTeamIds = preferences.getLandeLia(gender).map { team -> team.id },
                ),
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Uses the same key as the openChannel call in init.
        drawPollingService.closeChannels(this@DrawResultViewModel.toString())
    }

    /**
     * This only records the click; nothing is reloaded.
     */
    override fun onRetry() {
        GlobalTrackerHelper.Click.track(ClickTrackingDefinition("team_drawn", "Go to team drawn", "draw"))
    }

    /**
     * Rebuilds the result for the selected league, or the first league if none is selected, with
     * fresh follow lists.
     */
    override fun onBackClicked() {
        state.update {
            val leagueId = it.selectedLeagueId ?: it.leagues?.firstOrNull()?.id
            it.copy(
                result = it.drawModel?.toDrawResult(
                    leagueId = leagueId,
                    competitionId = drawCompetitionId,
                    preferredTeamIds = preferences.getPreferredTeams(gender).map { team -> team.id },
                    followingTeamIds = preferences.getLandeLia(gender).map { team -> team.id },
                ),
            )
        }
    }

    private fun showSnackbar(snackbarText: Int) {
        with(navigator) {
            showSnackbar(
                data = SnackbarData(
                    text = ComposeStringBuilder(snackbarText),
                ),
            )
        }
    }

    companion object {
        // Rebuilds the cards with the current favourite/following status of their main team
        private fun withFollowingStatus(
            preferredTeamIds: List<String>,
            followingTeamIds: List<String>,
            cards: List<BaseDrawLeagueResultCardData>?,
        ): ArrayList<BaseDrawLeagueResultCardData> = arrayListOf<BaseDrawLeagueResultCardData>()
            .apply {
                // Null cards give an empty list. Card order is kept.
                cards?.forEach {
                    val mainTeamData = it.mainTeam
                    val followingStatus = when {
                        // Favourite wins over following, matching onTeamSelected.
                        preferredTeamIds.contains(mainTeamData.teamId) -> DrawTeamFollowingStatus.FAVOURITE
                        followingTeamIds.contains(mainTeamData.teamId) -> DrawTeamFollowingStatus.FOLLOWING
                        else -> DrawTeamFollowingStatus.NONE
                    }
                    val newMainTeamData = BaseDrawLeagueResultCardData.MainTeamData(
                        teamLogo = mainTeamData.teamLogo,
                        followingStatus = followingStatus,
                        teamId = mainTeamData.teamId,
                        teamName = mainTeamData.teamName,
                    )

                    add(
                        when (it.type) {
                            // If the card's class does not match its type, the opponents become
                            // empty instead of throwing.
                            BaseDrawLeagueResultCardData.Type.SINGLE_TEAM_POT ->
                                DrawLeagueResultCardSingleTeamPerPotData(
                                    newMainTeamData,
                                    it.isBeingDrawn,
                                    (it as? DrawLeagueResultCardSingleTeamPerPotData)?.listOfOpponemts ?: emptyList(),
                                )

                            BaseDrawLeagueResultCardData.Type.TWO_TEAM_POT ->
                                DrawLeagueResultCardTwoTeamsPerPotData(
                                    newMainTeamData,
                                    it.isBeingDrawn,
                                    (it as? DrawLeagueResultCardTwoTeamsPerPotData)?.listOfPairsOponents ?: emptyList(),
                                )
                        },
                    )
                }
            }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            drawId: String,
            competitionId: String,
            requestIntentLauncher: ActivityResultLauncher<Intent>,
            notificationPermissionState: StateFlow<NotificationPermissionState>,
        ): DrawResultViewModel
    }
}
