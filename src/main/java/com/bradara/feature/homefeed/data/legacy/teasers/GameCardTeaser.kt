package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.squareup.moshi.JsonClass

/**
 * Home feed teaser for a games card (a rail or a home card of a game); it carries only the id and competitionId that
 * GameCardTeaserJsonAdapter sets on [BaseTeaser].
 */
@JsonClass(generateAdapter = true)
class GameCardTeaser : BaseTeaser()
