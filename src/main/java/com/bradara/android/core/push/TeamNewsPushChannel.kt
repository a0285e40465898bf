/*
 * Team news push channel; it has its own settings string but shares the news icon with the
 * breaking-news channel.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object TeamNewsPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_channel_team_news
    override val channelName: String = "PREF_NOTIFICATION_TEAM_NEWS"
    override val iconResId: Int? = R.drawable.ic_channel_news
}
