/*
 * Team highlights push channel; it has the same string and icon as the match highlights channel
 * and a separate preference key.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object TeamHighlightsPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_channel_highlights
    override val channelName: String = "PREF_NOTIFICATION_HIGHLIGHTS"
    override val iconResId: Int? = R.drawable.ic_channel_highlights
}
