package com.bradara.feature.match.ui.data.legacy

/** The kind of match: a leg of a tie, a replay, a group-stage or a single match. */
enum class MatchTypeModel {
    FIRST_LEG,
    SECOND_LEG,
    REPLAY,
    GROUP_STAGE,
    SINGLE
}
