/*
 * Draws a like button and a dislike button side by side, with an optional shortened count label
 * next to the like button. Tapping like, when the data is not already in the like state, swaps the
 * static icon for a Lottie animation. A shared transition state drives both cross-fading layers
 * and the animation's playback, and an effect resets it once playback reaches the end. The dislike
 * button only changes its drawable and tint by state and forwards taps. Both callbacks receive the
 * data's id, and this code never changes data.state itself.
 */
package com.bradara.feature.common.components.likeDislike

import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme

import java.text.DecimalFormat

@Composable
fun LikeDislikeComposition(
    modifier: Modifier,
    data: LikeDislikeButtonData,
    countBackgroundColor: Color,
    textColor: Color,
    iconColor: Color,
    onLikeClick: (id: Any) -> Unit,
    onDislikeClick: (id: Any) -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    // Shared by the two visibility layers and the Lottie player: its target flips on a like tap
    // and flips back when playback ends, while its current state follows only once the fade has
    // finished.
    val isTransitionFinished = remember { MutableTransitionState(false) }
    val compositionResult = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(resId = data.likeAnimation),
    )
    // Playback starts only after the Lottie layer has fully faded in, because isPlaying reads the
    // current state rather than the target; the clip covers the whole animation, from progress 0
    // to 1.
    val likeAnimationState = animateLottieCompositionAsState(
        composition = compositionResult.value,
        isPlaying = isTransitionFinished.currentState,
        clipSpec = LottieClipSpec.Progress(min = 0f, max = 1f),
    )

    // Despite its name, this flag only gates the like button's clickability, so a second tap
    // cannot restart the sequence while the animation runs.
    val showFilledIcon = remember {
        mutableStateOf(true)
    }
    // Keyed on both values so it reruns when either changes; the check inside limits the reset to
    // the case where the animation has ended while the Lottie layer is fully shown.
    LaunchedEffect(likeAnimationState.isAtEnd, isTransitionFinished.currentState) {
        if (likeAnimationState.isAtEnd &&
            isTransitionFinished.currentState
        ) {
            showFilledIcon.value = true
            // Setting the target back to false fades the Lottie layer out, and once that finishes
            // the static icon fades back in.
            isTransitionFinished.targetState = false
        }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(44.dp)
                .clickable(
                    enabled = showFilledIcon.value,
                    onClick = {
                        if (data.state != LikeDislikeButtonData.State.LIKE) {
                            // A tap while the state is already LIKE does nothing: no haptic
                            // feedback, no icon swap and no callback.
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            showFilledIcon.value = false
                            isTransitionFinished.targetState = true
                            onLikeClick(data.id)
                        }
                    },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier) {
                androidx.compose.animation.AnimatedVisibility(
                    visibleState = isTransitionFinished,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    LikeDislikeLottieContent(compositionResult)
                }
                // Visible only while the current state is false, so the icon stays until the
                // Lottie layer has finished fading in, and returns with a 250 ms eased fade once
                // the Lottie layer's current state is false again.
                androidx.compose.animation.AnimatedVisibility(
                    visible = !isTransitionFinished.currentState,
                    enter = fadeIn(animationSpec = tween(durationMillis = 250, easing = Ease)),
                    exit = fadeOut(),
                ) {
                    LikeDislikeIconContent(
                        data = data,
                        textColor = textColor,
                        iconColor = iconColor,
                    )
                }
            }
            // A zero or negative count leaves out both the spacer and the label.
            if (data.count > 0) {
                Spacer(modifier = Modifier.width(8.dp))
                CountLabel(color = countBackgroundColor, count = data.count)
            }
        }

        // Unlike the like button, this target is never disabled and calls onDislikeClick even when
        // the state is already DISLIKE.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clickable(
                    onClick = {
                        onDislikeClick(data.id)
                    },
                ),
        ) {
            Image(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = UefaTheme.sizes.spacing.s)
                    .size(20.dp),
                painter = loadPainter(
                    resId = if (data.state == LikeDislikeButtonData.State.DISLIKE) {
                        // The filled drawable with iconColor marks an active dislike; in any other
                        // state the outline drawable takes textColor.
                        R.drawable.actions_dislike_filled
                    } else {
                        R.drawable.actions_dislike
                    },
                ),
                colorFilter = if (data.state == LikeDislikeButtonData.State.DISLIKE) {
                    ColorFilter.tint(iconColor)
                } else {
                    ColorFilter.tint(textColor)
                },
                contentDescription = null,
            )
        }
    }
}

@Composable
fun CountLabel(color: Color, count: Int) {
    // The pattern keeps at most one decimal place and drops a trailing zero; remember keeps one
    // formatter across recompositions.
    val format = remember { DecimalFormat("#.#") }
    val builder = ComposeStringBuilder()
    // Counts from ten thousand upwards are shortened with a thousand or million suffix.
    if (count in 1 until 10000) {
        builder.addText(count.toString())
    } else if (count in 10000 until 1000000) {
        // For example, 12345 becomes 12.345, formatted as 12.3, followed by the thousand suffix
        // string resource.
        builder.addText(format.format(count / 1000.0))
        builder.addResId(R.string.generic_short_thousand)
    } else if (count >= 1000000) {
        // For example, 1500000 gives 1.5 and 2000000 gives 2, each followed by the million suffix.
        builder.addText(format.format(count / 1_000_000.0))
        builder.addResId(R.string.generic_short_million)
    }
    // The builder is created anew on each recomposition, so the text always reflects the current
    // count.
    Text(
        text = builder.resolveComposable(),
        modifier = Modifier,
        color = color,
        style = UefaTheme.typography.xs_130_System,
    )
}
