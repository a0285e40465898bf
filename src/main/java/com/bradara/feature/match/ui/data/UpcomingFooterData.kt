/*
 * A footer holding a match date, call-to-action text and a broadcaster list, compared by value
 * across all three fields.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder

class UpcomingFooterData(
    val matchDate: MatchDate,
    val ctaText: ComposeStringBuilder,
    val broadcasters: ArrayList<BroadcasterUiModel>,
) : BaseMatchUnitFooterData() {

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is UpcomingFooterData -> false
    matchDate != other.matchDate -> false
    ctaText != other.ctaText -> false
    // ArrayList equality compares elements in order, so the same broadcasters in a different order
    // make two footers unequal.
    broadcasters != other.broadcasters -> false
    else -> true
  }

  override fun hashCode(): Int = run {
    var result = matchDate.hashCode()
    result = 31 * result + ctaText.hashCode()
    result = 31 * result + broadcasters.hashCode()
    result
  }

  override fun toString(): String =
    "UpcomingFooterData(matchDate=$matchDate, ctaText=$ctaText, broadcasters=$broadcasters)"
}
