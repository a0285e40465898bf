package com.bradara.feature.stats.common.models

/** The statistics of the stats hub, in its two kinds: players' and teams'. */
class Stats {
  enum class Type {
    PLAYERS,
    TEAMS
  }
}
