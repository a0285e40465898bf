/*
 * Live match footer: date, a minute text builder, goal message and live streaming flags, and the
 * broadcasters.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder
import java.util.ArrayList

data class LiveFooterData(
    val matchDate: MatchDate,
    val minute: ComposeStringBuilder,
    val displayGoalMessage: Boolean,
    val isStreamingLive: Boolean,
    val broadcasters: ArrayList<BroadcasterUiModel>,
) : BaseMatchUnitFooterData()
