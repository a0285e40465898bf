package com.bradara.android.videoplayer.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.videoplayer.ui.compose.data.VideoHeaderModel
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Caption shown inside an animated visibility block, with extra room below it.
 */
@Composable
fun VideoHeaderCaption(headerModel: VideoHeaderModel): @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = headerModel.caption,
        modifier = Modifier.padding(
            start = UefaTheme.dimensions.padding.horizontal,
            top = UefaTheme.dimensions.padding.vertical,
            end = UefaTheme.dimensions.padding.horizontal,
            bottom = UefaTheme.dimensions.padding.vertical + 26.dp
        ),
        color = UefaTheme.colors.content.primary,
        style = UefaTheme.typography.captionLabel
    )
}

/**
 * Caption shown inside an animated visibility block, with the regular bottom padding.
 */
@Composable
fun VideoHeaderCaptionCompact(headerModel: VideoHeaderModel): @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = headerModel.caption,
        modifier = Modifier.padding(
            start = UefaTheme.dimensions.padding.horizontal,
            top = UefaTheme.dimensions.padding.vertical,
            end = UefaTheme.dimensions.padding.horizontal,
            bottom = UefaTheme.dimensions.padding.vertical
        ),
        color = UefaTheme.colors.content.primary,
        style = UefaTheme.typography.captionLabel
    )
}

/**
 * Returns a content lambda that lays out a single full-width row, centred vertically, with the
 * primary message first and the secondary message after it.
 */
@Composable
fun VideoHeaderContent2(headerModel: VideoHeaderModel): @Composable (Modifier) -> Unit = {
    Row (
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Limited to one line so the header keeps a fixed height.
        Text(
            text = headerModel.primaryMessage,
            color = UefaTheme.colors.content.primary,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = UefaTheme.typography.headerLabel
        )
        // With no secondary message, the row holds only the primary text and no empty Text is
        // added.
        headerModel.secondaryMessage?.let {
            Text(
                text = it,
                color = UefaTheme.colors.content.secondary,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = UefaTheme.typography.headerLabel
            )
        }
    }
}
