/*
 * Draws a penalty-shootout score as "home - away" text, centered in a fixed-size square with
 * rounded corners and a colored fill. PenaltyScore puts PenaltyScoreText inside
 * PenaltyScoreContainer, passing its colors and style through. The container and text are public,
 * so they can also be combined separately.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The container's color parameter receives backgroundColor, and textColor goes only to the text.
 */
@Composable
internal fun PenaltyScore(
    modifier: Modifier,
    homeScore: Int,
    awayScore: Int,
    backgroundColor: Color,
    textColor: Color,
    textStyle: TextStyle
) = PenaltyScoreContainer(modifier, backgroundColor) {
    PenaltyScoreText(
        homeScore = homeScore,
        awayScore = awayScore,
        color = textColor,
        style = textStyle
    )
}

@Composable
fun PenaltyScoreContainer(
    modifier: Modifier,
    color: Color,
    content: @Composable () -> Unit
) {
    // Clipping comes before background, so the rectangular fill is cut to the rounded corners. In
    // the other order, the fill would keep square corners.
    Row(
        modifier = modifier
            .size(56.dp)
            .clip(
                RoundedCornerShape(
                    UefaTheme.sizes.roundCorners.m
                )
            )
            .background(
                color,
                RectangleShape
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Whatever content emits is laid out as Row children, centered both ways.
        content.invoke()
    }
}

@Composable
fun PenaltyScoreText(
    homeScore: Int,
    awayScore: Int,
    color: Color,
    style: TextStyle
) {
    // For homeScore 4 and awayScore 3, the text is "4 - 3". String.format uses the default locale,
    // so the digits follow it.
    Text(
        text = String.format("%d - %d", homeScore, awayScore),
        color = color,
        style = style,
        textAlign = TextAlign.Center
    )
}
