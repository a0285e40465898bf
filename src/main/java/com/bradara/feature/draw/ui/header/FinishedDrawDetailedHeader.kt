/*
 * Header data for a finished draw with uiState FINISHED; DrawSubtitle never shows a postfix for
 * it, whatever hideDrawExtraInfo is, which defaults to false.
 */
package com.bradara.feature.draw.ui.header

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.draw.ui.DrawUIState
import java.util.Date

data class FinishedDrawDetailedHeader(
    override val title: ComposeStringBuilder,
    val hideDrawExtraInfo: Boolean = false,
    override val date: Date,
) : DrawDetailedHeaderData(
    title = title,
    date = date,
    uiState = DrawUIState.FINISHED,
)
