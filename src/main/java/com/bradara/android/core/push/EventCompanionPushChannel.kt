/*
 * Event companion push channel: priority holds a settings string resource, channelName holds its
 * own preference key, and it has no icon.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object EventCompanionPushChannel : PushChannel {

    override val priority: Int = R.string.core_lib_settings_general_event_companion
    override val channelName: String = "PREF_NOTIFICATION_EVENT_COMPANION"
    override val iconResId: Int? = null
}
