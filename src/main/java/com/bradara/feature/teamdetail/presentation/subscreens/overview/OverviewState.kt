/*
 * Holds the loaded overview: its untyped items and the competition theme.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.overview

import com.bradara.feature.core.hilt.CompetitionTheme
import java.util.ArrayList

internal data class OverviewState(
    val items: ArrayList<Any>,
    val competitionTheme: CompetitionTheme,
)
