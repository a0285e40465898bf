/*
 * Parcelable permission-change payload carrying a team id string.
 */
package com.bradara.feature.permissions.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationPermissionTeamChangeData(
    val teamId: String
): NotificationPermissionStateChangeData(),Parcelable
