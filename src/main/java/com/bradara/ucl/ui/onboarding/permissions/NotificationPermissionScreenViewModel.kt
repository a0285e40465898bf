/*
 * Runs the onboarding notification-permission screen. It works out two team names to show, passes
 * permission state through from a shared permission view model, and turns accept, deny and skip
 * events into onboarding actions. A coroutine started in init recomputes both names each time the
 * onboarding flow state changes. Requesting permission opens the system notification settings
 * through the current activity, then watches that activity's result flow and treats true as
 * acceptance. Every outcome passes through one dispatcher, which emits on actionFlow or opens the
 * notifications screen, depending on isFlowEnabled.
 */
package com.bradara.ucl.ui.onboarding.permissions

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.navigation.onboarding.models.OnboardingAction
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import com.bradara.ucl.helper.CompetitionHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NotificationPermissionScreenViewModel @AssistedInject constructor(
    @Assisted val isFlowEnabled: Boolean,
    private val coroutineScope: CoroutineScope,
    private val followedTeamsController: FollowedTeamsController,
    onboardingFlowManager: OnboardingFlowManager,
    private val permissionViewModel: NotificationPermissionViewModel,
    private val navigator: Navigator,
    private val teamService: TeamService,
    private val rsRepository: RSRepository,
) : ViewModel(), INotificationPermissionViewModel {

    companion object

    @AssistedFactory
    interface Factory {
        /**
         * The boolean given here becomes isFlowEnabled, which decides in dispatchOnboardingAction
         * whether actions are emitted or the notifications screen opens instead.
         */
        fun create(isOnboardingFlowEnabled: Boolean): NotificationPermissionScreenViewModel
    }

    val primaryTeamName = MutableStateFlow("")

    val secondaryTeamName = MutableStateFlow("")

    /**
     * With a replay of one and DROP_OLDEST, tryEmit cannot fail, and a collector that arrives late
     * still gets the newest action; an older action that was never consumed is replaced.
     */
    val actionFlow = MutableSharedFlow<OnboardingAction>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Held so that a repeated permission request cancels the earlier result collector instead of
     * adding another one.
     */
    private var permissionResultJob: Job? = null

    init {
        coroutineScope.launch {
            // collectLatest cancels an unfinished computation when a new state arrives, so only
            // the newest list sets the names.
            onboardingFlowManager.getState().collectLatest { list ->
                val competition = CompetitionHelper.getNtcCompetition(null)
                // The favourite comes from the competition's first gender; with no gender or no
                // favourite for it, selectedTeam is null.
                val selectedTeam = competition.gender.firstOrNull()
                    ?.let { followedTeamsController.getFavouriteTeamsByGender(it).firstOrNull() }
                    ?.internationalName
                // An empty flow state falls back to the teams of every onboarding competition from
                // remote settings, deduplicated by team id.
                val teams = list.map { display -> display.getDisplayName() }.ifEmpty {
                    rsRepository.getCompetitionsByType(CoreContent.Type.ONBOARDING, null)
                        .mapNotNull { it.competitionId }
                        .let { teamService.loadTeamsForCompetitions(it).values.flatten() }
                        .distinctBy { it.id }
                        .map { team -> team.getDisplayName() }
                }
                // The favourite wins, then a random team, then an empty string; with no favourite
                // and teams [A, B], the result is A or B at random.
                primaryTeamName.value = selectedTeam ?: if (teams.isNotEmpty()) teams.random() else ""
                // Pick a secondary team that differs from the favourite one
                var secondaryTeam = ""
                // The first team is kept unless it equals the favourite; then random picks repeat
                // until one differs. When every team equals the favourite, the favourite is kept.
                if (teams.isNotEmpty()) {
                    secondaryTeam = teams.first()
                    // Example: with favourite A and teams [A, B], the first is A, so picks repeat
                    // until B appears; with teams [A], the loop never starts.
                    while (secondaryTeam == selectedTeam && teams.any { it != selectedTeam }) {
                        secondaryTeam = teams.random()
                    }
                }
                secondaryTeamName.value = secondaryTeam
            }
        }
    }

    /**
     * These three values are read from the shared permission view model on every access rather
     * than stored here.
     */
    override val permissionState get() = permissionViewModel.permissionState
    override val appName: String get() = permissionViewModel.appName
    override val isPromptShown: Boolean get() = permissionViewModel.isPromptShown

    override fun onPermissionDenied(data: NotificationPermissionStateChangeData) {
        dispatchOnboardingAction(OnboardingAction.NOTIFICATION_PERMISSION_DENIED)
    }

    override fun onRequestPermission(
        context: Context,
        data: NotificationPermissionStateChangeData,
    ) {
        // The callback gets the current activity; only a BaseActivity can launch the settings
        // intent and report the result, so any other activity does nothing.
        navigator.navigateWithCallback { activity ->
            (activity as? BaseActivity)?.let {
                val intent = context.notificationSettingsIntent()
                it.activityResultLauncher.launch(intent)
                // The class name of the first activity that resolves the settings intent becomes
                // the tracking label; if none resolves, nothing is tracked.
                context.packageManager.queryIntentActivities(intent, 0)
                    .firstOrNull()?.activityInfo?.name
                    ?.apply {
                        GlobalTrackerHelper.Click.track(
                            ClickTrackingDefinition("notifications", "System settings - Notifications", this)
                        )
                    }
                permissionResultJob?.cancel()
                // viewModelScope ends this collector when the view model is cleared, even if no
                // result ever arrives.
                permissionResultJob = viewModelScope.launch {
                    // Only true values act; a false result dispatches nothing, so leaving settings
                    // without granting keeps the screen as it is.
                    it.sharedFlow.asSharedFlow().collectLatest { granted ->
                        if (granted) {
                            onPermissionAccepted(
                                data = data,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onPermissionAccepted(
        data: NotificationPermissionStateChangeData,
    ) {
        dispatchOnboardingAction(OnboardingAction.NOTIFICATION_PERMISSION_ACCEPTED)
    }

    override fun markPromptShown() {
        permissionViewModel.markPromptShown()
    }

    override fun trackNotificationStatus(status: Boolean) {
        GlobalTrackerHelper.UserProperty.trackPushStatus(status)
    }

    /**
     * The toolbar's skip action skips the notification step; other actions do nothing here.
     */
    fun onToolbarActionClicked(action: ToolbarAction) {
        if (action.actionType == ToolbarActionType.SKIP) {
            dispatchOnboardingAction(OnboardingAction.NOTIFICATION_PERMISSION_SKIP)
        }
    }

    private fun dispatchOnboardingAction(action: OnboardingAction) {
        // When the flow is off, accept, deny and skip all open the notifications screen alike.
        if (isFlowEnabled) {
            actionFlow.tryEmit(action)
        } else {
            navigator.openNotifications()
        }
    }
}
