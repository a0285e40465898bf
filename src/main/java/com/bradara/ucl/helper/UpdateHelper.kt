package com.bradara.ucl.helper

import android.content.SharedPreferences
import com.google.common.collect.ImmutableSet
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.core.push.PushChannelVersionProvider
import com.bradara.feature.core.push.PushPreferences
import javax.inject.Singleton

@Singleton
class UpdateHelper(
    private val sharedPreferences: SharedPreferences,
    private val pushPreferences: PushPreferences,
    private val teamsPreferences: TeamsPreferences,
    teamsChannels: ImmutableSet<*>,
    private val pushChannelManager: PushChannelManager,
    private val pushChannelVersionProvider: PushChannelVersionProvider
) {
    /**
     * This property is typed as a read-only Set. The constructor parameter is an ImmutableSet.
     */
    private val teamsChannels: Set<*> = teamsChannels
}
