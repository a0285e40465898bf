/*
 * Draws one data row: a main text of up to three lines, optionally led by a small coloured dot,
 * with an optional single-line value on the right. SingleDataRow reads a SingleDataRowData and
 * adds the dot and the right-hand text only when their fields are non-null. The dot colour also
 * decides whether the main text is indented. Circle draws the dot, which is aligned to the first
 * text baseline rather than to the top of the text block.
 */
package com.bradara.android.core.component.ui.compose.singledatarow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Wraps a 6dp clipped circle in a row with 2dp of bottom padding, so its measured height is 8dp. A
 * caller that aligns on half that height gets a line at 4dp, 1dp below the dot's centre.
 */
@Composable
fun Circle(color: Color, modifier: Modifier) {

    Row(
        modifier = modifier
            .wrapContentHeight()
            .height(IntrinsicSize.Min)
            .padding(bottom = 2.dp),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(color, RectangleShape)
        )
    }
}

@Composable
fun SingleDataRow (modifier: Modifier, data: SingleDataRowData) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // This box is weighted with fill, so it takes all the width left once the unweighted
            // right-hand text is measured. A long main text therefore wraps or ellipsizes while
            // the right value keeps its natural width.
            Box(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .wrapContentHeight()
                    .weight(1f, true)
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart
            ) {

                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .align(Alignment.Center),
                    verticalAlignment = Alignment.Top
                ) {
                    data.circleColor?.let {
                        Circle(
                            color = it,
                            modifier = Modifier.alignBy { measured -> measured.measuredHeight / 2 }
                        )
                    }

                    // Text is only indented when a circle precedes it
                    val paddingSpacing = data.circleColor?.let {
                        UefaTheme.sizes.spacing.xs
                    } ?: 0.dp

                    Column(
                        modifier = Modifier
                            .weight(1f, true)
                            .height(IntrinsicSize.Min)
                            .alignByBaseline(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        val separatorModifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .padding(start = paddingSpacing)

                        // Text beyond three lines is cut with an ellipsis. The alignment comes
                        // from the row data, so centred or end alignment applies within the
                        // indented width.
                        Text(
                            text = data.text,
                            modifier = separatorModifier,
                            color = UefaTheme.colors.neutral.text02,
                            textAlign = data.textAlignment,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = UefaTheme.typography.xs_130_SystemSemi
                        )

                    }
                }

            }

            // When there is no right text, nothing is added here and the weighted box on the left
            // spans the whole row.
            data.rightText?.let { rightText ->
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .height(IntrinsicSize.Min)
                        .align(Alignment.CenterVertically),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Kept to one line; its start padding is the gap between the main text and
                    // this value.
                    Text(
                        text = rightText,
                        modifier = Modifier
                            .wrapContentHeight()
                            .height(IntrinsicSize.Min)
                            .padding(start = UefaTheme.sizes.spacing.xs),
                        color = UefaTheme.colors.neutral.text01,
                        maxLines = 1,
                        style = UefaTheme.typography.s_110_SystemBold
                    )
                }
            }

        }

    }
}
