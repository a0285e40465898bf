/*
 * Provides the vote button in its three states and a one-shot thumbs-up animation for casting a
 * vote. VoteButtonForState picks the animated, voted or disabled variant from the model. The
 * animated variant stacks a transparent 108x52 overlay on a VoteButton. A tap hides the label,
 * fades in a Lottie thumb and plays it. Once progress reaches 1 it fires callbackAnimationDone and
 * slides in a static thumb, which replaces the Lottie once that slide has finished. The other
 * variants reuse VoteButton and VoteButtonContent, so every state has the same button look.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bradara.android.core.component.ui.compose.animations.EasyInEasyOut
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.ui.models.NomineeInfo

@Composable
fun AnimatedVoteButton(
    onButtonClick: (() -> Unit)?,
    callbackAnimationDone: () -> Unit,
    @RawRes animationResId: Int,
) {
    val haptic = LocalHapticFeedback.current
    // Both states are remembered without keys, so after a tap the composable stays in its voted
    // look for as long as it remains in composition. showAnimatedThumbUp is only read through
    // targetState. doNotShowAnimatedThumb drives the static thumb's AnimatedVisibility, so its
    // currentState turns true only when the slide-in ends.
    val doNotShowAnimatedThumb = remember { MutableTransitionState(false) }
    val showAnimatedThumbUp = remember { MutableTransitionState(false) }

    // The composition loads asynchronously and is null until ready; the Lottie calls below accept
    // that and show nothing until it arrives.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationResId))
    // Plays once a tap sets showAnimatedThumbUp (its target is read: no transition moves its current
    // state). restartOnPlay = false resumes from the current progress instead of jumping back to 0.
    // Progress() with no bounds plays the full 0..1 range.
    val animationState = animateLottieCompositionAsState(
        composition,
        showAnimatedThumbUp.targetState,
        restartOnPlay = false,
        clipSpec = LottieClipSpec.Progress()
    )

    // Keyed on whether progress has reached 1f, so the effect only reruns when that flips.
    // Reaching 1f switches in the static thumb.
    DisposableEffect(animationState.progress == 1f) {
        if (animationState.progress == 1f) {
            // Only the target is set here. The Lottie's visibility check reads currentState, so
            // the animated thumb stays up during the 250ms slide-in and fades out afterwards.
            doNotShowAnimatedThumb.targetState = true
            // Notify once the animation has finished
            callbackAnimationDone()
        }
        // Nothing needs cleanup; the effect is used only for its keyed rerun.
        onDispose { }
    }

    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.Center,
    ) {

        // The button stays enabled after voting, so a second tap repeats the haptic and calls
        // onButtonClick again. A null onButtonClick still gives the haptic and the animation.
        VoteButton(
            onClick = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                showAnimatedThumbUp.targetState = true
                onButtonClick?.invoke()
            },
            content = {
                if (!showAnimatedThumbUp.targetState) {
                    VoteButtonContent()
                }
            },
        )

        // The overlay sits over the button in the centred Box and is about the button's 104dp by
        // 48dp size, so the thumbs appear centred on the button face.
        Row(
            modifier = Modifier
                .width(108.dp)
                .height(52.dp)
                .padding(horizontal = UefaTheme.sizes.spacing.m, vertical = UefaTheme.sizes.spacing.xs)
                .background(Color.Transparent, RectangleShape),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                Row {
                    AnimatedVisibility(
                        visible = showAnimatedThumbUp.targetState && !doNotShowAnimatedThumb.currentState,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // This overload runs its own playback of the composition, separate from
                        // animationState, which is used only to detect the end.
                        LottieAnimation(composition)
                    }
                }

                Row {
                    // The lambda returns the full width as the start offset, so the static thumb
                    // slides in from the right across its own width over 250ms.
                    AnimatedVisibility(
                        visibleState = doNotShowAnimatedThumb,
                        enter = slideInHorizontally(tween(durationMillis = 250, easing = Ease)) { it },
                        exit = fadeOut()
                    ) {
                        // Same drawable, size and tint as in VoteButtonContent, so the final state
                        // looks like the icon shown before the tap.
                        Image(
                            painter = loadPainter(R.drawable.actions_like),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.textInverse)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun VoteButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    // The target never changes and the animated value starts at its target, so the minimum width
    // is always 104dp.
    val targetRadius by animateDpAsState(
        targetValue = 104.dp,
        animationSpec = tween(
            durationMillis = 250,
            easing = EasyInEasyOut,
            delayMillis = 0
        )
    )
    // When disabled, the button keeps the same background colour at half alpha.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = UefaTheme.colors.neutral.text01,
        disabledBackgroundColor = UefaTheme.colors.neutral.text01.copy(alpha = 0.5f)
    )
    val shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m)
    val elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)

    Button(
        onClick = { onClick.invoke() },
        modifier
            .widthIn(min = targetRadius)
            .height(48.dp),
        enabled,
        elevation = elevation,
        shape = shape,
        colors = colors,
        content = { content() },
    )
}

@Composable
fun VoteButtonContent() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {

        Image(
            painter = loadPainter(R.drawable.actions_like),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.textInverse)
        )

        AutoDownscaleText(
            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.s),
            text = stringResource(id = R.string.vote_button_label),
            style = UefaTheme.typography.s_110_SystemSemiBold,
            maxLines = 1,
            color = UefaTheme.colors.neutral.textInverse
        )
    }

}

/**
 * enabled = false plus the default empty onClick make this a faded button that ignores taps.
 */
@Composable
fun DisabledVoteButton() {
    VoteButton(enabled = false, content = {
        VoteButtonContent()
    })
}

/**
 * animationResId is only used for CAN_VOTE, and there it must not be null: the !! throws
 * NullPointerException if it is.
 */
@Composable
fun VoteButtonForState(
    model: NomineeInfo.VoteButtonModel,
    onButtonClick: () -> Unit,
    callbackAnimationDone: () -> Unit,
    @RawRes animationResId: Int?
) {
    when (model.state) {
        NomineeInfo.VoteButtonModel.VoteButtonState.CAN_VOTE -> {
            AnimatedVoteButton(onButtonClick, callbackAnimationDone, animationResId!!)
        }

        NomineeInfo.VoteButtonModel.VoteButtonState.IS_VOTED -> {
            VotedButton()
        }

        NomineeInfo.VoteButtonModel.VoteButtonState.IS_DISABLED -> {
            DisabledVoteButton()
        }
    }
}

/**
 * The button is left enabled with the default empty onClick, so it shows full colour but does
 * nothing on tap. The 108x52 box matches the animated variant's overlay, so switching states keeps
 * the same footprint.
 */
@Composable
fun VotedButton(
) {
    Box(
        modifier = Modifier
            .width(108.dp)
            .height(52.dp)
            .background(Color.Transparent, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        VoteButton(
            content = {
                VoteButtonContent()
            })
    }
}
