/*
 * Carries a team's name, logo URL and player count as an immutable Parcelable value.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamLeagueStatsItem(
    val teamLogoUrl: String,
    val teamName: String,
    val playerCount: Int
) : Parcelable
