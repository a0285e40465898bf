package com.bradara.feature.match.ui.timeline.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel

/**
 * Keys both player names' clickability to their own ids, and mirrors away events.
 */
@Composable
fun RegularEvent(
    modifier: Modifier = Modifier,
    model: RegularEventUiModel,
    onPlayerNameClicked: (String) -> Unit,
) {
    val isHomeEvent = remember(model.eventType) { model.eventType == RegularEventUiModel.RegularEventUiType.HOME }
    val isClickable = remember(model.playerId) { model.playerId != null }
    // Checked apart from the primary player, so either name can be clickable while the other is
    // not.
    val isSecondaryClickable = remember(model.secondaryPlayerId) { model.secondaryPlayerId != null }
    // Home events read left to right, away events are mirrored
    val localDirection = if (isHomeEvent) LayoutDirection.Ltr else LayoutDirection.Rtl

    // Children read this direction, so away rows lay out right to left.
    CompositionLocalProvider(LocalLayoutDirection provides localDirection) {
        RegularEventItem(
            event = model,
            clickable = isClickable,
            secondaryClickable = isSecondaryClickable,
            isHighlighted = isHomeEvent,
            onClick = onPlayerNameClicked,
        )
    }
}
