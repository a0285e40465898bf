package com.bradara.feature.eidos.ui.data

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * LinkedHashMap keeps statistics in insertion order, though map equality ignores order.
 */
data class PlayerStatisticComparisonModel(
    val players: ArrayList<PlayerData>,
    val statistics: LinkedHashMap<String, String>,
) {
    companion object
}
