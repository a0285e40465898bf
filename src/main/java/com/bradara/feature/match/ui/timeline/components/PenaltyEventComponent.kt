package com.bradara.feature.match.ui.timeline.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.bradara.feature.match.ui.timeline.models.PenaltyEventUiModel
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel

/**
 * Mirrors the row for away events, and only the home side is highlighted.
 */
@Composable
fun PenaltyEvent(
    model: PenaltyEventUiModel,
    onPlayerNameClicked: (String) -> Unit,
) {
    val isHomeEvent = remember(model.eventType) { model.eventType == RegularEventUiModel.RegularEventUiType.HOME }
    // Home events read left to right, away events are mirrored
    val localDirection = if (isHomeEvent) LayoutDirection.Ltr else LayoutDirection.Rtl
    // A null player id gives a name that cannot be clicked.
    val isClickable = remember(model.playerId) { model.playerId != null }

    // Children read LocalLayoutDirection, so an away row is laid out right to left without the
    // item being told its side.
    CompositionLocalProvider(LocalLayoutDirection provides localDirection) {
        PenaltyEventItem(
            event = model,
            clickable = isClickable,
            isHighlighted = isHomeEvent,
            onClick = onPlayerNameClicked,
        )
    }
}

/**
 * A penalty of the shoot-out: the minute, the scored or missed icon and the taker's name, which
 * reports the taker's id when clickable.
 */
@Composable
internal fun PenaltyEventItem(
    event: PenaltyEventUiModel,
    clickable: Boolean,
    isHighlighted: Boolean,
    onClick: (String) -> Unit,
) {
    TimelineEventRow(
        minute = event.minute,
        iconResId = event.iconResId,
        name = event.playerName,
        description = null,
        isHighlighted = isHighlighted,
        onNameClick = event.playerId?.takeIf { clickable }?.let { id -> { onClick(id) } },
        onDescriptionClick = null,
    )
}
