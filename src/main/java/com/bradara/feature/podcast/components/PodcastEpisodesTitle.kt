/*
 * Shows a podcast section heading as full-width bold text, resolving the item's title during
 * composition through resolveComposable.
 */
package com.bradara.feature.podcast.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun EpisodesTitle(
    modifier: Modifier,
    item: EpisodesTitleItem,
) {
    Text(
        text = item.title.resolveComposable(),
        modifier = modifier
            .fillMaxWidth(),
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.xl_130_SystemBold,
    )
}
