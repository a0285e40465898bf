/*
 * Supplies the match-detail screen with loaded matches, header models and the notification bell
 * state. loadMatchWrapper and mapToMatchHeaderModel both run on the injected dispatcher. Header
 * mapping first calls buildNotificationLabel and hands its icon and text to headerMapper. Match
 * wrappers cross the MatchDetailConfig interface typed as Any and are cast back to MatchWrapper,
 * so callers must pass back what loadMatchWrapper returned. The updates flow holds only the latest
 * value.
 */
package com.bradara.ucl.di.matchcenter

import android.app.Application
import android.content.SharedPreferences
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.euro2016.R
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.push.channel.PushChannel
import com.bradara.feature.match.presentation.center.MatchDetailConfig
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class MatchDetailConfigImpl(
    private val loginManagerProvider: LoginManagerProvider,
    override val preferences: SharedPreferences,
    override val enabledTabs: Set<PushChannel>,
    override val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val matchService: MatchService,
    override val polling: MatchPollingService,
    private val headerMapper: MatchHeaderUiModelMapper,
    private val followedTeams: FollowedTeamsController,
    private val application: Application,
    override val tabsBuilder: MatchCenterTabsBuilder,
) : MatchDetailConfig {

    override var cachedState: SharedPreferences.OnSharedPreferenceChangeListener? = null
    /**
     * With a replay of one and DROP_OLDEST, a new subscriber gets the last value at once, and
     * tryEmit never suspends or fails: a new value replaces the held one.
     */
    private val updates: MutableSharedFlow<Boolean?> = MutableSharedFlow(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun getUpdates(): MutableSharedFlow<Boolean?> = updates

    // Returns the notification icon and its accessibility text, or null when the match is no longer running
    override fun buildNotificationLabel(matchWrapperAny: Any): Pair<Int, String>? {
        // Any object other than a MatchWrapper makes this cast throw.
        val matchWrapper = matchWrapperAny as MatchWrapper
        // A match counts as ongoing unless it is finished, postponed, or in the abandoned,
        // canceled or unknown status; every other status keeps the bell.
        val isOngoing =
            !matchWrapper.isFinished && MatchStatusModel.ABANDONED != matchWrapper.status && !matchWrapper.isPostponed &&
                    MatchStatusModel.CANCELED != matchWrapper.status && MatchStatusModel.UNKNOWN != matchWrapper.status

        // The match map and both team maps count every subscription, and only entries whose value
        // is true count as enabled.
        val followedTeamsMap = followedTeams.getTeamOrderMap(matchWrapper.matchData.id)
        val homeTeamTeamsMap = followedTeams.getTeamStatusMap(matchWrapper.matchData.homeTeam.id)
        val awayTeamTeamsMap = followedTeams.getTeamStatusMap(matchWrapper.matchData.awayTeam.id)
        // Example: match map {a=true, b=false}, home map {c=true} and an empty away map give
        // followedCount 2 and allCount 3, and these fill the accessibility text.
        val followedCount = followedTeamsMap.filter { item -> item.value }.size +
                homeTeamTeamsMap.filter { item -> item.value }.size + awayTeamTeamsMap.filter { item -> item.value }.size
        val allCount = followedTeamsMap.size + homeTeamTeamsMap.size + awayTeamTeamsMap.size
        val matchSubscriptions = followedTeamsMap.filter { item -> item.value }
        val homeTeamSubscriptions = homeTeamTeamsMap.filter { item -> item.value }
        val awayTeamSubscriptions = awayTeamTeamsMap.filter { item -> item.value }
        val resources = application.applicationContext.resources
        // The icon and text are built even for a match that is not ongoing, but they are then
        // discarded.
        val semiResult: Pair<Int, String>
        // The active icon needs at least one enabled subscription, in light and dark mode alike.
        if (awayTeamSubscriptions.isNotEmpty() || homeTeamSubscriptions.isNotEmpty()
                    || matchSubscriptions.isNotEmpty()) {
            semiResult = Pair(R.drawable.ic_toolbar_notification_active,
                resources.getString(R.string.accessibility_notifications_enabled, followedCount, allCount))
        } else {
            semiResult = Pair(R.drawable.ic_toolbar_notification_inactive,
                resources.getString(R.string.accessibility_notifications_disabled))
        }
        // A match that is not ongoing gives null, so the header receives a null icon and null
        // text.
        return if (isOngoing) {
            semiResult
        } else {
            null
        }
    }

    /**
     * The loaded wrapper is returned as Any to fit the interface and is later given back to
     * mapToMatchHeaderModel and buildNotificationLabel.
     */
    override suspend fun loadMatchWrapper(matchId: String): Any {
        return withContext(dispatcher) { matchService.loadMatch(matchId) as Any }
    }

    override suspend fun mapToMatchHeaderModel(
        matchWrapper: Any,
        selectedTab: TabUiModel.Tab?,
        shareUrl: String?,
        goalScored: Boolean,
        first: Boolean
    ): MatchHeaderUiModel {
        return withContext(dispatcher) {
            // This runs inside the dispatcher context, so the followed-team lookups and resource
            // reads run there as well.
            val notificationLabel = buildNotificationLabel(matchWrapper)
            headerMapper.buildHeaderUiModel(matchWrapper as MatchWrapper,
                selectedTab,
                notificationLabel?.first,
                notificationLabel?.second,
                shareUrl,
                // A live match shows its timeline tab once it has events.
                goalScored,
                // The header's video pager visibility.
                first)
        }
    }
}
