package com.bradara.feature.standings.data.model

import com.bradara.feature.match.api.model.Group
import com.squareup.moshi.JsonClass

/**
 * The standings of one group as the standings service sends them (read by
 * [GroupStandingsJsonAdapter]): the group, its round, a row per team and the labels of the
 * qualification zones.
 */
@JsonClass(generateAdapter = true)
data class GroupStandings(
    val status: Status,
    val group: Group,
    val round: StandingsRound,
    val items: List<StandingItem>,
    val qualificationLabels: List<QualificationLabel>?,
) {
    enum class Status {
        UPCOMING,
        LIVE,
        FINISHED,
    }

    /** A qualification zone: its id, and its name as text or as translations by language. */
    @JsonClass(generateAdapter = true)
    data class QualificationLabel(
        val labelId: String,
        val translations: Translations?,
        val labelName: String?,
    ) {
        @JsonClass(generateAdapter = true)
        data class Translations(
            val labelName: Map<String, String>,
        )
    }
}
