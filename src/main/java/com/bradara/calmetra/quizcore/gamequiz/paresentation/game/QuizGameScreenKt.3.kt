package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.custom
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.core.ui.utils.withPointCopy
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Shows one item per question plus the running total. Time-up and streak states overlay the
 * blurred row, and both can show at once.
 */
@Composable
fun QuestionRankTimer(
    isTimeUp: Boolean,
    showStreak: Boolean,
    size: Int,
    currentIndex: Int,
    previousRankSize: Float,
    previousRankIndex: Int,
    lastClearedScore: Int,
    currentScore: Int,
    quizStreakCurrentPoints: Int,
    attemptAnswer: List<SelectedAnswerTypeEnum>
) {

    // Time-up and streak overlays both sit on top of the score row, so either one blurs it.
    val isBlurred = isTimeUp || showStreak

    Box(
        modifier = Modifier
            .fillMaxSize()
            .heightIn(min = 64.dp)
            .animateContentSize(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(start = 14.dp, end = 16.dp)
                .fillMaxWidth()
                .blur(if (isBlurred) 5.dp else 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            val state = rememberLazyListState()

            // weight(1f) lets the list take only the space left after the total column.
            LazyRow(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .weight(1f), state = state
            ) {

                items(size) { index ->
                    questionRankTimerItem(
                        attemptAnswer,
                        currentIndex,
                        previousRankSize,
                        previousRankIndex,
                        lastClearedScore,
                        index
                    )
                }

            }
            // Keyed on currentIndex, so it runs once per question change. The first eight items
            // (0..7) stay at the start; from index 8 on, the current item is jumped to the front
            // without animation.
            LaunchedEffect(currentIndex) {
                if (currentIndex > 7) {
                    state.scrollToItem(currentIndex)
                }
            }

            Box(
                Modifier
                    .drawBehind(Common.spacerColor(StateMapperFunction))
            ) {

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.padding(start = 15.dp)
                ) {
                    Text(
                        text = "total".getTranslation("Total"),
                        style = Theme.typography.XSR.copy(
                            fontSize = 12.sp,
                            color = Theme.colors.neutral.text02
                        )
                    )
                    Text(
                        text = withPointCopy(currentScore),
                        modifier = Modifier.padding(vertical = 6.dp),
                        style = Theme.typography.MB.copy(color = Theme.colors.data.data01)
                    )
                }

            }

        }

        // Non-UWCL games use the overview background; UWCL games use gameStreakBg instead.
        val gameStreakOverviewBg = if (!CoreModule.isUWCLGame()) {
            LocalParams.current.drawables.gameStreakOverviewBg
        } else {
            LocalParams.current.drawables.gameStreakBg
        }
        // A resource id of 0 means no drawable is configured, so the image is skipped rather than
        // passed to painterResource.
        if (gameStreakOverviewBg != 0 && showStreak) {
            Image(
                painter = painterResource(gameStreakOverviewBg),
                contentDescription = "",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
        }

        // This box is drawn last, above the row and the streak image. It fills the same area and
        // gets an opaque background only while blurred, so it hides the score strip behind the
        // time-up or streak content.
        Box(
            Modifier
                .fillMaxSize()
                .heightIn(min = 64.dp)

                .then(
                    if (isBlurred) Modifier.background(
                        Theme.colors.elevation.elevation01HighContrast, shape = RectangleShape
                    ) else Modifier
                )
            , contentAlignment = Alignment.Center

        ) {
            if (isTimeUp) {
                // UWCL shows a drawable in place of the translated time-up text.
                if (!CoreModule.isUWCLGame()) {
                    Text(
                        text = "time_s_up".getTranslation("TIME\u2019S UP!"),
                        style = Theme.typography.XLR.copy(
                            Theme.colors.custom().quizTimesUpTextColor,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.ExtraBold,
                            fontFamily = LocalParams.current.competitionFontCondensed,
                            textAlign = TextAlign.Center
                        )
                    )
                } else {
                    Image(
                        painter = painterResource(
                            LocalParams.current.drawables.quizTimeUpText
                        ),
                        modifier = Modifier,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            if (showStreak) {
                // For example, 50 points gives "+" followed by withPointCopy(50).
                StreakPoint("+" + withPointCopy(quizStreakCurrentPoints))
            }

        }
    }

}
