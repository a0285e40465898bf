/*
 * Match penalty shoot-out push channel; it shares the shoot-out string and penalty icon with the
 * team channel but has its own preference key.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object MatchPenaltyShootOutPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_channel_penalties_shoot_out
    override val channelName: String = "PREF_NOTIFICATION_MATCH_PENALTIES_SHOOT_OUT"
    override val iconResId: Int? = R.drawable.ic_channel_penalty
}
