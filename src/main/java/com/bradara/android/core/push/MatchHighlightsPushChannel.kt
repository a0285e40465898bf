/*
 * Match highlights push channel; it reuses the team highlights string and icon but is stored under
 * a separate preference key.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object MatchHighlightsPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_channel_highlights
    override val channelName: String = "PREF_NOTIFICATION_MATCH_HIGHLIGHTS"
    override val iconResId: Int? = R.drawable.ic_channel_highlights
}
