package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReasonOfRank(
  val phrase: Phrase?,
  val statistics: List<RankStatistic>,
) {
  /**
   * Phrase holds no state, so any two instances compare equal.
   */
  class Phrase {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Phrase) return false
      return true
    }

    // The translations are always absent here, so hashing fails.
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "Phrase(translations=null)"
  }

  /**
   * Likewise, any two RankStatistic instances compare equal.
   */
  class RankStatistic {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RankStatistic) return false
      return true
    }

    // The translations and value are always absent here, so hashing fails.
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "RankStatistic(translations=null, value=null)"
  }
}
