package com.bradara.feature.standings.data.model

import com.bradara.feature.match.api.model.Group

/**
 * The standings of one group as the standings service sends them (read by
 * [GroupStandingsJsonAdapter]): the group, its round, a row per team and the labels of the
 * qualification zones.
 */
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
    data class QualificationLabel(
        val labelId: String,
        val translations: Translations?,
        val labelName: String?,
    ) {
        data class Translations(
            val labelName: Map<String, String>,
        )
    }
}
