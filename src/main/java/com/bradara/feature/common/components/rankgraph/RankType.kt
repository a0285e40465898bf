package com.bradara.feature.common.components.rankgraph

/**
 * Which end of the graph the best rank sits at: the lowest value on top (a position) or the
 * highest value on top (points).
 */
enum class RankType {
    LOWER_VALUE_TOP,
    HIGHER_VALUE_TOP,
}
