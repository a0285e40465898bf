/*
 * Match red-cards push channel; it uses the same string and icon as the team red-cards channel
 * under a separate preference key.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object MatchRedCardsPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_channel_red_cards
    override val channelName: String = "PREF_NOTIFICATION_MATCH_REDCARDS"
    override val iconResId: Int? = R.drawable.ic_channel_red_card
}
