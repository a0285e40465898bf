package com.bradara.feature.match.presentation.bracket.service

/**
 * matchUnits is a var holding nullable elements, so the list can be replaced after construction.
 */
data class BracketConfigData(
    val finalMatchId: String?,
    var matchUnits: List<Any?>,
)
