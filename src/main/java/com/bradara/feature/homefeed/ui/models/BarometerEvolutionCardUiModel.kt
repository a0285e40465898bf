package com.bradara.feature.homefeed.ui.models

import androidx.annotation.DrawableRes
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * The performance zone card: its image ([value]) with the competition label, the sponsor's logo,
 * and the zone that a click opens ([zoneType]; [zoneName] is tracked with the click).
 */
data class BarometerEvolutionCardUiModel(
    override val relevancyCompetition: Competition,
    val title: ComposeStringBuilder,
    val sponsorName: String?,
    val bannerUrl: String?,
    val competitionLabel: CompetitionLabelUiModel?,
    @DrawableRes val value: Int,
    val zoneType: PerformanceZoneType,
    val zoneName: String?,
) : HomeFeedCardUiModel(relevancyCompetition) {
    enum class PerformanceZoneType { PEFORMANCE_ZONE, IN_THE_ZONE }
}
