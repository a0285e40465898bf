/*
 * Moshi-serialised injuries teaser for one match, pairing the match id with its home and away
 * teams.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.BaseTeaser

@JsonClass(generateAdapter = true)
data class InjuriesTeaser(
    val matchId: String,
    val homeTeam: TeamApiModel,
    val awayTeam: TeamApiModel,
) : BaseTeaser() {
    /**
     * InjuriesTeaserJsonAdapter neither reads nor writes holder, so it does not survive a JSON
     * round trip.
     */
    @Transient
    var holder: InjuriesHolderImpl? = null
}
