/*
 * Renders a quiz header row: a horizontally scrolling strip with one cell per question, followed
 * by a thin vertical divider. The cell at currentIndex shows the remaining seconds inside a
 * circular countdown ring. Every other cell is delegated to ItemAnswerState, along with its entry
 * from selectedRankSorted. The caller drives the ring by recomposing with new timeSelected and
 * timerProgress values.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.quizcore.core.ui.utils.toPx
import com.bradara.calmetra.quizcore.custom
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import com.bradara.calmetra.quizcore.white10
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Preview values: with an empty selectedRankSorted, every non-current cell gets a null
 * selectedRank; timerProgress 2.3 gives a 828-degree sweep, which draws as a full ring.
 */
@Preview
@Composable
fun QuestionRankTimerRank() {
    QuestionRankTimer(
        showScoreWarning = false,
        isScoreVisible = false,
        currentIndex = 10,
        timeSelected = 8341,
        timerProgress = 2.3f,
        questionCount = 5208,
        weight01 = 2,
        weight02 = 2314,
        weight03 = 1824,
        selectedRankSorted = emptyList()
    )
}

@Composable
fun QuestionRankTimer(
    showScoreWarning: Boolean,
    isScoreVisible: Boolean,
    currentIndex: Int,
    timeSelected: Int,
    timerProgress: Float,
    questionCount: Int,
    weight01: Int,
    weight02: Int,
    weight03: Int,
    selectedRankSorted: List<SelectedAnswerTypeEnum>
) {
    Row {
        // weight(1f) lets the strip take whatever width remains after the divider Spacer has been
        // measured, so the divider stays at the row's right end.
        LazyRow(
            modifier = Modifier
                .weight(1f)
                .padding(top = 8.dp)
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // selectedRankSorted is looked up by position with getOrNull, so a list shorter than
            // questionCount yields null for the trailing cells instead of throwing.
            items(questionCount) { index ->
                val selectedRank = selectedRankSorted.getOrNull(index)

                // The 40 dp minimum width keeps non-current cells at least as wide as the timer
                // ring.
                Box(
                    modifier = Modifier
                        .widthIn(min = 40.dp)
                        .align(alignment = Alignment.CenterVertically)
                        .padding(top = 2.dp, bottom = 2.dp)
                ) {
                    Row(modifier = Modifier.align(Alignment.Center)) {
                        // Only one cell at a time shows the timer; if currentIndex is outside 0
                        // until questionCount, no cell shows it.
                        if (index == currentIndex) {

                            // Latest timer progress
                            val progress = remember { mutableStateOf(0f) }
                            // The value is written on every recomposition, and the second
                            // drawBehind reads progress.value, so the arc always uses the latest
                            // timerProgress.
                            progress.value = timerProgress

                            // Calculate border width in pixels
                            val borderWidthPx = 2.dp.toPx()

                            // The colours are read here, in composition, so the draw lambdas below
                            // only capture plain values.
                            val borderColor = Theme.colors.custom().quizTimerBorderColor
                            val warningColor = Theme.colors.support.support04
                            val trackColor = Theme.colors.neutral.ui06.copy(alpha = 0.25f)

                            // The modifier order matters: the drawBehind calls sit before
                            // size(40.dp), so both arcs are drawn in the 40 dp square inside the 2
                            // dp padding. The first drawBehind paints first, so the track lies
                            // under the progress arc. wrapContentHeight then centres the digits
                            // vertically in that square.
                            Text(
                                text = timeSelected.toString(),
                                modifier = Modifier
                                    .padding(start = 2.dp, end = 2.dp)
                                    .drawBehind {
                                        // full circle track
                                        drawArc(
                                            color = trackColor,
                                            startAngle = -90f, // Start from top
                                            sweepAngle = 36000f,
                                            useCenter = false,
                                            style = Stroke(width = borderWidthPx)
                                        )
                                    }
                                    .drawBehind {
                                        // remaining time, warning color under 4
                                        drawArc(
                                            color = if (timeSelected < 4) warningColor else borderColor,
                                            startAngle = -90f, // Start from top
                                            sweepAngle = progress.value * 360f,
                                            useCenter = false,
                                            style = Stroke(width = borderWidthPx)
                                        )
                                    }
                                    .size(size = 40.dp)
                                    .wrapContentHeight(align = Alignment.CenterVertically)
                                    .align(Alignment.CenterVertically),
                                style = Theme.typography.MM.copy(
                                    color = Theme.colors.neutral.text01,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(600),
                                    textAlign = TextAlign.Center,
                                ),
                            )

                            // Adds a 4 dp gap after the timer cell, on top of the 12 dp spacing
                            // between items.
                            Spacer(modifier = Modifier.width(4.dp))
                        } else ItemAnswerState(selectedRank, index, selectedRankSorted, questionCount)
                    }
                }
            }
        }

        // The line is drawn at x = 0 using the measured height, so it spans the full height of the
        // row.
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .drawBehind {
                    // vertical divider on the left edge
                    drawLine(
                        color = white10,
                        start = Offset(0f, 0f),
                        end = Offset(0f, size.height),
                        strokeWidth = 1.5f
                    )
                }
        )
    }
}
