package com.bradara.android.core.component.data

import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import com.bradara.feature.common.datamodels.general.Round

/**
 * A round of a competition's structure with the matchdays that belong to it.
 */
data class RoundWithMatchdays(
    val round: Round,
    val matchDays: List<CompetitionStructureMatchDay>,
)

/**
 * The leg that a knock-out matchday plays: 1 for a first leg, 2 for a second leg, null for a final
 * or a matchday of unknown type, which have no leg filter.
 */
fun CompetitionStructureMatchDay.toRoundLeg(): Int? = when (type) {
    CompetitionStructureMatchDay.Type.FIRST_LEG -> 1
    CompetitionStructureMatchDay.Type.SECOND_LEG -> 2
    else -> null
}
