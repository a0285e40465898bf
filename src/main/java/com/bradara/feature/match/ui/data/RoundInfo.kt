/*
 * Identifies a round by id, with optional local and international names.
 */
package com.bradara.feature.match.ui.data

data class RoundInfo(
  val roundId: String,
  val roundName: String?,
  val roundInternationalName: String?,
)
