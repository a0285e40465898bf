/*
 * Stores the hospitality notification switch as a push preferences channel.
 */
package com.bradara.ucl.di

import com.bradara.feature.core.push.PushPreferences
import com.bradara.feature.hospitality.data.datasource.HospitalityPushPreferenceHelper

public class HospitalityModuleProvideHospitalityPushPreferenceHelper1(
    public val pushPreferences: PushPreferences,
) : HospitalityPushPreferenceHelper {
    public override fun setHospitalityNotificationsEnabled(enabled: Boolean) {
        // Any code that reads this channel must use the same key string, or it will see a
        // different channel.
        pushPreferences.setChannelEnabled("PREF_NOTIFICATION_HOSPITALITY", enabled)
    }
}
