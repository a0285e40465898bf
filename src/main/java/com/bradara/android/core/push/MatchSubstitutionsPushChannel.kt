/*
 * Match substitutions push channel; it shares the substitution string and icon with the team
 * substitutions channel but is stored under its own key.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object MatchSubstitutionsPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_channel_substitution
    override val channelName: String = "PREF_NOTIFICATION_MATCH_SUBSTITUTIONS"
    override val iconResId: Int? = R.drawable.ic_channel_substitution
}
