/*
 * Renders a full-height modal sheet that plays podcasts and live audio streams, with cover art,
 * title, a live badge or seek bar, transport buttons and a volume slider. AudioPlayerSheet watches
 * the card data's progress flow and hands each loaded AudioShowData to AudioPlayerContent, which
 * picks the child composables by AudioStreamingType. User input goes the other way, through one
 * ControlsActions built from the card's callbacks, and the sliders report a value only when a drag
 * or tap ends. Accessibility text comes from an AudioPlayerCopies bundle built once per
 * composition of the sheet.
 */
package com.bradara.feature.podcast.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderColors
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.formatDuration
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.pxToDp
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.AudioStreamingState
import com.bradara.feature.podcast.components.AudioStreamingType
import com.bradara.feature.podcast.components.IAudioStreamCardData
import com.bradara.feature.podcast.presentation.model.AudioPlayerCopies
import kotlinx.coroutines.launch

/**
 * Shows the player in a ModalBottomSheet; the default state skips the partially expanded position,
 * so the sheet moves only between hidden and fully expanded, and no drag handle is drawn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioPlayerSheet(
    modifier: Modifier = Modifier,
    data: IAudioStreamCardData,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismiss: () -> Unit
) {

    // Resolved with stringResource on every composition of the sheet, so the descriptions follow
    // the current configuration, such as a language change.
    val copies = com.bradara.feature.podcast.presentation.model.AudioPlayerCopies(
        collapseContentDescription = stringResource(R.string.accessibility_audio_player_collapse_info),
        liveDividerContentDescription = stringResource(R.string.accessibility_audio_player_live_divider),
        playButtonContentDescription = stringResource(R.string.accessibility_mini_player_play),
        stopButtonContentDescription = stringResource(R.string.accessibility_mini_player_stop),
        pauseButtonContentDescription = stringResource(R.string.accessibility_mini_player_pause),
        volumeContentDescription = stringResource(R.string.accessibility_mini_player_volume),
        goBackSecondsContentDescription = stringResource(R.string.accessibility_audio_player_go_back_seconds),
        goForwardSecondsContentDescription = stringResource(R.string.accessibility_audio_player_go_forward_seconds),
    )

    // Built once on first composition with no key, so later recompositions keep the same instance
    // and the callbacks captured at that time.
    val actions = remember { ControlsActions(data.callbacks) }
    // Null until a show has been emitted; collection stops while the lifecycle is below its
    // started state and resumes when it returns.
    val showData by data.progress.collectAsStateWithLifecycle()

    val coroutineScope = rememberCoroutineScope()

    // The sheet is pushed down by the status bar's height so its content does not sit under the
    // system bar.
    val insets = WindowInsets.statusBars
    // getTop returns pixels for the current density, and pxToDp turns that into the Dp value that
    // padding expects.
    val px = insets.getTop(LocalDensity.current).pxToDp()
    val sheetMod = modifier.padding(top = px)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = sheetMod,
        sheetState = state,
        containerColor = UefaTheme.colors.brand.primary01,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = {}
    ) {
        // Sheet content
        // Nothing to show until a show is loaded.
        val data = showData ?: return@ModalBottomSheet
        // Here data is the loaded AudioShowData, which hides the IAudioStreamCardData parameter.
        // invokeOnCompletion also runs if the hide job is cancelled, so onDismiss reaches the
        // caller in either case.
        AudioPlayerContent(
            data = data,
            actions = actions,
            copies = copies,
            function = {
                // Hide the sheet first, then report the dismissal
                coroutineScope.launch { state.hide() }.invokeOnCompletion { onDismiss() }
            }
        )
    }
}

/**
 * Lays out one loaded show in two stacked sections, then chooses between a live badge and a seek
 * bar based on the stream type.
 */
@Composable
private fun AudioPlayerContent(
    data: AudioShowData,
    actions: ControlsActions,
    copies: com.bradara.feature.podcast.presentation.model.AudioPlayerCopies,
    function: () -> Unit
) {
    val horizontalPadding = UefaTheme.sizes.spacing.xl
    // The weights 0.8 and 1.2 share the height left over, so with nothing else weighted the cover
    // section gets 0.8 / 2.0 = 40% and the controls section 60%.
    Column(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxSize()
    ) {
        // 1st Section ---------------------------------------------------------------------------
        Column(
            modifier = Modifier.weight(0.8f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Slide down indicator
            SlideDownIndicator(copies.collapseContentDescription, function)

            // Strings here are read through the Context rather than stringResource because they
            // are picked inside a when expression.
            val context = LocalContext.current

            // Used as an expression with no else branch, so adding a value to AudioStreamingType
            // breaks the build here until it gets a description.
            val contentDescription = when (data.type) {
                AudioStreamingType.PODCAST -> {
                    context.getString(R.string.accessibility_audio_player_image_podcast)
                }

                AudioStreamingType.AUDIO_SHOW,
                AudioStreamingType.AUDIO_DESCRIPTIVE -> {
                    context.getString(R.string.accessibility_audio_player_image_stream)
                }
            }

            // Cover image
            CoverImage(
                coverUrl = data.coverUrl,
                contentDescriptions = contentDescription,
                placeholder = data.placeholderResId
            )
        }

        // 2nd Section --------------------------------------------------------------------------
        Column(
            modifier = Modifier.weight(1.2f),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title
            Title(data.title)

            // Podcasts get a seek bar because they have a known length; both stream types get the
            // live badge and no seek bar. Every type then gets AudioControls, and the volume
            // slider follows the when.
            when (data.type) {
                AudioStreamingType.AUDIO_SHOW,
                AudioStreamingType.AUDIO_DESCRIPTIVE -> {

                    // Live indicator
                    LiveIndicator(copies.liveDividerContentDescription)

                    // Controls
                    AudioControls(
                        type = data.type,
                        isPlaying = data.state == AudioStreamingState.PLAYING,
                        controlsActions = actions,
                        copies = copies
                    )

                }

                // progress feeds the slider, whose default range is 0f..1f, so a value of 0.25
                // puts the thumb a quarter of the way along; the two times are formatted to text
                // before being passed in.
                AudioStreamingType.PODCAST -> {

                    // Playback progress
                    PlaybackProgress(
                        controlsActions = actions,
                        progress = data.progress,
                        timePassed = formatDuration(data.timePassed),
                        totalTime = formatDuration(data.totalTime),
                        copies = copies
                    )

                    // Controls
                    AudioControls(
                        type = data.type,
                        isPlaying = data.state == AudioStreamingState.PLAYING,
                        controlsActions = actions,
                        copies = copies
                    )
                }
            }

            // Volume
            VolumeControl(
                volume = data.volumeValue,
                controlsActions = actions,
                contentDescriptions = copies.volumeContentDescription
            )
        }
    }
}


// UI COMPONENTS
// ================================================================================================

@Composable
fun CoverImage(coverUrl: String, contentDescriptions: String, placeholder: Int) {
    // Cover image
    val dp = UefaTheme.sizes.roundCorners.m
    // The same shape is used to clip the box, so the loaded image, the placeholder and the error
    // image all get rounded corners.
    val shape = RoundedCornerShape(dp)

    // Square and clipped, the box is made focusable and given the description, so a screen reader
    // stops on it as one element; that is why the inner Image has a null description.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatioOf(AspectRatio.SQUARE)
            .clip(shape)
            .focusable(true)
            .semantics { contentDescription = contentDescriptions },
        contentAlignment = Alignment.Center
    ) {
        // The request is built on each recomposition of this box; coverUrl is the data to load.
        val context = LocalContext.current
        val builder = context.newImageRequestBuilder()
        // The same drawable is used as placeholder and error image, so a missing or failed cover
        // looks the same as one still loading.
        val request = builder
            .data(coverUrl)
            .placeholder(placeholder)
            .error(placeholder)
            .build()
        // Crop scales the image to fill the square and cuts off the overflow instead of
        // letterboxing.
        Image(
            painter = rememberAsyncImagePainter(request),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * A full-width tap area with an arrow; a tap runs onClick, which the sheet uses to hide itself and
 * then report the dismissal.
 */
@Composable
fun SlideDownIndicator(contentDescriptions: String, onClick: () -> Unit) {
    // Arrow down
    Box(
        modifier = Modifier
            .semantics { contentDescription = contentDescriptions }
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(UefaTheme.sizes.spacing.l),
        contentAlignment = Alignment.Center
    ) {
        // Down arrow icon here
        Icon(
            contentDescription = "",
            painter = loadPainter(R.drawable.ic_down_arrow),
            modifier = Modifier
                .height(10.dp)
                .width(29.dp),
            tint = UefaTheme.colors.neutral.text01
        )
    }
}

/**
 * A centred bold title marked as a heading, so screen reader users can jump to it by heading
 * navigation.
 */
@Composable
fun Title(title: String) {
    // Only the wrapper carries the heading role; the Text inside supplies the words read out.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { heading() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            style = UefaTheme.typography.xl_130_SystemBold,
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws a thin divider across the full width with a small LIVE badge over its centre, read aloud
 * as a single element with the given description.
 */
@Composable
fun LiveIndicator(contentDescriptions: String) {
    // mergeDescendants folds the badge text into this node, so the description and the badge are
    // not announced as separate items.
    Box(
        modifier = Modifier
            .semantics(mergeDescendants = true) { contentDescription = contentDescriptions }
    ) {
        // Divider line behind the badge
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xl3))
                .background(
                    UefaTheme.colors.neutral.text03,
                    shape = RectangleShape,
                )
        )
        // Declared after the divider, so it is drawn on top of the line; both are centred in the
        // outer box.
        Box(
            modifier = Modifier
                .height(28.dp)
                .width(52.dp)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xl3))
                .border(
                    width = 1.dp,
                    color = UefaTheme.colors.neutral.text01,
                    shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.xl3)
                )
                .background(
                    UefaTheme.colors.brand.live,
                    shape = RectangleShape,
                ),
            contentAlignment = Alignment.Center
        ) {
            // Text
            val s = stringResource(R.string.core_live_indicator)
            Text(
                text = s,
                style = UefaTheme.typography.xs_130_SystemSemi,
                color = UefaTheme.colors.neutral.text01,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * A seek bar for podcasts that follows the incoming progress until the user touches it, then sends
 * the new position when the gesture ends.
 */
@Composable
fun PlaybackProgress(
    controlsActions: ControlsActions,
    progress: Float,
    timePassed: String,
    totalTime: String,
    copies: com.bradara.feature.podcast.presentation.model.AudioPlayerCopies
) {
    // The description is set on the column so timePassed and totalTime are read together with the
    // seek bar.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.semantics {
            // The current and total times fill the two format arguments of the progress string.
            contentDescription = context.getString(
                R.string.accessibility_audio_player_progress_bar,
                timePassed,
                totalTime
            )
        }
    ) {
        // 1) Guarda el valor localmente
        var sliderPosition by remember { mutableStateOf(progress) }
        // remember el progreso real para tracking
        val actualProgress = remember(progress) { mutableStateOf(progress) }
        // Sharing this source with the Slider makes its press and drag state visible here, which
        // decides whether the thumb follows the user or the player.
        val interactionSource = remember { MutableInteractionSource() }
        // These two flags switch the shown value to the user's own position while a gesture is in
        // progress.
        val isPressed by interactionSource.collectIsPressedAsState()
        val isDragging by interactionSource.collectIsDraggedAsState()

        // Rebuilt when press, drag or progress changes. While idle it shows actualProgress, which
        // is reset to each new progress value. Example: progress 0.30 arrives and the user drags
        // to 0.70; both states hold 0.70, and the thumb stays there after release until a new
        // progress value replaces actualProgress.
        val progresszz by remember(isPressed, isDragging, progress) {
            derivedStateOf { if (isPressed || isDragging) sliderPosition else actualProgress.value } // Fallback to current progress
        }
        // 2) Muestra el Slider
        Slider(
            modifier = Modifier.fillMaxWidth(),
            interactionSource = interactionSource,
            value = progresszz,
            onValueChange = {
                actualProgress.value = it
                sliderPosition = it
            },
            onValueChangeFinished = { controlsActions.callbacks.onSeekChanged(sliderPosition) },
            colors = sliderColors(),
        )

        //Time indicators
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UefaTheme.sizes.spacing.s),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Elapsed time on the left and total length on the right, because the row uses
            // SpaceBetween.
            Text(
                text = timePassed,
                style = UefaTheme.typography.xs_130_System,
                color = UefaTheme.colors.neutral.text02
            )
            Text(
                text = totalTime,
                style = UefaTheme.typography.xs_130_System,
                color = UefaTheme.colors.neutral.text02
            )
        }
    }
}

/**
 * The volume slider uses the same local-position scheme as the seek bar, reports only the final
 * value, and exposes the level to accessibility.
 */
@Composable
fun VolumeControl(
    volume: Float,
    controlsActions: ControlsActions,
    contentDescriptions: String
) {
    // 1) Hacemos un estado local para la posición del slider
    var sliderPosition by remember { mutableStateOf(volume) }
    // remember el progreso real para tracking
    val actualProgress = remember(volume) { mutableStateOf(volume) }
    // Tracks press and drag on the volume slider so the thumb follows the finger instead of the
    // volume value passed in.
    val interactionSource = remember { MutableInteractionSource() }
    // The derived value below reads these flags, so a change in them updates it even though they
    // are not remember keys.
    val isPressed by interactionSource.collectIsPressedAsState()
    val isDragging by interactionSource.collectIsDraggedAsState()

    // Keyed only on volume. Example: volume 0.5, then the user drags to 0.8; both local states
    // become 0.8 and onVolumeChanged(0.8) fires on release, and the thumb stays there until a
    // different volume value arrives.
    val progresszz by remember(volume) {
        derivedStateOf { if (isPressed || isDragging) sliderPosition else actualProgress.value } // Fallback to current progress
    }

    // Merged semantics make the row one accessible element, so the two icons, whose descriptions
    // are empty, add nothing of their own.
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // The copy from AudioPlayerCopies names the control.
                contentDescription = contentDescriptions
                // Reports the shown level on a 0 to 1 scale, matching the slider's default range,
                // so 0.8 is read as 80 percent.
                progressBarRangeInfo = ProgressBarRangeInfo(progresszz, 0f..1f)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Low volume icon
        Image(
            painter = loadPainter(R.drawable.ic_sound_down),
            contentDescription = "",
            modifier = Modifier.size(30.dp)
        )

        // Volume slider
        Slider(
            modifier = Modifier.weight(1f),
            interactionSource = interactionSource,
            value = progresszz,
            onValueChange = { newValue ->
                // Guarda el valor en local
                actualProgress.value = newValue
                sliderPosition = newValue
            },
            onValueChangeFinished = { controlsActions.callbacks.onVolumeChanged(sliderPosition) },
            colors = sliderColors()
        )

        // High volume icon
        Image(
            painter = loadPainter(R.drawable.ic_sound_up_white),
            contentDescription = "",
            modifier = Modifier.size(30.dp)
        )
    }
}

/**
 * Lays out up to three buttons. The middle one is always shown. The outer pair is left out for
 * AUDIO_DESCRIPTIVE, shown but disabled and greyed for AUDIO_SHOW, and usable only for PODCAST.
 */
@Composable
fun AudioControls(
    type: AudioStreamingType,
    isPlaying: Boolean,
    controlsActions: ControlsActions,
    copies: com.bradara.feature.podcast.presentation.model.AudioPlayerCopies,
) {
    // Enabled side icons use this colour and disabled ones the grey below; both are chosen from
    // the type, not read from the button's enabled state.
    val iconColor = UefaTheme.colors.brand.primary01
    val disabledIconColor = UefaTheme.colors.neutral.text03
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only audio-descriptive streams drop the back button, so a live AUDIO_SHOW still shows
        // it, disabled.
        if (type != AudioStreamingType.AUDIO_DESCRIPTIVE) {
            // The action is passed through as is; it is only reachable when the type is PODCAST,
            // because enabled blocks clicks otherwise.
            IconButton(
                onClick = controlsActions.primaryAction,
                enabled = type == AudioStreamingType.PODCAST,
                modifier = Modifier
                    .wrapContentSize()
                    .semantics {
                        // Set on the button so the disabled control is still described; the inner
                        // icon is silent.
                        contentDescription = copies.goBackSecondsContentDescription
                    }
            ) {
                // Its tint follows the same PODCAST check as enabled, so the colour matches
                // whether the button can be pressed.
                Icon(
                    painter = loadPainter(R.drawable.ic_down_arrow),
                    contentDescription = null,
                    tint = if (type == AudioStreamingType.PODCAST) iconColor else disabledIconColor
                )
            }

        }

        // The central button stays enabled for every type; it always calls secondaryAction, and
        // only its description changes with the state.
        IconButton(
            onClick = controlsActions.secondaryAction,
            modifier = Modifier
                .wrapContentSize()
                .semantics {
                    // Playing podcast is described as pause, a playing stream as stop, and any
                    // type not playing as play.
                    contentDescription =
                        if (isPlaying) {
                            if (type == AudioStreamingType.PODCAST) {
                                copies.pauseButtonContentDescription
                            } else {
                                copies.stopButtonContentDescription
                            }
                        } else {
                            copies.playButtonContentDescription
                        }
                }
        ) {
            // Unlike the side icons this one has no tint, so it takes the surrounding content
            // colour.
            Icon(
                painter = loadPainter(R.drawable.ic_down_arrow),
                contentDescription = null,
            )
        }
        // Same rule as the back button: hidden only for AUDIO_DESCRIPTIVE and enabled only for
        // PODCAST.
        if (type != AudioStreamingType.AUDIO_DESCRIPTIVE) {
            // Wrapped in a lambda, so tertiaryAction is read at click time rather than when the
            // button is composed.
            IconButton(
                onClick = { controlsActions.tertiaryAction() },
                enabled = type == AudioStreamingType.PODCAST,
                modifier = Modifier
                    .wrapContentSize()
                    .semantics {
                        // The forward description is kept even while the button is disabled for
                        // live streams.
                        contentDescription = copies.goForwardSecondsContentDescription
                    }
            ) {
                // Greyed with the same type check that disables the button.
                Icon(
                    painter = loadPainter(R.drawable.ic_down_arrow),
                    contentDescription = null,
                    tint = if (type == AudioStreamingType.PODCAST) iconColor else disabledIconColor
                )
            }
        }
    }
}

/**
 * Both sliders share these theme colours: the thumb in the main text colour, the filled part in
 * the accent, and the rest in the faint grey.
 */
@Composable
private fun sliderColors(): SliderColors {
    // Any colour not given here keeps the Material default from SliderDefaults.
    return SliderDefaults.colors(
        thumbColor = UefaTheme.colors.neutral.text01,
        activeTrackColor = UefaTheme.colors.brand.accent01,
        inactiveTrackColor = UefaTheme.colors.neutral.text03
    )
}
