/*
 * Comparison pairs keyed by string, as an ordered map and as a list.
 */
package com.bradara.feature.eidos.ui.data

data class ComparedPlayersStatisticsMap(
    val statistics: LinkedHashMap<String, Pair<ComparedPlayer, ComparedPlayer>?>,
    val players: List<Pair<String, Pair<ComparedPlayer, ComparedPlayer>?>>

)
