/*
 * Footer data holding a match date and a mutable broadcaster list.
 */
package com.bradara.feature.match.ui.data

import java.util.ArrayList

data class BroadcasterFooterData(
    val matchDate: MatchDate,
    val broadcasters: ArrayList<BroadcasterUiModel>,
) : BaseMatchUnitFooterData()
