/*
 * A row of the club matches list, holding an optional status section, an optional match, and two
 * header display flags.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.matches

import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.match.data.MatchItem

internal data class ClubMatchesItem(
    internal val section: MatchStatusModel? = null,
    internal val item: MatchItem? = null,
    internal val displayCompetitionHeader: Boolean = false,
    internal val displayRoundName: Boolean = false,
)
