/*
 * Maps id or phaseKey strings back to FixturePhaseIdEnum entries, giving null when nothing
 * matches.
 */
@file:JvmName("FixturePhaseIdEnumKt")

package com.bradara.calmetra.uclfantasy.business.domain

fun String.toFixturePhaseIdEnum(): FixturePhaseIdEnum? {
    return FixturePhaseIdEnum.entries.firstOrNull { it.id == this }
}

fun String.toFixturePhaseIdEnumFromPhaseKey(): FixturePhaseIdEnum? {
    // Expects the full key: phase_2 gives ROUND_OF_16_PHASE, while a bare 2 gives null.
    return FixturePhaseIdEnum.entries.firstOrNull { it.phaseKey == this }
}
