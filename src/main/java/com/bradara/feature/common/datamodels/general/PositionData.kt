/*
 * Pairs string resource IDs for a full and a short label with one of four positions.
 */
package com.bradara.feature.common.datamodels.general

import androidx.annotation.StringRes

data class PositionData(
  @StringRes val name: Int,
  @StringRes val shortName: Int,
  val position: Position
) {
  enum class Position {
    GOALKEEPER,
    DEFENDER,
    MIDFIELDER,
    FORWARD
  }
}
