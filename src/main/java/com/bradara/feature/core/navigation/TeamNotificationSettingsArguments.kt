/*
 * Parcelable notification-settings arguments for one team, always built with the TEAM update type.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamNotificationSettingsArguments(
    val teamId: String,
    val teamName: String,
    override val subtitle: String?
) : NotificationSettingsArguments(NotificationSettingsArguments.UpdateType.TEAM, subtitle), Parcelable
