/*
 * Pairs a match day id with a callback that takes an Int.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

data class BoosterData(
    val matchDayId: Int,
    val joker: ((Int) -> Unit),
)
