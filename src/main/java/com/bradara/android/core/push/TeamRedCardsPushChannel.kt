/*
 * Team red-cards push channel; it has the same string and icon as the match red-cards channel but
 * its own preference key.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object TeamRedCardsPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_channel_red_cards
    override val channelName: String = "PREF_NOTIFICATION_REDCARDS"
    override val iconResId: Int? = R.drawable.ic_channel_red_card
}
