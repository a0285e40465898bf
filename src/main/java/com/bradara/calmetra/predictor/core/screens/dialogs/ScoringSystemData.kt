/*
 * Optional match id and booster multiplier, both null by default.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

data class ScoringSystemData(
    val matchId: Int? = null,
    val boosterMultiplier: Int? = null
)
