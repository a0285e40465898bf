/*
 * Penalty timeline entry that reuses the regular event type; playerId may be null, and the minute
 * is kept as text.
 */
package com.bradara.feature.match.ui.timeline.models

import androidx.annotation.DrawableRes

data class PenaltyEventUiModel(
    val playerName: String,
    @DrawableRes val iconResId: Int,
    val eventType: RegularEventUiModel.RegularEventUiType,
    val playerId: String?,
    val minute: String
) : EventUiModel()
