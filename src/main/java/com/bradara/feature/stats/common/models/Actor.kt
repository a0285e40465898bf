package com.bradara.feature.stats.common.models

/** Who a statistic [Type] is counted for. */
enum class Actor {
  PLAYER,
  TEAM
}
