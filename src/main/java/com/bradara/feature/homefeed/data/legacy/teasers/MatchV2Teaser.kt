package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.squareup.moshi.JsonClass

/**
 * Home feed teaser for a match card; it carries only the id and competitionId that
 * MatchV2TeaserJsonAdapter sets on [BaseTeaser].
 */
@JsonClass(generateAdapter = true)
class MatchV2Teaser : BaseTeaser()
