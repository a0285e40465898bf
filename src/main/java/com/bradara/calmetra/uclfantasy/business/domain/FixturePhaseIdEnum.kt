/*
 * Enumerates six fixture phases, each keyed by a string id.
 */
package com.bradara.calmetra.uclfantasy.business.domain

enum class FixturePhaseIdEnum(
    val id: String,
    val phaseKey: String = "phase_$id" ) {
    LEAGUE_PHASE("0"),
    PLAY_OFF_PHASE("1"),
    ROUND_OF_16_PHASE("2"),
    QUARTER_FINAL_PHASE("3"),
    SEMI_FINAL_PHASE("4"),
    FINAL_PHASE("5"),
}
