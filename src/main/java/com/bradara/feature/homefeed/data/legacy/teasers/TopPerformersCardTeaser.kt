package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.squareup.moshi.JsonClass

/**
 * Home feed teaser for the top performers of a competition phase; id and competitionId are set on
 * [BaseTeaser] by TopPerformersCardTeaserJsonAdapter.
 */
@JsonClass(generateAdapter = true)
class TopPerformersCardTeaser(
    val phase: CompetitionPhaseModel?
) : BaseTeaser()
