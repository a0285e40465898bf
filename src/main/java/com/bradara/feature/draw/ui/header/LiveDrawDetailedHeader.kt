/*
 * Header data for a live draw with uiState LIVE; teamsLeftToDraw feeds the subtitle postfix, and
 * only this type shows the live badge.
 */
package com.bradara.feature.draw.ui.header

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.draw.ui.DrawUIState
import java.util.Date

data class LiveDrawDetailedHeader(
    override val title: ComposeStringBuilder,
    val hideDrawExtraInfo: Boolean,
    override val date: Date,
    val teamsLeftToDraw: Int,
) : DrawDetailedHeaderData(
    title = title,
    date = date,
    uiState = DrawUIState.LIVE,
)
