/*
 * Parcelable settings for several teams at once, fixed to UpdateType.MIXED_TEAMS with a null
 * second argument.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MixedTeamsNotificationSettingsArguments(
    val teamIds: List<String>,
    override val subtitle: String?,
) : Parcelable, NotificationSettingsArguments(NotificationSettingsArguments.UpdateType.MIXED_TEAMS, null)
