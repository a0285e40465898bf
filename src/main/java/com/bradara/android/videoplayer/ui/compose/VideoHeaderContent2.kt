/*
 * Composable builders capture a VideoHeaderModel and return lambdas for the caller to invoke
 * later. Two caption variants run inside an AnimatedVisibilityScope and differ only by an extra 26
 * dp of bottom padding. A header row takes the caller's Modifier. All text shares one theme style,
 * with the text01 colour for the main content.
 */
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
            start = UefaTheme.sizes.spacing.m,
            top = UefaTheme.sizes.spacing.xs,
            end = UefaTheme.sizes.spacing.m,
            bottom = UefaTheme.sizes.spacing.xs + 26.dp
        ),
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.xs_130_SystemSemi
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
            start = UefaTheme.sizes.spacing.m,
            top = UefaTheme.sizes.spacing.xs,
            end = UefaTheme.sizes.spacing.m,
            bottom = UefaTheme.sizes.spacing.xs
        ),
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.xs_130_SystemSemi
    )
}

/**
 * The caller's modifier is extended with fillMaxWidth, so the row spans the full width whatever
 * was passed in; its texts are centred vertically.
 */
@Composable
fun VideoHeaderContent2(headerModel: VideoHeaderModel): @Composable (Modifier) -> Unit = {
    Row (
        modifier = it.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // maxLines = 1 cuts a long primary message to a single line.
        Text(
            text = headerModel.primaryMessage,
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = UefaTheme.typography.xs_130_SystemSemi
        )
        // The secondary text is drawn only when it is non-null, in the dimmer text02 colour and
        // also limited to one line; an empty string still adds a Text.
        headerModel.secondaryMessage?.let {
            Text(
                text = it,
                color = UefaTheme.colors.neutral.text02,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = UefaTheme.typography.xs_130_SystemSemi
            )
        }
    }
}
