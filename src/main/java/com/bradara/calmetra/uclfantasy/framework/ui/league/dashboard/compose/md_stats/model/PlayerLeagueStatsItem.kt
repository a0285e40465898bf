/*
 * Carries one player's league stats row as an immutable Parcelable value; of its fields, only the
 * team logo URL may be null.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerLeagueStatsItem(
    val playerId: String,
    val playerUrl: String,
    val teamLogoUrl: String?,
    val playerDisplayName: String,
    val percentage: Int,
    val progressColor: Int,
    val bottomLineText: String
) : Parcelable
