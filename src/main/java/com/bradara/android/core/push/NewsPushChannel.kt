/*
 * Breaking-news push channel; its icon is also used by the team news channel, but it has its own
 * settings string and preference key.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object NewsPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_general_news
    override val channelName: String = "PREF_NOTIFICATION_BREAKING_NEWS_MAJOR_STORIES"
    override val iconResId: Int? = R.drawable.ic_channel_news
}
