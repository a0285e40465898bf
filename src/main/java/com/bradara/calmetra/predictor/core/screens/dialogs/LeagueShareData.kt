package com.bradara.calmetra.predictor.core.screens.dialogs

/**
 * The league whose code the share sheet offers: its id and its invitation code.
 */
internal data class LeagueShareData(
    val leagueId: Int,
    val code: String,
)
