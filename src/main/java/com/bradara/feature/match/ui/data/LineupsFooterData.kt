/*
 * Lineups footer with a match date and broadcasters; it has the same fields as
 * BroadcasterFooterData but never equals it.
 */
package com.bradara.feature.match.ui.data

import java.util.ArrayList

data class LineupsFooterData(
    val matchDate: MatchDate,
    val broadcasters: ArrayList<BroadcasterUiModel>,
) : BaseMatchUnitFooterData()
