/*
 * Builds the tickets step: a collapsing-toolbar scaffold whose header text follows the scroll, and
 * whose body lists every match from all given places as one timeline, followed by an FAQ link.
 * yourTicketsScreen creates the scaffold state and hands the same instance to ECOToolbar, which
 * reads the collapse progress from it to choose its text. Content flattens the places into a
 * single lazy list, ends the timeline only after the final match of the final place, and
 * highlights the first match that holds more than one ticket. The FAQ callback passes unchanged
 * from yourTicketsScreen through Content to faqLinkText.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

import com.bradara.android.core.component.ui.compose.base.AnnotatedClickableText
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.ECOMatchComponent
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.android.core.component.ui.compose.timeline.TimelineItem
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemPlacement
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemType
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations

import androidx.compose.material.Text
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Lays out the scaffold body: the match timeline on an elevated rounded card, a spacer, then the
 * FAQ link, all inside one column with side padding.
 */
@Composable
fun Content(
    list: List<ECOPlace>,
    onClick: () -> Unit,
    translations: TicketsScreenTranslations
) {
    // Padding comes before background here, so the background is drawn only inside the padded
    // area, not under the side margins.
    Column(
        modifier = Modifier
            .padding(
                start = UefaTheme.sizes.spacing.l,
                end = UefaTheme.sizes.spacing.l,
            )
            .background(
                color = UefaTheme.colors.elevation.background,
                shape = RectangleShape,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // First match for which more than one ticket is held
        val selectedMatch = remember(list) {
            // remember is keyed on the list, so this is computed again whenever a new list is
            // passed. It is null when no match holds more than one ticket, and then no
            // row is marked.
            list
                .flatMap { it.matches }
                .find { it.realTicketsCount > 1 }
        }

        // The clip comes before the background so the elevated color is cut to the rounded
        // corners; putting it after would leave square corners.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.l))
                .background(
                    color = UefaTheme.colors.elevation.elevation01,
                    shape = RectangleShape
                )
        ) {
            // Each place adds its own itemsIndexed block to the same list, so all matches show as
            // one continuous run of rows with no per-place header.
            list.forEach { place ->
                val isLast = list.lastIndex == list.indexOf(place)
                // The index restarts at zero for every place, so it only locates a match within
                // its own place.
                itemsIndexed(place.matches) { index, match ->
                    val startPlacement = if (index == place.matches.lastIndex && isLast) {
                        TimelineItemPlacement.LAST
                    } else {
                        TimelineItemPlacement.MIDDLE
                    }
                    TimelineItem(
                        placement = startPlacement,
                        type = TimelineItemType.GAP,
                    ) {
                        // The label is looked up in a map keyed by ticket count, and a count with
                        // no entry shows an empty string. The final flag is true only for the
                        // match whose id equals the selected match's id.
                        ECOMatchComponent(
                            match,
                            match.realTicketsCount,
                            translations.ticketsCountLabels[match.realTicketsCount] ?: "",
                            translations.toolTipMessage,
                            match.matchId == selectedMatch?.matchId,
                        )
                    }
                }
            }
        }

        // Separates the card from the FAQ link by the same large spacing used for the side
        // padding.
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))

        faqLinkText(
            onClick = onClick,
            translations = translations
        )
    }
}

/**
 * Entry point of the tickets step: it wires the toolbar and the body to one scaffold state and
 * forwards the FAQ click to the link in the body.
 */
@Composable
fun yourTicketsScreen(
    userName: String,
    tickets: List<ECOPlace>,
    translations: TicketsScreenTranslations,
    onFaqLinkClick: () -> Unit,
) {
    // This single remembered state goes both to the scaffold, which updates it as the body
    // scrolls, and to the toolbar, which reads its progress.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = UefaTheme.colors.elevation.background,
                shape = RectangleShape,
            ),
        state = scaffoldState,
        toolbar = {
            ECOToolbar(
                state = scaffoldState,
                translations = translations,
                userName = userName
            )
        },
        body = {
            Content(
                list = tickets,
                onClick = onFaqLinkClick,
                translations = translations
            )
        }
    )
}

/**
 * Both spans take size, weight and style from s_150_System and share one color, so the link
 * differs from the plain text only by its underline.
 */
@Composable
fun faqLinkText(
    onClick: () -> Unit,
    translations: TicketsScreenTranslations
) {
    val textStyle = UefaTheme.typography.s_150_System
    AnnotatedClickableText(
        text = translations.ourFaqsTitle,
        linkText = translations.ourFaqsLink,
        textStyle = SpanStyle(
            color = UefaTheme.colors.neutral.text02,
            fontSize = textStyle.fontSize,
            fontWeight = textStyle.fontWeight,
            fontStyle = textStyle.fontStyle,
        ),
        linkStyle = SpanStyle(
            color = UefaTheme.colors.neutral.text02,
            fontSize = textStyle.fontSize,
            fontWeight = textStyle.fontWeight,
            fontStyle = textStyle.fontStyle,
            textDecoration = TextDecoration.Underline,
        ),
        onLinkClicked = onClick,
    )
}

/**
 * The tickets step's collapsing title: the welcome with the user's name while expanded, the
 * short title once collapsed, and the tickets title below.
 */
@Composable
fun CollapsingToolbarScope.ECOToolbar(
    state: CollapsingToolbarScaffoldState,
    translations: TicketsScreenTranslations,
    userName: String,
) {
    // Half collapsed is the switch point: a progress of 0.6 shows the welcome and the tickets
    // title, and 0.4 shows only the short collapsed title.
    val expanded = state.toolbarState.progress >= 0.5f
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = UefaTheme.sizes.spacing.l,
                top = UefaTheme.sizes.spacing.xl,
                end = UefaTheme.sizes.spacing.l,
                bottom = UefaTheme.sizes.spacing.m,
            ),
    ) {
        // Every "%s" in the welcome text is replaced with the user name. If the text has no "%s",
        // the name does not appear.
        Text(
            text = if (expanded) translations.welcomeUserTitle.replace("%s", userName) else translations.collapsedTitle,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xl_130_SystemBold,
        )
        // The tickets title and its spacer are dropped once collapsed, so the header shrinks to a
        // single line.
        if (expanded) {
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
            Text(
                text = translations.ticketsTitle,
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.s_150_System,
            )
        }
    }
}
