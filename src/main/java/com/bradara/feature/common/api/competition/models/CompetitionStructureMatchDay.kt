package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A matchday of a competition's structure; CompetitionStructureMatchDayJsonAdapter reads it.
 */
@JsonClass(generateAdapter = true)
data class CompetitionStructureMatchDay(
    val id: String,
    val dateFrom: Date?,
    val dateTo: Date?,
    val roundId: String,
    val sequenceNumber: String,
    val status: Status?,
    val type: Type?,
    val translations: Translations?,
) {
    enum class Status {
        ACTIVE,
        INACTIVE
    }

    enum class Type {
        FIRST_LEG,
        SECOND_LEG,
        FINAL,
        UNKNOWN
    }

    /** The matchday's long and short name by language code. */
    @JsonClass(generateAdapter = true)
    data class Translations(
        val longName: Map<String, String>,
        val name: Map<String, String>,
    )
}
