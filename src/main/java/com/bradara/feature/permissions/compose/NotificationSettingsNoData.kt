/*
 * Singleton payload used when the caller passes no change action.
 */
package com.bradara.feature.permissions.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object NotificationSettingsNoData :
    NotificationPermissionStateChangeData(), Parcelable
