/*
 * Renders a title in the theme's text01 color and xl bold style. Medium spacing is added on every
 * side, inside any modifiers the caller passes.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HeaderLargeTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    val color = UefaTheme.colors.neutral.text01
    val textStyle = UefaTheme.typography.xl_130_SystemBold
    val padding = UefaTheme.sizes.spacing.m

    Text(
        text = title,
        modifier = modifier.padding(padding),
        color = color,
        style = textStyle,
    )
}
