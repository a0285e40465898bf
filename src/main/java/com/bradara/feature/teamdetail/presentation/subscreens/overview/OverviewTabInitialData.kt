/*
 * Carries the tab's starting input: untyped items, an Int avatar placeholder and the competition
 * theme.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.overview

import com.bradara.feature.core.hilt.CompetitionTheme
import java.util.ArrayList

internal data class OverviewTabInitialData(
    val items: ArrayList<Any>,
    val playerAvatarPlaceholder: Int,
    val competitionTheme: CompetitionTheme,
)
