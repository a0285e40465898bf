package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.bradara.feature.common.api.competition.models.team.Team
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The winner of a match ("match", read as [regular]) and of its tie over both legs ([aggregate]).
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class WinnerWrapper(
    val aggregate: Winner?,
    @Json(name = "match")
    val regular: Winner?
) : Parcelable {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Winner(
        val reason: Reason,
        val team: Team?,
        val translations: Translations?
    ) : Parcelable {

        enum class Reason {
            DRAW,
            WIN_REGULAR,
            WIN_ON_EXTRA_TIME,
            WIN_ON_PENALTIES,
            WIN_ON_AGGREGATE,
            WIN_ON_AWAY_GOAL,
            WIN_ON_SILVER_GOAL,
            WIN_ON_GOLDEN_GOAL,
            WIN_ON_TOSS_OF_COIN,
            WIN_BY_FORFEIT
        }

        /** The reason's text and its abbreviation by language code. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Translations(
            val reasonText: Map<String, String?>?,
            val reasonTextAbbr: Map<String, String?>?
        ) : Parcelable
    }
}
