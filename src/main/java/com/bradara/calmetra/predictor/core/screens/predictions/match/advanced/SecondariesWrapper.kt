/*
 * Shows a block of secondary content that expands and shrinks vertically as isVisible changes,
 * drawn on an elevated background with a 1 dp border. SecondariesWrapper owns the visibility
 * animation and hands the content to secondariesContent, which can only be called inside the
 * AnimatedVisibility scope. secondariesContent uses isFirst and isSecond to choose the border
 * colour and whether the block is shifted up.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * isFirst takes precedence over isSecond. When both are false, the border colour is
 * Color.Unspecified.
 */
@Composable
fun SecondariesWrapper(
    isVisible: Boolean,
    isFirst: Boolean,
    isSecond: Boolean = false,
    content: @Composable (() -> Unit)
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        secondariesContent(isFirst, isSecond, content)
    }
}

@Composable
private fun AnimatedVisibilityScope.secondariesContent(
    isFirst: Boolean,
    isSecond: Boolean,
    content: @Composable () -> Unit
) {
    // The first block is moved up by 1 dp without changing its measured size. The border shape is
    // the theme's large shape with both top corners set to 0 dp, so only the bottom corners are
    // rounded.
    Column(
        modifier = Modifier
            .background(Theme.colors.elevation.elevation01, RectangleShape)
            .then(
                if (isFirst)
                    Modifier.offset(y = (-1).dp)
                else Modifier
            )
            .border(
                width = 1.dp,
                color = when {
                    // If isFirst and isSecond are both true, the booster colour wins because this
                    // branch is checked first.
                    isFirst -> Theme.colors.custom().booster
                    isSecond -> Theme.colors.support.support05
                    else -> Color.Unspecified
                },
                shape = Theme.shapes.l.copy(topStart = CornerSize(0.dp), topEnd = CornerSize(0.dp))
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}
