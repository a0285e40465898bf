/*
 * Provides two footers for the vertical match unit. postFooter shows a centred status message for
 * suspended, postponed, canceled or abandoned matches. For any other status it fills the text slot
 * and an optional button slot of MatchUnitVerticalFooter. watchHighlightsFooter shows either a
 * play-icon text row or a thumbnail box, and every clickable part of both calls data.onClick with
 * data.streamUrl.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel

/**
 * For the four listed statuses, buttonText and onMatchClick are ignored and only the text shows.
 */
@Composable
fun postFooter(status: MatchStatusModel, text: ComposeStringBuilder, buttonText: ComposeStringBuilder?, onMatchClick: () -> Unit) {
    when (status) {
        MatchStatusModel.SUSPENDED, MatchStatusModel.POSTPONED, MatchStatusModel.CANCELED, MatchStatusModel.ABANDONED ->
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(
                    text = text.resolveComposable(),
                    style = UefaTheme.typography.s_150_System,
                    modifier = Modifier.padding(UefaTheme.sizes.spacing.xs),
                    color = UefaTheme.colors.neutral.text02,
                    textAlign = TextAlign.Center
                )
            }
        else -> {
            MatchUnitVerticalFooter(
                Modifier.padding(start = UefaTheme.sizes.spacing.m),
                {
                    Text(text = text.resolveComposable())
                },
                {
                    // A null buttonText leaves the second slot empty, so there is nothing to
                    // click.
                    buttonText?.let {
                        Text(
                            text = it.resolveComposable(),
                            modifier = Modifier.clickable(onClick = onMatchClick)
                        )
                    }
                }
            )
        }
    }
}

/**
 * thumbnailUrl remembers the last non-null videoThumbnailUrl. Once a thumbnail has been seen, the
 * thumbnail layout stays even if later data has a null URL, and it keeps showing the remembered
 * image.
 */
@Composable
fun watchHighlightsFooter(data: WatchHighlightsFooterData, textButton: String) {
    val videoThumbnailUrl = data.videoThumbnailUrl
    val thumbnailUrl = remember { mutableStateOf<String?>(null) }

    // The icon row is used only while neither the current data nor an earlier composition has
    // supplied a thumbnail URL.
    if (videoThumbnailUrl == null && thumbnailUrl.value == null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = UefaTheme.sizes.spacing.l)
                .clickable { data.onClick(data.streamUrl) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null description, accessibility relies on the text beside the icon.
            Icon(
                painterResource(R.drawable.av_play_circle_negative),
                null,
                tint = UefaTheme.colors.neutral.text01,
                modifier = Modifier.size(16.dp)
            )
            Spacer(Modifier.width(UefaTheme.sizes.spacing.xs))
            // The text and the rest of the row each open the highlights stream.
            Text(
                text = textButton,
                modifier = Modifier
                    .clickable {
                        data.onClick(data.streamUrl)
                    },
                color = UefaTheme.colors.neutral.text01,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.s_130_SystemSemi
            )
        }
    } else {
        // Copied before the image reads it, so a new URL replaces the remembered one in the same
        // pass.
        videoThumbnailUrl?.let { thumbnailUrl.value = it }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatioOf(AspectRatio.WIDE_SCREEN)
                .padding(start = UefaTheme.sizes.spacing.l)
                .clickable {
                    data.onClick(data.streamUrl)
                },
            contentAlignment = Alignment.Center
        ) {
            // A fixed 96 by 56 dp cropped thumbnail, centred in a full-width box whose height
            // comes from AspectRatio.WIDE_SCREEN.
            Image(
                modifier = Modifier
                    .width(96.dp)
                    .height(56.dp)
                    .clip(RoundedCornerShape(10)),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                painter = rememberAsyncImagePainter(thumbnailUrl.value),
                contentDescription = null
            )
            // The play icon is pinned to the top end of the full-width box, inset by xs. It is not
            // anchored to the thumbnail's own corner.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.TopEnd)
                    .padding(top = UefaTheme.sizes.spacing.xs, end = UefaTheme.sizes.spacing.xs)
            ) {
                Icon(
                    painter = painterResource(R.drawable.av_play_circle_negative),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = UefaTheme.colors.neutral.text01
                )
            }
        }
    }
}
