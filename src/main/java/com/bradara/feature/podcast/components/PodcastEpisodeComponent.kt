/*
 * Draws one podcast episode entry as a tappable column with a header row (a 48dp cropped thumbnail
 * loaded asynchronously from the item's image URL, the title in at most two lines, and a 32dp
 * play/pause button), then the description, the publication date and a closing divider. The whole
 * column and the button both pass the same EpisodeItem to onPlayPauseClick, so the caller decides
 * what a tap does. PlayPauseIcon picks the button's icon and accessibility label from the item's
 * isPlaying flag, so the row shows a new state only when the caller supplies an updated item.
 */
package com.bradara.feature.podcast.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PodcastEpisode(
    modifier: Modifier,
    data: EpisodeItem,
    onPlayPauseClick: (EpisodeItem) -> Unit,
) {
    // Clickable comes after the top padding, so the xl gap above the entry is not part of the tap
    // area.
    Column(modifier = modifier
        .padding(top = UefaTheme.sizes.spacing.xl)
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable { onPlayPauseClick(data) }) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping the Box rounds the corners of the image inside it.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m)),
            ) {
                // The description is null because the thumbnail is decorative and screen readers
                // skip it; Crop fills the 48dp square without stretching the image.
                Image(
                    painter = rememberAsyncImagePainter(
                        LocalContext.current.newImageRequestBuilder()
                            .data(data.imageUrl)
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    contentScale = ContentScale.Crop,
                )
            }
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
            Text(
                text = data.title,
                modifier = Modifier.weight(1f),
                color = UefaTheme.colors.neutral.text01,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = UefaTheme.typography.s_130_SystemSemi
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
            // The button sends the same callback as the column, and as the inner clickable it
            // handles taps on itself.
            IconButton(
                modifier = Modifier.size(32.dp),
                onClick = { onPlayPauseClick(data) },
            ) {
                PlayPauseIcon(data)
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = UefaTheme.sizes.spacing.m),
        ) {
            // No maxLines is set here, so the description shows every line it needs rather than
            // being cut short.
            Text(
                text = data.description,
                color = UefaTheme.colors.neutral.text02,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                style = UefaTheme.typography.xs_130_System
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = data.publicationDate,
                modifier = Modifier.padding(end = UefaTheme.sizes.spacing.s),
                color = UefaTheme.colors.neutral.text02,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = UefaTheme.typography.xs_130_System
            )
        }
        // The divider comes after the date, with xl padding above it, and marks the end of each
        // entry.
        Divider(modifier = Modifier.padding(top = UefaTheme.sizes.spacing.xl))
    }
}

/**
 * The episode row's button icon: pause while this episode plays, play otherwise.
 */
@Composable
private fun PlayPauseIcon(data: EpisodeItem) {
    // The Pair is destructured into a drawable id and a string id, so both always come from the
    // same branch and the icon and its label stay in step.
    val (resource, content) = if (data.isPlaying) {
        Pair(R.drawable.ic_pause_state, R.string.accessibility_mini_player_pause)
    } else {
        Pair(R.drawable.ic_play_state, R.string.accessibility_mini_player_play)
    }
    Image(
        painter = painterResource(resource),
        contentDescription = stringResource(content),
    )
}
