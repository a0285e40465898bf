/*
 * Holds one match's score, where either side may be null.
 */
package com.bradara.feature.simulator.data.storage

data class UserMatchSimulationData(
    val matchId: String,
    val homeScore: Int?,
    val awayScore: Int?,
)
