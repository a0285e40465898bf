/*
 * Draws a card whose header switches between an unfinished state and a done state, with body
 * content and an optional footer stacked under it. The outer Box gives the shadow and base color,
 * and a Column lays a translucent tint over it. The header Box layers a done background image
 * beneath the title row and the caller's contentHeader. Every AnimatedVisibility here is driven by
 * isDone: the image, done text and status badge appear when it is true, and contentHeader shows
 * only when it is false.
 */
package com.bradara.calmetra.bracket.core.ui.groups

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.bracket.core.theme.themeDrawables
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * clip is passed to the shadow modifier, so when true the card's content is also clipped to the
 * theme shape.
 */
@Composable
fun GroupWrapper(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    title: String,
    isDone: Boolean,
    textDone: String,
    clip: Boolean = false,
    contentHeader: @Composable () -> Unit,
    footer: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {

    // The same shape is reused for the shadow, both backgrounds and the derived header shape, so
    // all rounded corners line up.
    val shape = Theme.shapes.m

    Box(
        modifier = modifier
            .fillMaxSize()
            .shadow(
                shape = shape,
                elevation = Theme.shadows.elevation03,
                clip = clip
            )
            .background(
                color = Theme.colors.elevation.background,
                shape = shape
            ),
    ) {
        // The Column's tint is elevation01 at 40% alpha painted over the Box's background, so the
        // visible card color is a blend of the two.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Theme.colors.elevation.elevation01.copy(alpha = 0.4f),
                    shape = shape
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header keeps the card's top corners and has square bottom corners
            val headerShape = shape.copy(
                bottomStart = CornerSize(0.dp),
                bottomEnd = CornerSize(0.dp)
            )

            // contentModifier is chained after the header background, so the caller adds to the
            // header's layout without replacing its color or shape.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = Theme.colors.base.primary02,
                        shape = headerShape
                    )
                    .then(contentModifier),
                contentAlignment = Alignment.TopCenter
            ) {

                // matchParentSize lets the done image cover the header without changing its
                // measured size; the fade starts after 300 ms and lasts 100 ms.
                androidx.compose.animation.AnimatedVisibility(
                    visible = isDone,
                    modifier = Modifier.matchParentSize(),
                    enter = fadeIn(animationSpec = tween(durationMillis = 100, delayMillis = 300)),
                    label = "groupDoneAnimation"
                ) {
                    // ContentScale.None keeps the drawable at its own size, anchored to the end
                    // edge. Clipping to headerShape before the primary01 background clips both the
                    // image and the fill to the header corners.
                    Image(
                        painter = painterResource(id = themeDrawables().bgGroup),
                        contentDescription = "",
                        modifier = Modifier
                            .matchParentSize()
                            .clip(headerShape)
                            .background(Theme.colors.base.primary01),
                        alignment = Alignment.CenterEnd,
                        contentScale = ContentScale.None
                    )
                }

                // Declared after the image, this Column is drawn on top of it, inset 24 dp
                // horizontally and 20 dp vertically.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 24.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        // weight(1f) gives the text column all the row width left after the status
                        // badge and the 24 dp gap.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                modifier = Modifier,
                                text = title,
                                style = Theme.typography.LR
                            )

                            AnimatedVisibility(isDone, label = "groupInfoAnimation") {
                                // Auto-sizing steps the done text down from the SR size to no less
                                // than 10 sp, so it fits on its single line.
                                Text(
                                    modifier = Modifier.padding(top = 4.dp),
                                    text = textDone,
                                    autoSize = TextAutoSize.StepBased(
                                        minFontSize = 10.sp,
                                        maxFontSize = Theme.typography.SR.fontSize
                                    ),
                                    maxLines = 1,
                                    style = Theme.typography.SR.copy(
                                        color = Theme.colors.neutral.text02
                                    ),
                                )
                            }
                        }

                        AnimatedVisibility(isDone, enter = fadeIn(), label = "groupStatusAnimation") {
                            GroupStatusDone(modifier = Modifier)
                        }
                    }

                    // When isDone turns true, this header collapses while the done text above
                    // expands, so the header's height moves between the two states.
                    AnimatedVisibility(!isDone, label = "groupHeaderAnimation") {
                        contentHeader.invoke()
                    }
                }
            }

            // Body content sits outside the header Box, so isDone does not hide it.
            content()

            // With a null footer, nothing is added below the content.
            footer?.let {
                footer()
            }
        }

    }
}
