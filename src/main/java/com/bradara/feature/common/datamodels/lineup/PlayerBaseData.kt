/*
 * Immutable player summary attached to each match event as its primary player.
 */
package com.bradara.feature.common.datamodels.lineup

data class PlayerBaseData(
  val id: String,
  val imageUrl: String?,
  val displayName: String,
  val fieldPosition: String?,
  val teamName: String,
  val teamId: String,
)
