/*
 * Bundles logo size, country-code flag, optional click listener and optional competition id.
 */
package com.bradara.android.core.ui.clubs

internal data class ClubsGridConfig(
    val logoSize: Int,
    val displayCountryCode: Boolean,
    val onTeamClicked: ClubViewHolder.OnTeamClickListener?,
    val contextCompetitionId: String?
)
