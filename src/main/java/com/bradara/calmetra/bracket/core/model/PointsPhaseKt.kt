/*
 * Splits loaded phases into tournament phases and question-only phases.
 */
package com.bradara.calmetra.bracket.core.model

/**
 * Keeps phases with a tournament phase, ordered by that phase's order.
 */
fun List<PointsPhaseFull>.main(): List<PointsPhaseFull> = this
    .filter { it.tournamentPhase != null }
    .sortedBy { it.tournamentPhase?.order ?: it.phase.id }

/**
 * Phases with neither relation appear in neither list.
 */
fun List<PointsPhaseFull>.overall(): List<PointsPhaseFull> = this
    .filter { it.tournamentPhase == null && it.questionsPhase != null }.sortedBy { it.phase.id }
