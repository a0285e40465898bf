/*
 * Parcelable pair of team name and manager name for one new manager entry.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewManagerItems(
    val teamName: String,
    val managerName: String,
) : Parcelable
