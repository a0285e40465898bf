/*
 * Shows a Lottie swipe-up hint that is as tall as the screen while expanded is true. A drag on it
 * calls onSwipeUp through SwipeUpDragHandler when the drag ends. When expanded turns false, the
 * hint slides down by its full height and fades out over 250 ms.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bradara.euro2016.R

@Composable
fun SwipeUpComponent(
    modifier: Modifier,
    expanded: Boolean,
    onSwipeUp: () -> Unit,
) {
    // The composition is null until the raw resource is parsed, and LottieAnimation draws nothing
    // until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.swipe_up))
    val configuration = LocalConfiguration.current
    // remember has no key, so the height is captured once and is not refreshed on later
    // configuration changes while this call stays in composition.
    val screenHeight = remember { configuration.screenHeightDp.dp }
    AnimatedVisibility(
        visible = expanded,
        exit = slideOutVertically(tween(durationMillis = 250, delayMillis = 0, easing = FastOutSlowInEasing), targetOffsetY = { it }) + fadeOut(tween(durationMillis = 250, delayMillis = 0, easing = FastOutSlowInEasing))
    ) {
        // With default parameters, LottieAnimation plays a single iteration.
        LottieAnimation(
            composition = composition,
            modifier = modifier
                .height(screenHeight)
                .pointerInput(Unit, SwipeUpDragHandler(onSwipeUp)),
        )
    }
}
