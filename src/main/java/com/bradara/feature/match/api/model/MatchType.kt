package com.bradara.feature.match.api.model

/**
 * Kind of a match: a group-stage game, a single knockout game, a leg of a two-legged tie or a
 * replay.
 */
enum class MatchType {
    GROUP_STAGE,
    SINGLE,
    FIRST_LEG,
    SECOND_LEG,
    REPLAY
}
