/*
 * Team kickoff push channel; it shares the kick-off/full-time string and icon with the match
 * kickoff channel but has a distinct key.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object TeamKickoffPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_channel_kick_off_fulltime
    override val channelName: String = "PREF_NOTIFICATION_KICKOFF"
    override val iconResId: Int? = R.drawable.ic_channel_kickoff
}
