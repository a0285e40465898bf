package com.bradara.feature.permissions.compose

import android.os.Parcelable

/**
 * Data handed on when the notification permission changes: a team, a match, or no data.
 */
sealed class NotificationPermissionStateChangeData : Parcelable
