/*
 * Holds what a draw card shows: id, title, live flag, date, UI state and an optional action whose
 * icon may be absent.
 */
package com.bradara.feature.draw.ui

import com.bradara.feature.common.components.ComposeStringBuilder
import java.util.Date

data class DrawCardData(
    val id: String,
    val title: ComposeStringBuilder,
    val showLiveNowIndicator: Boolean,
    val date: Date,
    val state: DrawUIState,
    val action: Action?
) {
    data class Action(
        val text: ComposeStringBuilder,
        val iconResId: Int?,
    )
}
