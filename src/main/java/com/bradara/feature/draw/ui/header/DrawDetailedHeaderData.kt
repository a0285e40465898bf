/*
 * Sealed base for the three header states; each subclass fixes uiState, so callers supply only
 * title and date.
 */
package com.bradara.feature.draw.ui.header

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.draw.ui.DrawUIState
import java.util.Date

sealed class DrawDetailedHeaderData(
    open val title: ComposeStringBuilder,
    open val date: Date,
    val uiState: DrawUIState,
)
