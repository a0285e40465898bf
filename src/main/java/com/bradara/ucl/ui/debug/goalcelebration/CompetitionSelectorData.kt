/*
 * Holds the immutable id, code and name of one selectable competition.
 */
package com.bradara.ucl.ui.debug.goalcelebration

data class CompetitionSelectorData(
  val id: String,
  val code: String,
  val name: String,
)
