/*
 * Draws a dialog body for picking one of two bracket matches, along with its pieces: a title row
 * with a circular close button, and a small drag handle bar. BracketMatchSelector stacks
 * DialogTitle above a rounded card that holds two MatchUnit rows split by a thin divider. Tapping
 * a row passes that row's model to onMatchSelected, and the close button calls onCloseDialog. All
 * spacing and colors come from UefaTheme.
 */
package com.bradara.feature.match.ui.bracket.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.view.BracketViewComponentColors
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnit

@Composable
fun BracketMatchSelector(
    modifier: Modifier = Modifier,
    title: String?,
    firstMatch: BracketMatchUnitUiModel?,
    secondMatch: BracketMatchUnitUiModel?,
    colors: BracketViewComponentColors,
    onMatchSelected: (BracketMatchUnitUiModel) -> Unit,
    onCloseDialog: () -> Unit,
) {
    // Both matches are required: if either is null, nothing at all is composed, including the
    // title and close button.
    if (firstMatch != null && secondMatch != null) {
        Column(
            modifier = modifier.fillMaxWidth()
                .wrapContentHeight()
                .background(UefaTheme.colors.elevation.background, RectangleShape)
                .padding(
                    start = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.m,
                    bottom = UefaTheme.sizes.spacing.xl2
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            DialogTitle(
                title = title ?: "",
                onCloseDialog = onCloseDialog,
            )

            // Padding before the background leaves a top gap outside the card, and the second
            // padding insets the rows inside it.
            Column(
                modifier = Modifier.wrapContentHeight()
                    .padding(
                        top = UefaTheme.sizes.spacing.m,
                    )
                    .background(UefaTheme.colors.elevation.elevation01, RoundedCornerShape(UefaTheme.sizes.spacing.s))
                    .padding(vertical = UefaTheme.sizes.spacing.s),
                verticalArrangement = Arrangement.Top,
            ) {
                // Each click lambda captures the whole model rather than just its match, so the
                // caller gets back the full BracketMatchUnitUiModel. Passing the card color as the
                // background makes the row blend into the card.
                MatchUnit(
                    modifier = Modifier,
                    data = firstMatch.match,
                    backgroundColor = UefaTheme.colors.elevation.elevation01,
                    onMatchClick = {
                        onMatchSelected(firstMatch)
                    }
                )

                // This Spacer serves as a 1dp divider. The horizontal padding keeps it off the
                // card edges, and 10 percent alpha keeps it faint.
                Spacer(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.s)
                        .fillMaxWidth().height(1.dp)
                        .background(UefaTheme.colors.neutral.ui03.copy(alpha = 0.1f), RectangleShape)
                )

                MatchUnit(
                    modifier = Modifier,
                    data = secondMatch.match,
                    backgroundColor = UefaTheme.colors.elevation.elevation01,
                    onMatchClick = {
                        onMatchSelected(secondMatch)
                    }
                )
            }
        }
    }
}

@Composable
fun CloseButton(
    onClick: () -> Unit
) {
    // Clipping before the background turns the rectangle fill into a circle of spacing.xl
    // diameter. Placing clickable after clip limits the touch ripple to that circle.
    Box(
        modifier = Modifier.size(
            UefaTheme.sizes.spacing.xl
        ).clip(CircleShape)
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
            .clickable(onClick = onClick),
    ) {
        // The icon is spacing.m wide and centered, leaving a ring of button background around it.
        Icon(
            painter = loadPainter(R.drawable.ic_close_button),
            contentDescription = "Close Button",
            modifier = Modifier.align(Alignment.Center)
                .clip(CircleShape)
                .size(UefaTheme.sizes.spacing.m),
            tint = UefaTheme.colors.neutral.text01,
        )
    }
}

@Composable
fun DialogTitle(
    title: String,
    onCloseDialog: () -> Unit,
) {
    // The row has a fixed 44dp height. weight(1f) gives the title all the width left after the
    // close button, so a long title cannot push the button out of the row.
    Row(
        modifier = Modifier.fillMaxWidth().height(44.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold
        )
        CloseButton(
            onClick = onCloseDialog
        )
    }
}

@Composable
fun DragHandle() {
    // This is a 36 by 5 dp bar. The 2.5dp corner radius is half its height, which gives fully
    // rounded ends, and the vertical padding spaces it from its neighbours.
    Box(
        modifier = Modifier.padding(
            vertical = UefaTheme.sizes.spacing.xs,
        ).width(36.dp).height(5.dp)
            .background(UefaTheme.colors.elevation.elevation01, RoundedCornerShape(2.5.dp))
    )
}
