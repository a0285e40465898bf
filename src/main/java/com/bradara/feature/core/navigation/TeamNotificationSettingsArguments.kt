package com.bradara.feature.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamNotificationSettingsArguments(
    val teamId: String,
    val teamName: String,
    private val subtitle: String?
) : NotificationSettingsArguments(NotificationSettingsArguments.UpdateType.TEAM, subtitle), Parcelable{
    /**
     * Returns the constructor's subtitle, which is also passed to the
     * NotificationSettingsArguments constructor.
     */
    override fun getSubtitle(): String? {
        return subtitle
    }
}
