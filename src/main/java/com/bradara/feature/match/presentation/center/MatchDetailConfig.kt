package com.bradara.feature.match.presentation.center

import android.content.SharedPreferences
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.push.channel.PushChannel
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel
import com.bradara.ucl.di.matchcenter.MatchCenterTabsBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the match detail screen's view model takes from the app: the match and its polling, the
 * header built for a tab, the tabs' tracking, and the notification bell, which follows changes of
 * the push channel preferences.
 */
interface MatchDetailConfig {

    val preferences: SharedPreferences

    /** The push channels whose preference keys refresh the bell. */
    val enabledTabs: Set<PushChannel>

    /** The scope the preference listener emits in. */
    val scope: CoroutineScope

    val polling: MatchPollingService

    val tabsBuilder: MatchCenterTabsBuilder

    /** The preference listener a view model registered, kept so that it can unregister it. */
    var cachedState: SharedPreferences.OnSharedPreferenceChangeListener?

    /** Emits on each preference change: true when the key is one of [enabledTabs]' channels. */
    fun getUpdates(): MutableSharedFlow<Boolean?>

    /** The bell's icon and description for the match, or null when the match is no longer running. */
    fun buildNotificationLabel(matchWrapper: Any): Pair<Int, String>?

    suspend fun loadMatchWrapper(matchId: String): Any

    suspend fun mapToMatchHeaderModel(
        matchWrapper: Any,
        selectedTab: TabUiModel.Tab?,
        shareUrl: String?,
        goalScored: Boolean,
        first: Boolean,
    ): MatchHeaderUiModel
}
