/*
 * Backs the onboarding notification-permission screen by delegating the permission interface to
 * the injected NotificationPermissionViewModel while overriding the accept and deny callbacks so
 * they post an OnboardingAction to actionEvent for the screen to react to. Display names come from
 * the saved favorite team for the first configured gender, with a random onboarding team as the
 * fallback. Opening native settings launches the settings intent, tracks the click, and subscribes
 * to the activity's resume relay so that a true emission counts as acceptance. That subscription
 * is kept until a later settings open replaces it or the ViewModel is cleared.
 */
package com.bradara.ucl.ui.onboarding.permissions

import android.content.Context
import androidx.lifecycle.ViewModel
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.SingleLiveEvent
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import com.bradara.feature.core.navigation.onboarding.models.OnboardingAction
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.random.Random

@HiltViewModel
class OnboardingPermissionNotificationViewModel @Inject constructor(
    preferences: Preferences,
    private val permissionViewModel: NotificationPermissionViewModel,
    onboardingFlowManager: OnboardingFlowManager
) : ViewModel(), INotificationPermissionViewModel by permissionViewModel {
    val actionEvent = SingleLiveEvent<OnboardingAction>()

    /**
     * Empty when the flow manager has no teams or no current value, which makes both display names
     * below fall back to "".
     */
    private val teams = onboardingFlowManager.teams?.value?.map { it.displayName } ?: emptyList()

    /**
     * The map key is the first entry of the configured gender list, and the result is null when no
     * favorite is stored for it.
     */
    private val teamNameOnboarded = preferences.getFavoriteTeams()[
        UefaCoreConfiguration.getInstance().configuration.getGender().firstOrNull()
    ]?.internationalName

    /**
     * With no saved favorite and teams ["A", "B", "C"], one of the three is drawn at random.
     */
    val teamName: String = teamNameOnboarded ?: if (teams.isNotEmpty()) teams[Random.nextInt(teams.size)] else ""

    // Picks a team name that differs from the onboarded team
    val otherTeamName: String = if (teams.isNotEmpty()) {
        // Starts from the first team and redraws at random only while it equals the onboarded
        // name and another name exists, so a null onboarded name keeps the first team.
        var name = teams[0]
        // When every team equals the onboarded name the loop never runs, so teams ["A"] with
        // onboarded "A" returns "A".
        while (name == teamNameOnboarded && teams.any { it != teamNameOnboarded }) {
            name = teams[Random.nextInt(teams.size)]
        }
        name
    } else ""

    /**
     * Replaces the delegate's handling, and the state data is not used.
     */
    override fun onNotificationPermissionDenied(data: NotificationPermissionStateChangeData) {
        actionEvent.value = OnboardingAction.NOTIFICATION_PERMISSION_DENIED
    }

    override fun onNotificationPermissionAccepted(data: NotificationPermissionStateChangeData) {
        actionEvent.value = OnboardingAction.NOTIFICATION_PERMISSION_ACCEPTED
    }

    /**
     * Holds at most one resume subscription, the one from the latest settings open.
     */
    private var disposables: CompositeDisposable? = null
    override fun openNativePermissionSettings(context: Context, data: NotificationPermissionStateChangeData) {
        ContextHelper.getActivity(context)?.let { activity ->
            val intent = context.notificationSettingsIntent()
            // The intent is launched before it is resolved, so it is launched even when tracking
            // is skipped.
            activity.activityLauncher.launch(intent)
            // Tracking is skipped when no visible activity resolves the settings intent.
            val resolveInfo = context.packageManager.queryIntentActivities(intent, 0).firstOrNull()
            if (resolveInfo != null) GlobalTrackerHelper.Click.track(
                "System settings - Notifications",
                resolveInfo.activityInfo.name
            )
            // No subscription is made when the activity has no relay, and every true emission
            // calls the accepted path again.
            val disposable = activity.onResumeRelay?.subscribe {
                if (it) onNotificationPermissionAccepted(data)
            }
            // Disposing the previous container first stops repeated settings opens from stacking
            // several acceptance callbacks.
            if (disposable != null) {
                disposables?.dispose()
                disposables = CompositeDisposable().apply { add(disposable) }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the resume subscription so the relay no longer calls into a cleared ViewModel.
        disposables?.dispose()
        disposables = null
    }

    override fun trackNotificationsEnabled(enabled: Boolean) {
        permissionViewModel.trackNotificationsEnabled(enabled)
    }
}
