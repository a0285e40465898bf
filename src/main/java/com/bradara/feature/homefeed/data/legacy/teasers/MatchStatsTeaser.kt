package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.squareup.moshi.JsonClass

/**
 * Home feed teaser for the statistics card of a match; it carries only the id and competitionId that
 * MatchStatsTeaserJsonAdapter sets on [BaseTeaser].
 */
@JsonClass(generateAdapter = true)
class MatchStatsTeaser : BaseTeaser()
