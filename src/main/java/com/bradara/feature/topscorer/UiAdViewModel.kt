package com.bradara.feature.topscorer

/**
 * Internal to this module. `competitionCode` and `sponsor` may be null.
 */
internal data class UiAdViewModel(
    val adUnitId: String,
    val targetingPos: String,
    val competitionCode: String?,
    val sponsor: String?
)
