/*
 * Match lineups push channel; its priority string and icon match the team lineups channel, while
 * its preference key differs.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object MatchLineupsPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_channel_lineups
    override val channelName: String = "PREF_NOTIFICATION_MATCH_LINEUPS"
    override val iconResId: Int? = R.drawable.ic_channel_lineups
}
