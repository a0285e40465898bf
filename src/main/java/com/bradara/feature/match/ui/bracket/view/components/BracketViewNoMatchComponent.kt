/*
 * Draws a bracket slot for a tie shown without match details: a rounded card with a date and info
 * line above two team rows. One visibility flag drives both the slot's outer width and whether the
 * label is shown. The label is animated in and out, while the team rows are always drawn.
 */
package com.bradara.feature.match.ui.bracket.view.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.view.BracketViewComponentColors
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.match.matchunit.vertical.HorizontalContentRow
import com.bradara.feature.match.ui.match.matchunit.vertical.TeamRow

@Composable
fun bracketViewNoMatch(
    modifier: Modifier,
    isVisible: Boolean = true,
    index: Int,
    date: String,
    moreInfo: ComposeStringBuilder,
    team1: BaseMatchUnitTeamData,
    team2: BaseMatchUnitTeamData,
    colors: BracketViewComponentColors,
) {
    // Applies one of the two modifiers depending on the visibility flag
    val modifier = modifier.selectModifier(
        condition = isVisible,
        elseModifier = { width(index.dp) },
        ifModifier = { fillMaxWidth() },
    )

    // When isVisible is false the slot gets a fixed width of index dp, so index 120 gives 120.dp.
    // When it is true the slot fills its parent. Either way the Box centres the card in that
    // width.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // wrapContentSize lets the card take the size of its rows rather than the Box. The
        // background comes before padding in the chain, so the rounded fill covers the padded area
        // as well.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(
                    colors.bracketBackgroundColor,
                    RoundedCornerShape(10.dp)
                )
                .padding(UefaTheme.sizes.spacing.m),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {

            // Only the label reacts to isVisible, so a collapsed slot still shows both teams and
            // only loses the date line.
            AnimatedVisibility(isVisible) {
                BracketViewNoMatchLabel(date, moreInfo)
            }

            // Both team rows are drawn alike: a full-width team row with its logo.
            HorizontalContentRow(
                arrangement = Arrangement.Start
            ) {
                TeamRow(Modifier.fillMaxWidth(), data = team1, showLogo = true)
            }

            HorizontalContentRow(
                arrangement = Arrangement.Start
            ) {
                TeamRow(Modifier.fillMaxWidth(), data = team2, showLogo = true)
            }
        }
    }
}

/**
 * The slot's date line, with the round's extra information (such as the first-leg title) at its
 * end when there is one.
 */
@Composable
private fun BracketViewNoMatchLabel(date: String, moreInfo: ComposeStringBuilder) {
    // SpaceBetween puts the date at the start and the extra info at the end of the row. The bottom
    // padding separates the line from the first team row.
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = UefaTheme.sizes.spacing.xs),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = date, color = UefaTheme.colors.neutral.text02, style = UefaTheme.typography.xs_130_System)
        Text(text = moreInfo.resolveComposable(), color = UefaTheme.colors.neutral.text02, style = UefaTheme.typography.xs_130_System)
    }
}
