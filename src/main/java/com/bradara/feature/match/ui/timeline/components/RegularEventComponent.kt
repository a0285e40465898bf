/*
 * Draws one goal, card or substitution on the match timeline as a row with the minute, an icon,
 * the player's name and an optional second line. RegularEvent works out the event's side and which
 * names can be tapped. It then sets the layout direction so that RegularEventItem and
 * TimelineEventRow build the row from the home or the away edge. TimelineEventRow is also used by
 * the penalty rows, and it makes a text clickable only when it receives a non-null callback.
 */
package com.bradara.feature.match.ui.timeline.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel

@Composable
fun RegularEvent(
    modifier: Modifier = Modifier,
    model: RegularEventUiModel,
    onPlayerNameClicked: (String) -> Unit,
) {
    // Only HOME counts as a home event, so any other event type is mirrored and its name is not
    // bold.
    val isHomeEvent = remember(model.eventType) { model.eventType == RegularEventUiModel.RegularEventUiType.HOME }
    // A name can be tapped only when the model has the matching id; remember recomputes each flag
    // only when its keyed id changes.
    val isClickable = remember(model.playerId) { model.playerId != null }
    val isSecondaryClickable = remember(model.secondaryPlayerId) { model.secondaryPlayerId != null }
    // Home events read left to right, away events are mirrored
    val localDirection = if (isHomeEvent) LayoutDirection.Ltr else LayoutDirection.Rtl

    // Rtl flips the start edge for everything inside, so an away row shows the minute at the right
    // edge, followed by the icon and the name towards the left.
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

/**
 * One goal, card or substitution row: the minute, the event's icon, the player's name and, for a
 * substitution, its second line. A clickable name reports the player's id, a clickable second line
 * the id of the other player.
 */
@Composable
internal fun RegularEventItem(
    event: RegularEventUiModel,
    clickable: Boolean,
    secondaryClickable: Boolean,
    isHighlighted: Boolean,
    onClick: (String) -> Unit,
) {
    // A callback is built only when the id is non-null and its flag is true; otherwise null is
    // passed and no clickable modifier is added. Each lambda captures its own id, so tapping the
    // second line reports the secondary player's id, not the main one.
    TimelineEventRow(
        minute = event.minute,
        iconResId = event.iconResId,
        name = event.playerName,
        description = event.description?.resolveComposable(),
        isHighlighted = isHighlighted,
        onNameClick = event.playerId?.takeIf { clickable }?.let { id -> { onClick(id) } },
        onDescriptionClick = event.secondaryPlayerId?.takeIf { secondaryClickable }?.let { id -> { onClick(id) } },
    )
}

/**
 * The row that the player events share, laid out from the start edge (the layout direction puts
 * away events on the other side). The highlighted side's name is bold.
 */
@Composable
internal fun TimelineEventRow(
    minute: String,
    iconResId: Int,
    name: String,
    description: String?,
    isHighlighted: Boolean,
    onNameClick: (() -> Unit)?,
    onDescriptionClick: (() -> Unit)?,
) {
    // The row fills the full width, and spacedBy puts a fixed spacing.s gap between the minute,
    // the icon and the name column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
            .padding(horizontal = UefaTheme.sizes.spacing.m, vertical = UefaTheme.sizes.spacing.s),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = minute,
            style = UefaTheme.typography.xs_130_SystemSemi,
            color = UefaTheme.colors.neutral.text02,
        )
        // The icon has no content description, so accessibility services skip it and read only the
        // texts.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        Column {
            // Bold marks the highlighted (home) side. When a click is present, its modifier covers
            // only the name text, not the whole row.
            Text(
                text = name,
                modifier = if (onNameClick != null) Modifier.clickable(onClick = onNameClick) else Modifier,
                style = if (isHighlighted) UefaTheme.typography.s_130_SystemBold else UefaTheme.typography.s_130_SystemSemi,
                color = UefaTheme.colors.neutral.text01,
            )
            // When the description is null, no second line is drawn, so onDescriptionClick has
            // nothing to attach to even if it is non-null.
            description?.let {
                Text(
                    text = it,
                    modifier = if (onDescriptionClick != null) Modifier.clickable(onClick = onDescriptionClick) else Modifier,
                    style = UefaTheme.typography.xs_130_System,
                    color = UefaTheme.colors.neutral.text02,
                )
            }
        }
    }
}
