/*
 * Builds a lazy-list item that inserts a fixed vertical gap between bracket entries, with size
 * changes animated.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Despite its name, the width parameter sets the spacer's height in dp. Changes to that height
 * animate linearly over 500 ms.
 */
@Suppress("FunctionName")
internal fun BracketSpacerContent(
    width: Int
): @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .animateContentSize(animationSpec = tween(durationMillis = 500, easing = LinearEasing))
            .height(width.dp)
    )
}
