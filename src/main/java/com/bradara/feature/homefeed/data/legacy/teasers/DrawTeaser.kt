package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.squareup.moshi.JsonClass

/**
 * Home feed teaser for a draw; id and competitionId are set on [BaseTeaser] by DrawTeaserJsonAdapter.
 */
@JsonClass(generateAdapter = true)
class DrawTeaser(
    val drawId: String?
) : BaseTeaser()
