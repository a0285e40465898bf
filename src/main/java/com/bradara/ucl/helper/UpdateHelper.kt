package com.bradara.ucl.helper

import android.content.SharedPreferences
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.core.push.PushChannelVersionProvider
import com.bradara.feature.core.push.PushPreferences
import com.bradara.feature.core.push.channel.PushChannel
import com.bradara.feature.core.push.channel.TeamChannel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the start needs to bring stored push settings up to date: the stores, the team channels
 * and the channel manager.
 */
@Singleton
class UpdateHelper @Inject constructor(
    val sharedPreferences: SharedPreferences,
    val pushPreferences: PushPreferences,
    val teamsPreferences: TeamsPreferences,
    @TeamChannel teamsChannels: Set<@JvmSuppressWildcards PushChannel>,
    val pushChannelManager: PushChannelManager,
    val pushChannelVersionProvider: PushChannelVersionProvider
) {
    /**
     * This property is typed as a read-only Set.
     */
    val teamsChannels: Set<PushChannel> = teamsChannels
}
