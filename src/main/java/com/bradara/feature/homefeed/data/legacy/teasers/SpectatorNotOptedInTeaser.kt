package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.squareup.moshi.JsonClass

/**
 * Home feed teaser for the card that asks a spectator to opt in; it carries only the id and competitionId that
 * SpectatorNotOptedInTeaserJsonAdapter sets on [BaseTeaser].
 */
@JsonClass(generateAdapter = true)
class SpectatorNotOptedInTeaser : BaseTeaser()
