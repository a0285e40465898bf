package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.bradara.android.core.component.ui.compose.base.ToolTipBalloon
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.tag.TagFlow
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.pxToDp

/**
 * Displays an ECO match component with its date, an optional ticket badge with tooltip, and its tags.
 *
 * Clicking the component opens the tooltip when there is more than one ticket.
 *
 * @param item ECOMatch data.
 * @param ticketCount Number of tickets.
 * @param ticketsLabel Ticket label text.
 * @param toolTipMessage Tooltip content.
 * @param initiallyExpanded Show tooltip initially.
 */
@Composable
fun ECOMatchComponent(
    item: ECOMatch,
    ticketCount: Int,
    ticketsLabel: String,
    toolTipMessage: String,
    initiallyExpanded: Boolean
) {
    // The state is keyed on ticketCount and initiallyExpanded, so a new count or a new next match
    // resets the tooltip to closed. The effect below then reopens it if it should start expanded.
    val expanded = remember(ticketCount, initiallyExpanded) { mutableStateOf(false) }
    LaunchedEffect(ticketCount, initiallyExpanded) {
        // The tooltip only opens on its own when there is more than one ticket. A single ticket
        // shows the badge but never the tooltip.
        if (initiallyExpanded && ticketCount > 1) expanded.value = true
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = UefaTheme.sizes.spacing.xl2,
                end = UefaTheme.sizes.spacing.m
            )
            .composed {
                // composed is what allows remember here. A null indication means no ripple. The
                // click only opens the tooltip and never closes it.
                clickable(remember { MutableInteractionSource() }, null, true) {
                    if (ticketCount > 1) expanded.value = true
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ECOMatchLayout(
            leadingContent = { ECOMatchText(item.homeTeamName) },
            centerContent = { Text(stringResource(id = R.string.vs)) },
            trailingContent = { ECOMatchText(item.awayTeamName) }
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = item.date, color = UefaTheme.colors.neutral.text02, style = UefaTheme.typography.xs_130_System
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs2))
            // The badge is omitted for zero or negative counts. The date and spacer are still
            // shown.
            if (ticketCount > 0) {
                TicketsTooltip(ticketCount, ticketsLabel, toolTipMessage, expanded)
            }
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
        // Tags are skipped when empty, but both small spacers remain. The bottom spacing therefore
        // stays the same.
        if (item.tagDefinitions.isNotEmpty()) TagFlow(tags = item.tagDefinitions)

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))

    }
}

/**
 * Shows a summary view of the ECO match component.
 *
 * @param spacerWidth Width of the leading drawn box.
 * @param startDrawOffset Horizontal padding of the match content.
 * @param match ECOMatch data.
 */
@Composable
fun ECOMatchSummary(spacerWidth: Dp, startDrawOffset: Dp, match: ECOMatch) {
    // The Column reports its measured height into this state, and the leading Box takes that
    // height. This lets the drawn line match the content. Until the first measurement the box is
    // zero high.
    val height = remember { mutableIntStateOf(0) }
    val strokeWidth = UefaTheme.sizes.spacing.xs3
    val backgroundColor = UefaTheme.colors.neutral.ui03

    Row(
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .padding(start = UefaTheme.sizes.spacing.m)
                .width(spacerWidth)
                .height(height.intValue.pxToDp())
                .drawBehind {
                    // A vertical line down the middle of the box, over its whole height.
                    val x = spacerWidth.toPx() / 2
                    drawLine(
                        color = backgroundColor,
                        start = Offset(x, 0f),
                        end = Offset(x, size.height),
                        strokeWidth = strokeWidth.toPx(),
                    )
                }
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = startDrawOffset)
                .onSizeChanged { height.intValue = it.height },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ECOMatchLayout(
                leadingContent = { ECOMatchTeam(match.homeTeamName, match.homeTeamLogo) },
                centerContent = { Text(stringResource(id = R.string.vs)) },
                trailingContent = { ECOMatchTeam(match.awayTeamName, match.awayTeamLogo) }
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs2))
            Text(
                text = match.date, color = UefaTheme.colors.neutral.text02, style = UefaTheme.typography.xs_130_System
            )

        }
    }
}

/**
 * Displays a row with a location icon and text.
 *
 * @param imageSize Size of the icon.
 * @param startSpacing Spacer width before text.
 * @param text Location text.
 */
@Composable
fun LocationRow(imageSize: Dp, startSpacing: Dp, text: String) {
    val padding = UefaTheme.sizes.spacing.m
    Row(
        modifier = Modifier.padding(padding), verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = loadPainter(resId = R.drawable.ic_location),
            contentDescription = null,
            modifier = Modifier.size(imageSize)
        )
        Spacer(modifier = Modifier.width(startSpacing))
        Text(
            text = text, color = UefaTheme.colors.neutral.text01, style = UefaTheme.typography.s_150_System
        )
    }
}

/**
 * Renders a simple text label.
 *
 * @param text Text to display.
 */
@Composable
private fun ECOMatchText(text: String) {
    Text(text = text, color = UefaTheme.colors.neutral.text01, style = UefaTheme.typography.l_130_SystemBold)
}

/**
 * Subcompose layout for match content with leading, center, and trailing slots.
 *
 * @param leadingContent Left section.
 * @param centerContent Center section.
 * @param trailingContent Right section.
 */
@Composable
private fun ECOMatchLayout(
    leadingContent: @Composable () -> Unit,
    centerContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit
) {
    SubcomposeLayout { constraints ->
        val maxWidth = constraints.maxWidth
        val totalPlaceables = mutableListOf<Placeable>()
        var slotIndex = 0

        // Each slot is subcomposed under its own id and measured with a limited max width.
        fun measureSlot(content: @Composable () -> Unit, width: Int): Placeable {
            // Slots get ids 0, 1 and 2 in call order. The order is the same on every pass, so each
            // slot keeps its own composition.
            val slot = slotIndex++
            return subcompose(slot) { content() }.map {
                it.measure(constraints.copy(maxWidth = width))
            }.last()
        }

        // The leading slot may take at most half the width. For example, with maxWidth 1000 it
        // gets up to 500.
        val leading = measureSlot(leadingContent, (maxWidth * 0.5f).toInt())
        totalPlaceables += leading

        // The center slot is capped at 15%, so up to 150 of 1000.
        val center = measureSlot(centerContent, (maxWidth * 0.15f).toInt())
        totalPlaceables += center

        // Trailing gets whatever leading and center did not use. For example, 1000 - 300 - 60 =
        // 640. Since the first two are capped at 65%, trailing always has at least 35% of
        // maxWidth.
        val trailingWidth = maxWidth - leading.width - center.width
        totalPlaceables += measureSlot(trailingContent, trailingWidth)

        // There are always three placeables, so maxOf never sees an empty list.
        val layoutHeight = totalPlaceables.maxOf { it.height }
        layout(maxWidth, layoutHeight) {
            var x = 0
            totalPlaceables.forEach {
                // Each slot is centered vertically. For example, a 20px child in a 48px row sits
                // at y = 14. placeRelative mirrors the x positions in right-to-left layouts.
                it.placeRelative(x, (layoutHeight - it.height) / 2)
                x += it.width
            }
        }
    }
}

/**
 * Shows tooltip for number of tickets.
 *
 * @param ticketCount Number of tickets.
 * @param ticketsLabel Ticket label.
 * @param toolTipMessage Tooltip text.
 * @param expanded Tooltip visibility state.
 */
@Composable
private fun TicketsTooltip(
    ticketCount: Int, ticketsLabel: String, toolTipMessage: String, expanded: MutableState<Boolean>
) {
    ToolTipBalloon(
        title = toolTipMessage,
        isToolTipBaloonShownState = expanded,
        content = { TicketBadge(ticketsLabel, ticketCount) })
}

/**
 * Shows the ticket badge, highlighted when there is more than one ticket.
 *
 * @param date Ticket label text.
 * @param ticketCount Number of tickets.
 */
@Composable
private fun TicketBadge(date: String, ticketCount: Int) {
    // Icon, text color and weight switch to the highlighted style only when there is more than one
    // ticket, matching when the tooltip can open.
    val iconColor = if (ticketCount > 1) UefaTheme.colors.neutral.textInverse else UefaTheme.colors.neutral.text03
    val textColor = if (ticketCount > 1) UefaTheme.colors.neutral.textInverse else UefaTheme.colors.neutral.text02
    val textStyle = if (ticketCount > 1) UefaTheme.typography.xs_130_SystemBold else UefaTheme.typography.xs_130_System
    Row(
        modifier = Modifier
            .wrapContentSize()
            .then(
                if (ticketCount > 1) {
                    Modifier
                        .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xs))
                        .background(UefaTheme.colors.elevation.elevation02, RectangleShape)
                } else {
                    Modifier
                }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.small_ticket),
            contentDescription = null,
            modifier = Modifier
                .padding(start = UefaTheme.sizes.spacing.xs2)
                .size(UefaTheme.sizes.spacing.xs),
            colorFilter = ColorFilter.tint(iconColor)
        )
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs2))
        Text(
            text = date,
            modifier = Modifier.padding(end = UefaTheme.sizes.spacing.xs2),
            color = textColor,
            style = textStyle
        )
    }
}
