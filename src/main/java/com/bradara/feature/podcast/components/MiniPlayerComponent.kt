/*
 * Draws a compact audio bar that reads two lifecycle-aware flows from the card data. It hides
 * itself while the visibility flag is false or no show is present. Otherwise it lays out cover
 * art, a title with a subtitle that depends on the type, a play/pause control and a close control.
 * The show's type and state drive every branch: the subtitle layout, the button icon and label,
 * the cover overlay and indicator, and whether a bottom progress bar appears. Accessibility works
 * by clearing child semantics and setting one built description per tappable area. Both buttons
 * only forward clicks to the card's callbacks, and no playback state is held here.
 */
package com.bradara.feature.podcast.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.component.ui.compose.bars.DynamicHeightBar
import com.bradara.android.core.component.ui.compose.base.AutoScrollingTitle
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButton
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButtonSize
import com.bradara.android.core.component.ui.compose.liveindicator.LiveIndicator
import com.bradara.android.core.component.ui.compose.player.DotDivider
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Recomposes whenever either flow emits. Collection pauses while the lifecycle is below started,
 * so the bar keeps showing the last collected values.
 */
@Composable
fun MiniPlayer(
    data: IAudioStreamCardData,
) {
    val audioShow = data.progress.collectAsStateWithLifecycle().value

    val isVisible =
        data.playbackState.collectAsStateWithLifecycle().value

    // Both flows are collected before these returns, so they stay subscribed while the bar is
    // hidden. A null show is handled like a hidden bar.
    if (!isVisible) return
    audioShow ?: return

    val title = audioShow.title
    val imageUrl = audioShow.coverUrl
    val streaming = audioShow.type
    val state = audioShow.state
    val bottomInfo = audioShow.subtitle
    val progress = audioShow.progress
    val staticImageResId = audioShow.placeholderResId


    // Builds the one spoken description for the tappable area: the label, then the title, then
    // parts that depend on the type, then an expand hint. For a live or described show the list
    // holds exactly two items when add(2, ...) runs. Index 2 is therefore the end, and the live
    // label lands right after the title.
    val statusText = buildList {
        add(stringResource(R.string.accessibility_mini_player))
        add(title)
        if (streaming == AudioStreamingType.AUDIO_SHOW || streaming == AudioStreamingType.AUDIO_DESCRIPTIVE) {
            add(2, stringResource(R.string.core_live_indicator))
            add(bottomInfo)
        }
        if (streaming == AudioStreamingType.PODCAST) {
            // Keeps only the first one- or two-digit group of a time pattern. For a subtitle of
            // "12:34" the whole match becomes "12", which parses to 12 minutes. Text outside the
            // match stays, so "12:34 left" becomes "12 left", which parses to null, and no time
            // part is spoken.
            val mins = "([0-9]{1,2}):([0-9]{1,2})".toRegex().run { replace(bottomInfo, "$1") }
                .toIntOrNull()
            if (mins != null) {
                // The number comes first, then the plural form chosen for that same count, so a
                // count of 1 and a count of 12 can take different words.
                add(
                    mins.toString() + " " + LocalContext.current.resources.getQuantityString(
                        R.plurals.core_lib_minutes,
                        mins
                    ) + " " + stringResource(
                        R.string.accessibility_mini_player_time_left
                    )
                )
            }
        }
        // Because the list is joined with line breaks, this entry adds an empty line before the
        // expand hint in the spoken text.
        add("\n")
        add(stringResource(R.string.accessibility_mini_player_expand))
    }.joinToString(separator = "\n")

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .background(UefaTheme.colors.elevation.elevation01),
            verticalAlignment = Alignment.Top,
        ) {
            // Clears the semantics of the cover and the texts and replaces them with statusText,
            // so a screen reader treats the cover and title as one element. weight(1f) gives this
            // area all the width left after the two fixed 54dp buttons.
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .clearAndSetSemantics { contentDescription = statusText }
                    .weight(1f)
            ) {
                CoverArt(
                    Modifier
                        .semantics { }
                        .size(54.dp),
                    imageUrl = imageUrl,
                    placeholderResId = staticImageResId,
                    state = state,
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .semantics { }
                        .fillMaxWidth()
                        .padding(UefaTheme.sizes.spacing.m),
                ) {
                    AutoScrollingTitle(
                        title = title,
                        textStyle = UefaTheme.typography.l_130_SystemBold,
                        overflowColor = UefaTheme.colors.neutral.text01,
                    )

                    // Any other type shows only the title, with no subtitle line.
                    when (streaming) {
                        AudioStreamingType.AUDIO_SHOW, AudioStreamingType.AUDIO_DESCRIPTIVE -> LiveSubtitle(
                            bottomInfo
                        )

                        AudioStreamingType.PODCAST -> MinutesLeftSubtitle(bottomInfo)

                        else -> {}
                    }
                }
            }

            // The click goes straight to the callback. The icon comes from type and state, so it
            // changes only when the collected show changes.
            PlayPauseButton(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(54.dp)
                    .align(Alignment.CenterVertically),
                type = streaming,
                state = state,
                onButtonClick = {
                    data.callbacks.onPlayPauseButtonClick()
                }
            )

            // The role word is appended to the dismiss label so the cleared semantics still
            // announce a button.
            val closeDescription = stringResource(R.string.accessibility_mini_player_dismiss) +
                    stringResource(R.string.accessibility_role_button)

            CloseButton(
                modifier = Modifier
                    .clearAndSetSemantics { contentDescription = closeDescription }
                    .align(Alignment.CenterVertically)
                    .fillMaxHeight()
                    .width(54.dp),
                iconColor = UefaTheme.colors.neutral.text01,
                closeButtonSize = CloseButtonSize.L,
                // The card's play callback is the one that closes the stream.
                onClick = { data.callbacks.onPlayClicked() }
            )
        }

        // Only podcasts show the bar. progress is passed through unchanged, and this indicator
        // reads it as a fraction from 0 to 1.
        if (streaming == AudioStreamingType.PODCAST) {
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .semantics { }
                    .fillMaxWidth()
                    .height(UefaTheme.sizes.spacing.xs2),
                color = UefaTheme.colors.brand.interaction,
                backgroundColor = UefaTheme.colors.neutral.ui02,
            )
        }
    }
}

/**
 * Stacks the remote cover, a dimming layer while loading, and a centered playback indicator. The
 * same placeholder resource is used both while the image loads and when loading fails, so a
 * missing or broken URL still shows local art. The image has no description because the parent row
 * supplies the spoken text.
 */
@Composable
fun CoverArt(
    modifier: Modifier,
    imageUrl: String,
    placeholderResId: Int,
    state: AudioStreamingState,
) {
    Box(modifier) {

        Image(
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            painter = rememberAsyncImagePainter(
                model = LocalContext.current.newImageRequestBuilder()
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .data(imageUrl)
                    .build(),
            ),
            contentScale = ContentScale.Crop,
        )

        // Darkens the cover with half-transparent black while loading, under the white spinner
        // drawn by the indicator.
        if (state == AudioStreamingState.LOADING) {
            Box(modifier = Modifier
                .matchParentSize()
                .background(Color.Black.copy(alpha = .5f))
            )
        }

        PlaybackIndicator(
            Modifier
                .align(Alignment.Center)
                .width(UefaTheme.sizes.spacing.xs)
                .height(UefaTheme.sizes.spacing.xs),
            state,
        )
    }
}

/**
 * Picks the indicator by state: a spinner for loading, bars for playing or stopped, and nothing
 * for any other state. The caller's modifier sizes the outer box and is passed again to the chosen
 * child. The child therefore starts from the same size and alignment before its own size is
 * applied.
 */
@Composable
fun PlaybackIndicator(
    modifier: Modifier,
    state: AudioStreamingState,
) {
    Box(modifier) {
        when (state) {
            AudioStreamingState.LOADING ->
                CircularProgressIndicator(
                    modifier = modifier.size(20.dp),
                    strokeWidth = 2.dp,
                    color = Color.White,
                )

            AudioStreamingState.PLAYING,
            AudioStreamingState.STOPPED,
                -> EqualizerBars(
                modifier,
                state,
            )

            else ->
                Unit
        }
    }
}

/**
 * Draws three bars in a square: three animated bars while playing, or three flat 4x2dp bars when
 * stopped. The 180-degree rotation flips the row, so the top-aligned bars sit on its bottom edge
 * and a bar whose height changes grows upward.
 */
@Composable
fun EqualizerBars(
    modifier: Modifier,
    state: AudioStreamingState,
) {
    Row(
        modifier
            .size(UefaTheme.sizes.spacing.l)
            .rotate(180f),
        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) {
        if (state == AudioStreamingState.PLAYING) {

            repeat(3) {
                DynamicHeightBar()
            }
        } else {
            repeat(3) {
                Box(
                    modifier = Modifier
                        .width(4.dp)
                        .height(2.dp)
                        .clip(shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                        .background(
                            UefaTheme.colors.data.data01,
                        )
                )
            }
        }
    }
}

/**
 * Chooses the icon and the label together as a pair. While playing or loading, live and described
 * shows get stop and every other type gets pause; any other state gets play. For example, a
 * podcast in LOADING shows the pause icon.
 */
@Composable
fun PlayPauseButton(
    modifier: Modifier,
    type: AudioStreamingType,
    state: AudioStreamingState,
    onButtonClick: () -> Unit,
) {
    val (resource, content) = if (state == AudioStreamingState.PLAYING || state == AudioStreamingState.LOADING) {
        when (type) {
            AudioStreamingType.AUDIO_SHOW,
            AudioStreamingType.AUDIO_DESCRIPTIVE,
                -> Pair(R.drawable.ic_stop_state, R.string.accessibility_mini_player_stop)

            else ->
                Pair(R.drawable.ic_pause_state, R.string.accessibility_mini_player_pause)
        }
    } else {
        Pair(R.drawable.ic_play_state, R.string.accessibility_mini_player_play)
    }

    // The line break between the action and the role word keeps them as two separate spoken parts.
    val contentDescription = stringResource(content) + "\n" +
            stringResource(R.string.accessibility_role_button)

    Box(modifier) {
        IconButton(onClick = onButtonClick,
            modifier = Modifier
                .clearAndSetSemantics {
                    this.contentDescription = contentDescription
                }
                .fillMaxSize()
        ) {
            // The icon has no description of its own because the button's cleared semantics carry
            // the label.
            Image(
                painter = painterResource(resource),
                contentDescription = null,
            )
        }
    }
}

/**
 * Lays out a live dot, the live label, a dot divider and the subtitle in one row, and merging
 * descendants makes them a single accessibility node. Only the subtitle is limited to one line and
 * ellipsized; the live label keeps its full width.
 */
@Composable
fun LiveSubtitle(
    subtitle: String,
) {
    Row(modifier = Modifier
        .semantics(mergeDescendants = true) { }, verticalAlignment = Alignment.CenterVertically) {
        LiveIndicator(
            modifier = Modifier.size(12.dp),
        )
        Text(
            text = stringResource(id = R.string.core_live_indicator),
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = UefaTheme.sizes.spacing.m, end = UefaTheme.sizes.spacing.m),
            color = UefaTheme.colors.brand.live,
            style = UefaTheme.typography.xs_130_System,
            textAlign = TextAlign.Start
        )
        DotDivider(color = UefaTheme.colors.neutral.text02)
        Text(
            text = subtitle,
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = UefaTheme.sizes.spacing.m),
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.xs_130_System,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Shows the subtitle as given, followed by a minutes-left suffix. Unlike the spoken text, it does
 * not parse out the minutes, so "12:34" is shown whole.
 */
@Composable
fun MinutesLeftSubtitle(
    subtitle: String,
) {
    Text(
        text = subtitle + " " + stringResource(id = R.string.min_left),
        modifier = Modifier
            .semantics { }
            .wrapContentWidth(),
        color = UefaTheme.colors.neutral.text02,
        style = UefaTheme.typography.xs_130_System,
        textAlign = TextAlign.Start
    )
}
