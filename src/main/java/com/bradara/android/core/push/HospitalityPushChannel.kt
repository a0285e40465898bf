/*
 * Hospitality push channel, holding a settings string resource in priority and its own preference
 * key, with iconResId left null.
 */
package com.bradara.android.core.push

import com.bradara.euro2016.R
import com.bradara.feature.core.push.channel.PushChannel

data object HospitalityPushChannel : PushChannel {
    override val priority: Int = R.string.core_lib_settings_general_hospitality
    override val channelName: String = "PREF_NOTIFICATION_HOSPITALITY"
    override val iconResId: Int? = null
}
