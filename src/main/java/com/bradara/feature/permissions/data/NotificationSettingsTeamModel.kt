/*
 * Describes a parcelable team row in the notification settings list that shows how many of its
 * notifications are selected out of the total.
 */
package com.bradara.feature.permissions.data

import android.os.Parcelable
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import kotlinx.parcelize.Parcelize

/**
 * onItemClick receives this model itself, so the handler gets the team id and counts without a
 * lookup.
 */
@Parcelize
data class NotificationSettingsTeamModel(
    val teamId: String,
    val teamName: String,
    val logo: ClubLogoData,
    val notificationsSelected: Int,
    val notificationsTotal: Int,
    val addDivider: Boolean,
    val onItemClick: (NotificationSettingsTeamModel) -> Unit
) : NotificationSettingsDataModel(),
    Parcelable
