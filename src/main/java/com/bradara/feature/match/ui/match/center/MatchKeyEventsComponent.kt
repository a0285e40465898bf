/*
 * Renders the key-events section of the match centre. KeyEventsList stacks one KeyEvents row per
 * model, and each row puts the home scorers on the left, an event icon in the middle and the away
 * scorers on the right. ScorerColumn draws each scorer as a clickable line of text and reports the
 * player's id and name through the onPlayerClicked callback, which is passed down unchanged from
 * the list. Home entries align to the end and away entries to the start, so both columns sit
 * against the central icon.
 */
package com.bradara.feature.match.ui.match.center

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.center.models.KeyEventsUiModel

@Composable
fun KeyEvents(
    model: KeyEventsUiModel,
    onPlayerClicked: (String, String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = UefaTheme.sizes.spacing.xl),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.m, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // Both columns have weight 1f, so they split the width left after the 16dp icon equally.
        // This keeps the icon centred even when one side has no scorers.
        ScorerColumn(
            modifier = Modifier.weight(1f),
            list = model.homeTeamScorers,
            isHomeTeam = true,
            onPlayerClicked = onPlayerClicked
        )
        // The empty content description leaves the icon without a spoken label.
        Image(
            painter = loadPainter(model.iconResId),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
        )
        ScorerColumn(
            modifier = Modifier.weight(1f),
            list = model.awayTeamScorers,
            isHomeTeam = false,
            onPlayerClicked = onPlayerClicked
        )
    }
}

@Composable
fun KeyEventsList(
    modifier: Modifier,
    models: List<KeyEventsUiModel>,
    onPlayerClicked: (String, String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Rows are drawn in list order, and an empty list gives an empty column.
        models.forEach {
            KeyEvents(model = it, onPlayerClicked = onPlayerClicked)
        }
    }
}

@Composable
fun ScorerColumn(
    modifier: Modifier,
    list: ArrayList<KeyEventsUiModel.ScorerModel>,
    isHomeTeam: Boolean,
    onPlayerClicked: (String, String) -> Unit,
) {
    // The column's horizontal alignment is mirrored by side: End for the home team and Start for
    // the away team.
    Column(
        modifier = modifier
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = when (isHomeTeam) {
            (true) -> {
                Alignment.End
            }
            else -> {
                Alignment.Start
            }
        },

        ) {
        list.forEachIndexed { index, model ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The callback receives the player id first and the name second, and the
                        // row fills the column width, so the whole width is clickable.
                        onPlayerClicked(model.playerId, model.playerName)
                    },
                horizontalArrangement = when (isHomeTeam) {
                    true -> Arrangement.End
                    else -> Arrangement.Start
                },
                verticalAlignment = Alignment.Top,

                ) {
                Text(
                    text = buildAnnotatedString {
                        with(model) {
                            // The span takes only colour, font size, weight and style from the
                            // body typography. Other attributes of that style are not carried
                            // over.
                            val bodyStyle = UefaTheme.typography.s_150_System
                            val style = SpanStyle(
                                color = UefaTheme.colors.neutral.text01,
                                fontSize = bodyStyle.fontSize,
                                fontWeight = bodyStyle.fontWeight,
                                fontStyle = bodyStyle.fontStyle,
                            )
                            // The text is split at the last occurrence of playerName.
                            // substringAfterLast returns the part after it, or the whole text when
                            // the name is absent.
                            val text = displayString.resolveComposable()
                            // Everything up to and including the player's name in the primary colour,
                            // the remainder in the secondary colour
                            withStyle(style = style) {
                                // Removing that tail keeps the prefix up to the name. For example,
                                // "Smith 23'" with the name "Smith" gives "Smith" here and " 23'"
                                // below. If the name is missing, this part is empty and all the
                                // text is secondary-coloured. If playerName is empty, the tail is
                                // empty and all the text takes the primary colour.
                                append(text.removeSuffix(text.substringAfterLast(playerName, text)))
                            }
                            withStyle(
                                style = style.copy(color = UefaTheme.colors.neutral.text02)
                            ) {
                                append(text.substringAfterLast(playerName, text))
                            }
                        }
                    },
                    textAlign = when (isHomeTeam) {
                        true -> TextAlign.End
                        false -> TextAlign.Start
                    },
                )
            }
            // Spacers go only between rows, so a single scorer adds no trailing gap.
            if (index != list.lastIndex) {
                Spacer(
                    modifier = Modifier.height(UefaTheme.sizes.spacing.xs),
                )
            }
        }
    }
}
