/*
 * Provides the fixed composable bodies used by the quiz game screen: an empty slot, a 13dp cross
 * image for going back, and a sample question card. The card places an avatar image and a centered
 * question text at the bottom of a themed box. The image is darkened by a gradient that
 * drawGradientOverlay builds once through drawWithCache, and drawGradientContent draws it on each
 * frame.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Draws nothing, for places where a composable slot must still be filled.
 */
@Composable
internal fun emptyContent() {
    return Unit;
}

@Composable
internal fun backIconContent() {
    return Image(
        painter = painterResource(id = com.bradara.calmetra.quizcore.R.drawable.gh_quiz_ic_cross),
        contentDescription = "back",
        modifier = Modifier.size(13.dp)
    );
}

/**
 * The order matters: the image content is drawn first and the rectangle after it, so the gradient
 * lies over the image. In the reverse order the image would hide the gradient. The rectangle
 * covers the whole draw area and leaves the top visible only because the brush is transparent
 * there.
 */
private fun drawGradientContent(
    gradient: Brush,
    contentScope: ContentDrawScope
) {
    contentScope.drawContent();
    contentScope.drawRect(brush = gradient);
}

// Darkens the lower half of the image with a vertical gradient.
private fun drawGradientOverlay(cacheScope: CacheDrawScope): DrawResult {
    // drawWithCache builds this brush once per size, not on every frame. For a 400px-tall area it
    // runs from y=200 (transparent) to y=400 (70% black). Above 200 the default clamping keeps the
    // brush at its first, transparent color.
    val gradient = Brush.verticalGradient(
        colors = listOf(
            Color.Transparent,
            Color.Black.copy(alpha = 0.7f)
        ),
        startY = cacheScope.size.height * 0.5f,
        endY = cacheScope.size.height
    )
    return cacheScope.onDrawWithContent {
        drawGradientContent(gradient, this)
    }
}

@Composable
internal fun questionCardContent(theme: ColumnScope) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Theme.colors.elevation.elevation01,
                shape = RectangleShape
            )
    ) {
        // Clipping this box to 8dp rounded corners trims the image below, which is scaled past its
        // own bounds.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .clip(shape = RoundedCornerShape(size = 8.dp))
        ) {
            // scale(1.7f) and offset(y = 24.dp) come before drawWithCache, so the gradient is
            // scaled and shifted together with the image and its dark band stays on the image's
            // lower part.
            Image(
                painter = painterResource(id = com.bradara.calmetra.quizcore.R.drawable.gh_quiz_ic_gaming_avatar),
                contentDescription = "Question Image",
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxSize()
                    .scale(1.7f)
                    .offset(y = 24.dp)
                    .drawWithCache {
                        drawGradientOverlay(
                            this
                        )
                    },
                contentScale = ContentScale.Fit
            );
            // The text is declared after the image, so it is drawn on top of it, over the darkest
            // part of the gradient.
            Text(
                text = "What is the Question",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                style = Theme.typography.LB.copy(
                    color = Theme.colors.elevation.background,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )
            );
        };
    };
    return Unit;
}
