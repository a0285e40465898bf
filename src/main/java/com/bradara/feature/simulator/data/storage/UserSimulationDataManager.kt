/*
 * Wraps an insertion-ordered map from simulation id to score pair.
 */
package com.bradara.feature.simulator.data.storage

class UserSimulationDataManager(
    val simulations: LinkedHashMap<String, Pair<Int, Int>>
)
