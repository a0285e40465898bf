/*
 * Renders the "your matches" settings section: a header with a title and an optional subtitle that
 * has a coloured last-updated time, followed by either a login prompt or the user's ticketed
 * matches. The top composable reads everything from one EcYourMatchesUiModel and picks the body
 * from its login flag. The matches body shows an empty-state card when there are no places;
 * otherwise it lists every match of every place in one rounded timeline list. The login callback
 * is passed straight down to the prompt's button and is invoked nowhere else.
 */
package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.ECOMatchComponent
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.android.core.component.ui.compose.timeline.TimelineItem
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemPlacement
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemType
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcYourMatchesUiModel

/**
 * The outer column sets the horizontal page padding, and the inner header column adds only
 * vertical spacing, so the body that follows sits flush under the header.
 */
@Composable
fun EcSettingsYourMatchesComponent(
    model: EcYourMatchesUiModel,
    onLoginButtonClicked: () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = UefaTheme.sizes.spacing.l)
) {
    Column(modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.l)) {
        // This destructuring is positional: the model's first three components bind to title,
        // subtitle and lastUpdatedTime in that order, so reordering those properties in the model
        // would silently swap the values.
        val (title, subtitle, lastUpdatedTime) = model

        Text(
            text = title,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xl_130_SystemBold
        )

        // When subtitle is null, the whole second line is skipped, including the last-updated
        // time, even if that time is present.
        subtitle?.let {
            // Only size, weight and style are taken over from the caption style
            val regularStyle = with(UefaTheme.typography.xs_130_System) {
                SpanStyle(
                    color = UefaTheme.colors.neutral.text02,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontStyle = fontStyle
                )
            }

            // The highlighted span differs only in colour, and falls back to the regular colour,
            // so without lastUpdatedTime the line renders in one uniform colour.
            val highlightedStyle = regularStyle.copy(
                color = lastUpdatedTime?.color ?: UefaTheme.colors.neutral.text02
            )

            // For subtitle "Synced" and time "5 min ago", this builds "Synced (5 min ago)" with
            // only "5 min ago" in the highlight colour; with a null time it still yields "Synced
            // ()".
            val annotatedString = buildAnnotatedString {
                withStyle(style = regularStyle) {
                    append(it)
                    append(" (")
                }
                withStyle(style = highlightedStyle) {
                    append(lastUpdatedTime?.time ?: "")
                }
                withStyle(style = regularStyle) {
                    append(")")
                }
            }

            // Every character is covered by a span whose colour and size take precedence, so this
            // colour and style only serve as defaults for attributes the spans leave unset.
            Text(
                text = annotatedString,
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.xs_130_System
            )
        }
    }

    // Login state alone decides the body; tickets are never rendered for a logged-out user, even
    // if the model carries some.
    if (model.isUserLoggedIn)
        YourMatchesComponent(
            tickets = model.tickets,
            emptyIconResId = model.emptyIconResId,
            yourMatchesComponenTranslations = model.yourMatchesTranslations,
            ecSettingsTranslations = model.ecSettingsTranslations
        )
    else
        LoginPrompt(
            translations = model.ecSettingsTranslations,
            onLoginButtonClicked = onLoginButtonClicked
        )
}

/**
 * The clip is applied before the background so the rectangular fill is cut to the rounded corners;
 * the padding comes after the fill, so it insets the content and leaves the card edge unchanged.
 */
@Composable
fun EmptyMatchesState(
    emptyIconResId: Int,
    translations: EcYourMatchesUiModel.EcSettingTranslations
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
        .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
        .padding(
            start = UefaTheme.sizes.spacing.xl,
            top = UefaTheme.sizes.spacing.l,
            end = UefaTheme.sizes.spacing.xl,
            bottom = UefaTheme.sizes.spacing.xl
        ),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The icon has a null content description, so accessibility services skip it and only the
    // message below is announced.
    Image(
        painter = loadPainter(emptyIconResId),
        contentDescription = null,
        modifier = Modifier.size(96.dp)
    )

    Text(
        text = translations.emptyMessage,
        modifier = Modifier.padding(top = UefaTheme.sizes.spacing.l),
        color = UefaTheme.colors.neutral.text02,
        style = UefaTheme.typography.s_150_System,
        textAlign = TextAlign.Center
    )
}

/**
 * This card uses the larger xl corner radius, unlike the m radius of the empty state and the match
 * list.
 */
@Composable
fun LoginPrompt(
    translations: EcYourMatchesUiModel.EcSettingTranslations,
    onLoginButtonClicked: () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xl))
        .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
        .padding(UefaTheme.sizes.spacing.l),
    verticalArrangement = Arrangement.Center
) {
    Text(
        text = translations.notLoggedInMessage,
        modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.l),
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.l_130_SystemBold,
        textAlign = TextAlign.Start
    )
    PrimaryButton(
        modifier = Modifier.padding(top = UefaTheme.sizes.spacing.s),
        text = translations.loginButtonText,
        shape = ButtonShape.CHIP,
        textStyle = UefaTheme.typography.s_110_SystemSemiBold,
        onClick = { onLoginButtonClicked() }
    )
}

/**
 * Because the body runs inside with(tickets), the unqualified isEmpty and flatMap calls apply to
 * the tickets list.
 */
@Composable
fun YourMatchesComponent(
    tickets: List<ECOPlace>,
    emptyIconResId: Int,
    yourMatchesComponenTranslations: TicketsScreenTranslations,
    ecSettingsTranslations: EcYourMatchesUiModel.EcSettingTranslations
) = with(tickets) {
    if (isEmpty()) EmptyMatchesState(emptyIconResId, ecSettingsTranslations)
    else {
        // First match with a ticket count above one, recomputed when tickets change
        val myNextMatch = remember(tickets) {
            // Matches are flattened in place order and then in match order, and the first with
            // more than one ticket is kept. For example, with counts [1] and [3, 2], the match
            // with 3 is chosen; if none qualifies the result is null and nothing starts expanded.
            flatMap { place -> place.matches.filter { it.realTicketsCount > 1 } }
                .firstOrNull()
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
        ) {
            // Each place adds its matches to the same lazy list scope, so places follow one
            // another in list order with no header or separator between them.
            tickets.forEachIndexed { placeIndex, place ->
                val isLastPlace = placeIndex == tickets.lastIndex
                itemsIndexed(place.matches) { index, match ->
                    TimelineItem(
                        placement = if (index == place.matches.lastIndex && isLastPlace) {
                            TimelineItemPlacement.LAST
                        } else {
                            TimelineItemPlacement.MIDDLE
                        },
                        type = TimelineItemType.GAP,
                    ) {
                        ECOMatchComponent(
                            item = match,
                            ticketCount = match.realTicketsCount,
                            ticketsLabel = yourMatchesComponenTranslations.ticketsCountLabels[match.realTicketsCount].orEmpty(),
                            toolTipMessage = yourMatchesComponenTranslations.toolTipMessage,
                            initiallyExpanded = match.matchId == myNextMatch?.matchId,
                        )
                    }
                }
            }
        }
    }
}
