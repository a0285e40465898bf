package com.bradara.feature.core.navigation

import android.os.Parcelable

/**
 * What the notification settings sheet is opened for: a match, a team or several teams.
 */
sealed class NotificationSettingsArguments(
    val updateType: UpdateType,
    open val subtitle: String?,
) : Parcelable {

    enum class UpdateType {
        MATCH,
        TEAM,
        MIXED_TEAMS
    }
}
