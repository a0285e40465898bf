package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.squareup.moshi.JsonClass

/**
 * Home feed teaser for a card that opens a web page; it carries only the id and competitionId that
 * WebLinkTeaserJsonAdapter sets on [BaseTeaser].
 */
@JsonClass(generateAdapter = true)
class WebLinkTeaser : BaseTeaser()
