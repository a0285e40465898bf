/*
 * Matches tab state: its list rows and the allowed theme competition id.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.matches

import java.util.ArrayList

internal data class MatchesState(
    internal val items: ArrayList<ClubMatchesItem>,
    internal val allowedThemeCompetitionId: String,
)
