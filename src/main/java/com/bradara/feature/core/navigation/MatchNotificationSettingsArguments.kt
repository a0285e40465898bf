/*
 * Parcelable match notification settings; the parent is fixed to UpdateType.MATCH with a null
 * second argument.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchNotificationSettingsArguments(
    val matchId: String,
    val competitionId: String,
    val seasonYear: Int?,
    val phase: String?,
    override val subtitle: String?,
) : Parcelable, NotificationSettingsArguments(NotificationSettingsArguments.UpdateType.MATCH, null)
