/*
 * Tickets push channel: it holds a settings string resource and its own preference key, and has no
 * icon.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object TicketsPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_general_tickets
    override val channelName: String = "PREF_NOTIFICATION_TICKETS"
    override val iconResId: Int? = null
}
