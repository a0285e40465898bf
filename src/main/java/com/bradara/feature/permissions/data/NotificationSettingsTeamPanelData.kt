/*
 * Holds a parcelable team panel: a title, an optional subtitle, optional permission state data and
 * its switcher rows.
 */
package com.bradara.feature.permissions.data

import android.os.Parcelable
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import kotlinx.parcelize.Parcelize

/**
 * subtitle and permissionNotificationData are nullable, so a panel may carry only a title and
 * rows.
 */
@Parcelize
data class NotificationSettingsTeamPanelData(
    val title: String,
    val subtitle: String?,
    val permissionNotificationData: NotificationPermissionStateChangeData?,
    val models: List<NotificationSettingsSwitcherModel>
) : Parcelable
