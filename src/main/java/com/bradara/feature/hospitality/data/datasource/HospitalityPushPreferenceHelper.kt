package com.bradara.feature.hospitality.data.datasource

/** Turns the hospitality push notifications on or off; the app binds it to its push preferences. */
interface HospitalityPushPreferenceHelper {
    fun setHospitalityNotificationsEnabled(enabled: Boolean)
}
