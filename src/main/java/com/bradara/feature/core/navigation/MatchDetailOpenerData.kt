/*
 * Bundles the ids and display choices for opening a match detail screen; @Parcelize lets it travel
 * in a Bundle.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchDetailOpenerData(
    val matchId: String,
    val competitionId: String,
    val competitionCode: String? = null,
    val seasonYear: Int?,
    val hasBottomNavigation: Boolean,
    val defaultTab: TabUiModel.Tab? = null,
    val isEcMatchDetail: Boolean = false,
    val phase: String? = null,
) : Parcelable
