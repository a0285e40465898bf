/*
 * Parcelable permission-change payload carrying only a team id string.
 */
package com.bradara.feature.permissions.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationSettingsTeamData(
    val teamId: String
) : NotificationPermissionStateChangeData(), Parcelable
