/*
 * Header data for an upcoming draw with uiState UPCOMING; totalTeams feeds the subtitle postfix
 * unless hideDrawExtraInfo is set.
 */
package com.bradara.feature.draw.ui.header

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.draw.ui.DrawUIState
import java.util.Date

data class UpcomingDrawDetailedHeader(
    override val title: ComposeStringBuilder,
    val hideDrawExtraInfo: Boolean,
    override val date: Date,
    val totalTeams: Int,
) : DrawDetailedHeaderData(
    title = title,
    date = date,
    uiState = DrawUIState.UPCOMING,
)
