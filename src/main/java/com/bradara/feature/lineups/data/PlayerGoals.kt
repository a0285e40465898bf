package com.bradara.feature.lineups.data

/**
 * All three lists are star-projected, so elements read back as Any?.
 */
data class PlayerGoals(
    val goals: ArrayList<*>,
    val ownGoals: ArrayList<*>,
    val scoredGoals: ArrayList<*>
)
