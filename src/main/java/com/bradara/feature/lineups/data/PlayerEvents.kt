package com.bradara.feature.lineups.data

/**
 * Star-projected lists read elements as Any?, and goals may be null.
 */
data class PlayerEvents(
    val substitutions: ArrayList<*>,
    val cards: ArrayList<*>,
    val goals: PlayerGoals?
)
