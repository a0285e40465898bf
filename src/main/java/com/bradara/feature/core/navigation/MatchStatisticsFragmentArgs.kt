/*
 * Parcelable arguments for match statistics; seasonYear is a String here, and phaseName may be
 * null.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchStatisticsFragmentArgs(
    val matchId: String,
    val homeTeamId: String,
    val awayTeamId: String,
    val competitionId: String,
    val seasonYear: String,
    val phaseName: String?
) : Parcelable
