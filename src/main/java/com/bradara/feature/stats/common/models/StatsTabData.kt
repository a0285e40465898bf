/*
 * Holds one stats tab's carousels and call-to-action flag, together with the competition, phase,
 * season and gender they belong to.
 */
package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Gender

data class StatsTabData(
        val carousels: List<StatsCarouselItemData>,
        val showCta: Boolean,
        val competitionId: String,
        val phase: CompetitionPhaseModel,
        val season: String,
        val gender: Gender
)
