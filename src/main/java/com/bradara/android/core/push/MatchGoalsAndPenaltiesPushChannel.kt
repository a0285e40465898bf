/*
 * Match goals-and-penalties push channel; it shares its priority string and icon with the team
 * goals channel but uses its own preference key.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object MatchGoalsAndPenaltiesPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_channel_goals
    override val channelName: String = "PREF_NOTIFICATION_MATCH_GOALS"
    override val iconResId: Int? = R.drawable.ic_channel_goals
}
