/*
 * Draws a video card: the autoplay player at the back, an optional competition label, a fading
 * duration or lock overlay, and a bottom column holding the sponsor logo and title. It also builds
 * the card's accessibility description and click label from the model. The two `MutableState`
 * flags `showPlayButton` and `showControls` are passed to `AutoPlayVideoCardComponent` and drive
 * this card's animations. `showControls` fades the overlay in and out. Each flip of
 * `showPlayButton` restarts an effect that slides the logo up by the title's measured height and
 * fades the title out. That height comes from the title's size callback, so the slide target only
 * exists after the title has been laid out.
 */
package com.bradara.feature.eidos.ui.components.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.animations.EasyInEasyOutEasing
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.sponsored.sponsorLogo
import com.bradara.android.core.component.ui.compose.video.VideoCardDuration
import com.bradara.android.core.component.ui.compose.video.VideoCardSizingModel
import com.bradara.android.videoplayer.ui.compose.AutoPlayVideoCardComponent
import com.bradara.android.videoplayer.ui.compose.VideoTitle
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.VideoCardUiModel

import kotlinx.coroutines.launch

/**
 * The card body and the title both call `onCardClicked` with the model and the current lock flag.
 * The default flag states are remembered inside this call, so a caller that omits them cannot read
 * or change them.
 */
@Composable
fun VideoCardComposeComponent(
    modifier: Modifier = Modifier,
    model: VideoCardUiModel,
    type: RoundedCardType = RoundedCardType.FULL,
    showPlayButton: MutableState<Boolean> = remember { mutableStateOf(true) },
    showControls: MutableState<Boolean> = remember { mutableStateOf(true) },
    onCardClicked: (VideoCardUiModel, Boolean) -> Unit,
) {
    val sizes = UefaTheme.sizes
    // `FULL` rounds all four corners, `TOP` only the upper two and `BOTTOM` only the lower two.
    // `NONE` uses the percent overload with 0, which gives square corners.
    val cardShape =
        remember(type) {
            when (type) {
                RoundedCardType.FULL -> RoundedCornerShape(sizes.roundCorners.m)
                RoundedCardType.TOP -> RoundedCornerShape(sizes.roundCorners.m, sizes.roundCorners.m, 0.dp, 0.dp)
                RoundedCardType.BOTTOM -> RoundedCornerShape(0.dp, 0.dp, sizes.roundCorners.m, sizes.roundCorners.m)
                RoundedCardType.NONE -> RoundedCornerShape(0)
            }
        }

    // Both 400 ms specs are used only by the overlay's `AnimatedVisibility` below.
    val fadeIn =
        fadeIn(
            animationSpec = tween(durationMillis = 400, easing = EasyInEasyOutEasing),
        )
    val fadeOut =
        fadeOut(
            animationSpec = tween(durationMillis = 400, easing = EasyInEasyOutEasing),
        )

    val uiModel: VideoCardUiModel = model
    val videoTitle = uiModel.videoTitleModel
    // Keyed on the model's flag, so a model with a different lock value replaces this state with a
    // fresh one.
    val isLocked: MutableState<Boolean> = remember(uiModel.isLocked) { mutableStateOf(uiModel.isLocked) }
    // Holds the competition name plus ". " only when a label exists and is flagged for display;
    // otherwise it stays empty.
    val teamNames =
        buildString {
            uiModel.competitionLabelUiModel?.run {
                if (shouldDisplayCompetitionLabel) {
                    append("$competitionName. ")
                }
            }
        }
    // For competition "Cup" and title "Goal" this gives "Cup. Goal. " followed by the videos label
    // and ". ". While locked, the locked label and ". " are added.
    val teamAligment = teamNames + videoTitle.title + ". " + stringResource(R.string.core_lib_all_stories_tab_videos) + ". " +
        if (isLocked.value) stringResource(R.string.accessibility_label_locked) + ". " else ""
    val videoDuration = uiModel.videoDuration
    // Duration is "HH:MM:SS" or shorter; reversed so that seconds come first
    val durationFormatted = videoDuration?.split(":")?.reversed()?.let { parts ->
        StringBuilder().apply {
            // Example: "1:02:05" reverses to ["05","02","1"], giving "1 <hours> 2 <minutes> 5
            // <seconds>. ". Leading zeros are dropped by `toIntOrNull`. "4:30" has no hours part,
            // any non-numeric part is skipped, and a null duration yields "".
            parts.getOrNull(2)?.toIntOrNull()?.let { hours ->
                append("$hours ${pluralStringResource(R.plurals.core_lib_hours, hours)} ")
            }
            parts.getOrNull(1)?.toIntOrNull()?.let { minutes ->
                append("$minutes ${pluralStringResource(R.plurals.core_lib_minutes, minutes)} ")
            }
            parts.getOrNull(0)?.toIntOrNull()?.let { seconds ->
                append("$seconds ${pluralStringResource(R.plurals.core_lib_seconds, seconds)}. ")
            }
        }.toString()
    } ?: ""
    // The sponsor name is appended directly after the presented-by label, with no separator added
    // between them.
    val sponsorName = uiModel.sponsorName?.let { stringResource(R.string.accessibility_label_presented_by) + uiModel.sponsorName + ". " } ?: ""
    val sponsored = durationFormatted + sponsorName
    // The spoken order is competition, title, videos label, lock state, duration, then sponsor.
    val descriptionCard = teamAligment + sponsored
    // The same label source as `isLocked` decides both this label and what `onCardClicked`
    // receives.
    val actionLabel = if (isLocked.value) {
        stringResource(R.string.core_lib_login_promotion_card_login)
    } else {
        stringResource(R.string.accessibility_mini_player_play)
    }

    // The clip comes before the background and click, so both the fill and the ripple follow the
    // card shape.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(cardShape)
            .background(UefaTheme.colors.elevation.elevation01)
            .clickable(onClickLabel = actionLabel) {
                onCardClicked(uiModel, isLocked.value)
            }
            .semantics {
                contentDescription = descriptionCard
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The player is the first child, so everything drawn after it sits on top.
        AutoPlayVideoCardComponent(
            videoAsset = uiModel.videoAsset,
            shouldPlay = uiModel.isPlaying,
            isVisibleState = showPlayButton,
            showControlsState = showControls,
        )

        uiModel.competitionLabelUiModel?.run {
            if (shouldDisplayCompetitionLabel) {
                Box(
                    modifier = Modifier.padding(
                        start = UefaTheme.sizes.spacing.xs,
                        top = UefaTheme.sizes.spacing.xs,
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    CompetitionLabel(
                        competitionName = competitionName,
                        logoResource = competitionLogo,
                    )
                }
            }
        }

        // The offset starts at 0 dp and the alpha at 1, and both stay remembered across
        // recompositions of this box.
        val animateFloatOffset = remember { Animatable(0.dp, Dp.VectorConverter) }
        val animateFloatAlpha = remember { Animatable(1f) }
        // Holds minus the title's height in dp, written on each size change. It stays 0 dp when
        // `showTitle` is false, so the logo then has nowhere to slide.
        val offsetY = remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current

        // This restarts each time the play button visibility flips. When it is hidden, fade and
        // slide run at the same time in two child coroutines of 300 ms each. When it is shown, the
        // offset snaps to zero and the alpha to full, with no animation.
        LaunchedEffect(showPlayButton.value) {
            if (showPlayButton.value.not()) {
                launch {
                    animateFloatAlpha.animateTo(0f, animationSpec = tween(durationMillis = 300, easing = LinearEasing))
                }
                launch {
                    // The target is read when the effect starts. With a 48 dp title the logo
                    // slides to -48 dp, over the space the title occupies. A later change in the
                    // title's height does not retarget this run.
                    animateFloatOffset.animateTo(offsetY.value, animationSpec = tween(durationMillis = 300, easing = LinearEasing))
                }
            } else {
                animateFloatOffset.snapTo(0.dp)
                animateFloatAlpha.snapTo(1f)
            }
        }

        // `showControls` alone decides visibility; the overlay also hides itself when it has
        // nothing to show.
        AnimatedVisibility(
            visible = showControls.value,
            enter = fadeIn,
            exit = fadeOut,
        ) {
            VideoCardOverlay(
                model = uiModel,
                isLocked = isLocked.value,
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The offset only applies while the play button is hidden. Offsetting moves the
            // drawing without changing layout, so the title below keeps its place.
            sponsorLogo(
                if (!showPlayButton.value) {
                    Modifier.offset(y = animateFloatOffset.value)
                } else {
                    Modifier
                }.padding(start = UefaTheme.sizes.spacing.m),
                uiModel.sponsorLogoUrl,
            ) { }

            if (model.showTitle) {
                VideoTitle(
                    modifier = if (!showPlayButton.value && uiModel.isPlaying == true) {
                        Modifier.alpha(animateFloatAlpha.value)
                    } else {
                        Modifier
                    }
                        .wrapContentHeight()
                        .onSizeChanged { size ->
                            offsetY.value = -with(density) { size.height.toDp() }
                        },
                    viewModel = videoTitle,
                    onClick = { onCardClicked(uiModel, isLocked.value) },
                )
            }

            // Keeps the bottom margin under the title, or under the logo when no title is shown.
            Spacer(
                modifier = Modifier.height(UefaTheme.sizes.spacing.m),
            )
        }
    }
}

/**
 * Over the video: its duration with a play icon at the top end, or a lock icon while the video is
 * locked; nothing when the card shows no play icon and the video is not locked.
 */
@Composable
private fun VideoCardOverlay(model: VideoCardUiModel, isLocked: Boolean) {
    // Draws nothing unless the model asks for the play icon or the video is locked.
    if (!model.showPlayIcon && !isLocked) return
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
        // The duration is passed even when locked; `VideoCardDuration` receives both the duration
        // and the lock flag.
        VideoCardDuration(
            modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
            duration = model.videoDuration,
            locked = isLocked,
            model = VideoCardSizingModel(
                iconSize = UefaTheme.sizes.spacing.xl,
                iconPadding = UefaTheme.sizes.spacing.m,
                textStyle = UefaTheme.typography.m_130_SystemSemi,
                titlePadding = UefaTheme.sizes.spacing.s,
            ),
        )
    }
}
