/*
 * Renders a penalty-shootout history as a grid of small dots, one per entry in the list, wrapping
 * every five entries onto a new row. Each entry's type picks one of three icon composables, and
 * all of them share the same size, theme-spacing-s. Spacing goes only between neighbors: the first
 * row gets no top padding, and the first icon in each row gets no start padding. An empty list
 * yields an empty Column.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.PenaltiesFooterData

@Composable
internal fun PenaltiesComponent(modifier: Modifier, penalties: ArrayList<PenaltiesFooterData.PenaltyType>) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // chunked(5) splits the list into rows of at most five, with the last row holding the
        // remainder. For example, 7 penalties give rows of 5 and 2, and only the second row gets
        // top padding.
        penalties.chunked(5).forEachIndexed { outIndex, penalityChunks ->
            Row(
                modifier = if (outIndex == 0) {
                    Modifier
                } else {
                    Modifier.padding(top = UefaTheme.sizes.spacing.s)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // innerIndex restarts at 0 for each chunk, so every row's first icon lines up with
                // the column's start edge.
                penalityChunks.forEachIndexed { innerIndex, penality ->
                    when (penality) {
                        PenaltiesFooterData.PenaltyType.SCORED -> ScoredPenaltyIcon(
                            if (innerIndex > 0) {
                                Modifier.padding(start = UefaTheme.sizes.spacing.s)
                            } else {
                                Modifier
                            }
                        )
                        PenaltiesFooterData.PenaltyType.MISSED -> MissedPenaltyIcon(
                            if (innerIndex > 0) {
                                Modifier.padding(start = UefaTheme.sizes.spacing.s)
                            } else {
                                Modifier
                            }
                        )
                        // DEAFULT is the enum constant's name as declared, and it is used here as
                        // it stands.
                        PenaltiesFooterData.PenaltyType.DEAFULT -> DefaultPenaltyIcon(
                            if (innerIndex > 0) {
                                Modifier.padding(start = UefaTheme.sizes.spacing.s)
                            } else {
                                Modifier
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Filled circle in the brand accent color. The color is read outside the Canvas lambda because
 * theme lookups are composable and the draw scope is not.
 */
@Composable
internal fun DefaultPenaltyIcon(modifier: Modifier) {
    val color = UefaTheme.colors.brand.accent01
    Canvas(
        modifier
            .size(UefaTheme.sizes.spacing.s)
    ) {
        drawCircle(color = color)
    }
}

/**
 * Draws a drawable resource tinted with the muted text03 color. The empty contentDescription
 * leaves no label for accessibility services.
 */
@Composable
internal fun MissedPenaltyIcon(modifier: Modifier) {
    Icon(
        modifier = modifier
            .size(UefaTheme.sizes.spacing.s),
        painter = loadPainter(resId = R.drawable.ic_penalty_missed),
        contentDescription = "",
        tint = UefaTheme.colors.neutral.text03
    )
}

/**
 * Drawn the same way as DefaultPenaltyIcon, a filled circle of the same size, but in neutral
 * text01, so only color separates a scored penalty from a default one.
 */
@Composable
internal fun ScoredPenaltyIcon(modifier: Modifier) {
    val color = UefaTheme.colors.neutral.text01
    Canvas(
        modifier
            .size(UefaTheme.sizes.spacing.s)
    ) {
        drawCircle(color = color)
    }
}
