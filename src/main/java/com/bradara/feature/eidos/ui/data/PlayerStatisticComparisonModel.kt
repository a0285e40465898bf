package com.bradara.feature.eidos.ui.data

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * LinkedHashMap keeps statistics in insertion order, though map equality ignores order. Each
 * statistic type maps to its title and the players' values, in the order of players (what the
 * comparison components read).
 */
data class PlayerStatisticComparisonModel(
    val players: ArrayList<PlayerData>,
    val statistics: LinkedHashMap<String, Pair<String?, List<Float?>>>,
) {
    companion object
}
