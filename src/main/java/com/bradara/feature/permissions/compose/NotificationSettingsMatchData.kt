/*
 * Parcelable permission-change payload carrying a match id for the state change.
 */
package com.bradara.feature.permissions.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationSettingsMatchData(
    val matchId: String,
) : NotificationPermissionStateChangeData(), Parcelable
