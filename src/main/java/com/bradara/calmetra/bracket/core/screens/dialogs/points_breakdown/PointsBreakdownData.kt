/*
 * Wraps one no-argument callback, openQuestions, passed around as a single value.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown

data class PointsBreakdownData(
  val openQuestions: () -> Unit,
)
