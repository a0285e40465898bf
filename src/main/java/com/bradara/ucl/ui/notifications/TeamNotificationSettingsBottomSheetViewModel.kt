/*
 * Backs a notification settings bottom sheet by holding its switcher models in a state flow and
 * recomputing each switcher's checked flag from stored push preferences. Permission callbacks and
 * prompt queries are forwarded to an injected NotificationPermissionViewModel, and push status is
 * tracked on grant or denial. A grant, a selection from navigation arguments or a bulk toggle each
 * map over the models already in panelState and write back a copy, so switchers must be placed
 * there first. The first switcher can be derived from the ones after it.
 */
package com.bradara.ucl.ui.notifications

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.push.NewsPushChannel
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.navigation.MatchNotificationSettingsArguments
import com.bradara.feature.core.navigation.MixedTeamsNotificationSettingsArguments
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.NotificationSettingsArguments
import com.bradara.feature.core.navigation.TeamNotificationSettingsArguments
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.core.push.PushPreferences
import com.bradara.feature.core.push.channel.MatchChannel
import com.bradara.feature.core.push.channel.PushChannel
import com.bradara.feature.core.push.channel.TeamChannel
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.isNotificationPermissionGranted
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.compose.NotificationSettingsMatchData
import com.bradara.feature.permissions.compose.NotificationSettingsTeamData
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import com.bradara.feature.permissions.data.NotificationSettingsTeamPanelData
import com.bradara.feature.permissions.viewModel.INotificationPanelTeamDataViewModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class TeamNotificationSettingsBottomSheetViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val pushPreferences: PushPreferences,
    val channelManager: PushChannelManager,
    val followedTeams: FollowedTeamsController,
    @MatchChannel private val matchChannels: Set<@JvmSuppressWildcards PushChannel>,
    @TeamChannel private val teamChannels: Set<@JvmSuppressWildcards PushChannel>,
    private val permissionViewModel: NotificationPermissionViewModel,
    private val navigator: Navigator
) : ViewModel(), INotificationPanelTeamDataViewModel,
    INotificationPermissionViewModel {

    /**
     * Starts with an empty title, null fields and no switchers; every later update copies this
     * value and replaces only its models.
     */
    val panelState = MutableStateFlow(
        NotificationSettingsTeamPanelData("", null, null, emptyList())
    )
    /**
     * Same instance as panelState, so observers of the read-only view see every write made through
     * panelState.
     */
    override val teamDataState: StateFlow<NotificationSettingsTeamPanelData> = panelState

    override fun onPermissionGranted(data: NotificationPermissionStateChangeData) {
        permissionViewModel.onPermissionGranted(data)
        GlobalTrackerHelper.UserProperty.trackPushStatus(true)
        val models = panelState.value.models
        // Only team and match data carry an id; for any other kind the panel is left unchanged,
        // though forwarding and tracking above still run.
        val id = when (data) {
            is NotificationSettingsTeamData -> data.teamId
            is NotificationSettingsMatchData -> data.matchId
            else -> null
        }
        if (id != null) {
            // Each switcher is rechecked against preferences for that one id, so switchers the
            // user never enabled stay off after a grant.
            val updatedModels = models.mapIndexed { index, switcherData ->
                val isChecked = isChannelEnabled(id, switcherData.preferencesKey)
                models[index].withChecked(isChecked)
            }.toMutableList()
            // The first switcher is derived only when its preferences key is empty; the emptiness
            // check also keeps an empty list away from syncFirstSwitcher's indexing. With
            // switchers [first, on, off], first becomes off; with [first, on, on], it becomes on.
            if (updatedModels.isNotEmpty() && updatedModels[0].preferencesKey.isEmpty()) {
                updatedModels.syncFirstSwitcher()
            }
            panelState.value = panelState.value.copy(models = updatedModels.toList())
        }
    }

    override fun onPermissionDenied(data: NotificationPermissionStateChangeData) {
        permissionViewModel.onPermissionDenied(data)
        GlobalTrackerHelper.UserProperty.trackPushStatus(false)
    }

    /**
     * The context parameter shadows the injected application context, so the launcher receives the
     * caller's context.
     */
    override fun onRequestPermission(
        context: Context,
        data: NotificationPermissionStateChangeData
    ) {
        // The system settings are opened from the navigator's activity; nothing happens unless it
        // is a BaseActivity.
        navigator.navigateWithCallback { activity ->
            (activity as? AppCompatActivity)?.let { SystemNotificationSettingsLauncher(context, this, data).invoke(it) }
        }
    }

    private var nativeSettingsJob: Job? = null

    /**
     * Refreshes the switchers once the system settings report that notifications are allowed. Runs
     * until viewModelScope is cancelled or a newer request replaces it; only true emissions trigger
     * a refresh.
     */
    suspend fun launchNativeNotificationSettings(activity: BaseActivity, data: NotificationPermissionStateChangeData) {
        // Cancelling the stored job before replacing it leaves at most one of these collectors
        // running; the stored job is the caller's whole coroutine, not only this collection.
        nativeSettingsJob?.cancel()
        nativeSettingsJob = coroutineContext[Job]
        // A shared flow never completes, so this call suspends until its coroutine is cancelled.
        activity.sharedFlow.asSharedFlow().collectLatest {
            if (it) onPermissionGranted(data)
        }
    }

    override fun trackNotificationStatus(status: Boolean) {
        permissionViewModel.trackNotificationStatus(status)
    }

    override val isPromptShown: Boolean
        get() = permissionViewModel.isPromptShown

    override fun markPromptShown() {
        permissionViewModel.markPromptShown()
    }

    override val permissionState
        get() = permissionViewModel.permissionState

    override val appName: String
        get() {
            return permissionViewModel.appName
        }

    /**
     * The when has no else branch, so every argument type must be listed here. A match gets the
     * match channels plus NewsPushChannel; a set union drops duplicates, and the list follows the
     * set's iteration order.
     */
    fun getChannelsFor(user: NotificationSettingsArguments): List<PushChannel> {
        val channel: Set<PushChannel> =
            when (user) {
                is MatchNotificationSettingsArguments -> {
                    matchChannels + NewsPushChannel
                }

                is MixedTeamsNotificationSettingsArguments, is TeamNotificationSettingsArguments ->
                    teamChannels
            }
        return channel.toList()
    }

    fun isChannelEnabled(id: String, preferenceKey: String): Boolean {
        // This key is read as a global tag, ignoring the id; every other key is looked up as a
        // per-item entry under that channel.
        return if (preferenceKey == "PREF_NOTIFICATION_BREAKING_NEWS_MAJOR_STORIES") {
            channelManager.pushTagPreferences.isTagSet(preferenceKey)
        } else {
            pushPreferences.containsChannelItem(
                channel = preferenceKey,
                itemId = id,
            )
        }
    }

    /**
     * Sets every switcher, including the first, to the same value; launched on viewModelScope, so
     * the state changes after this call returns.
     */
    fun setAllSwitchersChecked(isChecked: Boolean) {
        viewModelScope.launch {
            val updatedModels = panelState.value.models.map {
                it.withChecked(isChecked)
            }
            panelState.value = panelState.value.copy(models = updatedModels)
        }
    }

    fun applyArgumentSelection(
        arguments: NotificationSettingsArguments,
        context: Context
    ) {
        // Without notification permission every switcher is unchecked. Mixed-teams arguments fall
        // into the else branch and uncheck all switchers.
        viewModelScope.launch {
            val channels = panelState.value.models
            val updatedModels = channels.map { channel ->
                val isChecked = when (arguments) {
                    is MatchNotificationSettingsArguments ->
                        context.isNotificationPermissionGranted()
                                && isChannelEnabled(arguments.matchId, channel.preferencesKey)

                    is TeamNotificationSettingsArguments ->
                        context.isNotificationPermissionGranted()
                                && pushPreferences.containsChannelItem(
                                channel = channel.preferencesKey,
                                itemId = arguments.teamId,
                            )

                    else -> false
                }
                channel.withChecked(isChecked)
            }.toMutableList()

            // Needs at least one switcher, or the indexing or subList throws.
            updatedModels.syncFirstSwitcher()

            // The first switcher is always re-derived here, whatever its preferences key, unlike
            // in onPermissionGranted.
            panelState.value = panelState.value.copy(models = updatedModels.toList())
        }
    }

    /**
     * The first switcher is on only when every switcher after it is on. With exactly one
     * switcher, the range after it is empty, so any() is false and the first switcher is
     * unchecked.
     */
    private fun MutableList<NotificationSettingsSwitcherModel>.syncFirstSwitcher() {
        // A view of every switcher after the first, for a list of three it covers indices 1 and 2.
        val dependentModels = subList(1, size)
        this[0] = this[0].withChecked(
            dependentModels.any { it.checked } && dependentModels.all { it.checked }
        )
    }
}
