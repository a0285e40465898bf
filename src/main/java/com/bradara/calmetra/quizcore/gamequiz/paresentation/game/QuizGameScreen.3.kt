/*
 * Draws a vertical color gradient over a box that fills all the space its parent allows, with the
 * gradient's start set as a fraction of the box's height.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.AsyncCacheImage
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerType
import com.bradara.calmetra.quizcore.gamequiz.business.model.AnswerModel

/**
 * gradientHeight is a fraction of the height, not a dp size: 0.6 on a 500px-tall box runs the
 * gradient from y=300 to y=500, and the clamped default fills everything above y=300 with the
 * first color.
 */
@Composable
fun GradientOverlay(
    colors: List<Color>,
    gradientHeight: Float,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .drawWithCache {
                // Inside drawWithCache the brush is rebuilt only when the size changes, not on
                // every draw pass.
                val gradient = Brush.verticalGradient(
                    colors,
                    startY = size.height * gradientHeight,
                    endY = size.height
                )
                onDrawWithContent {
                    // Content is drawn first so the gradient rect lands on top of it.
                    drawContent()
                    drawRect(gradient)
                }
            }
    )
}
