package com.bradara.feature.topscorer

/**
 * `competitionCode` and `sponsor` may be null.
 */
data class UiAdViewModel(
    val adUnitId: String,
    val targetingPos: String,
    val competitionCode: String?,
    val sponsor: String?
)
