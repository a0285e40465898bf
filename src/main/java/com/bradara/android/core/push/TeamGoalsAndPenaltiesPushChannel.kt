/*
 * Team goals-and-penalties push channel; it reuses the match goals string and icon but is stored
 * under its own preference key.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object TeamGoalsAndPenaltiesPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_channel_goals
    override val channelName: String = "PREF_NOTIFICATION_GOALS"
    override val iconResId: Int? = R.drawable.ic_channel_goals
}
