/*
 * Draws a mini-card title as one line of themed bold text and cuts overflow with an ellipsis. The
 * caller's modifier is passed straight through, so padding and size come from the call site.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun MiniCardTitle(
    modifier: Modifier = Modifier,
    title: String,
) {
    Text(
        text = title,
        modifier = modifier,
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.xs_110_SystemBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
