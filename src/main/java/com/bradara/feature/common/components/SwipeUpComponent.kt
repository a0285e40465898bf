/*
 * Shows a swipe-up overlay while `expanded` is true and animates it away when it turns false. A
 * Lottie composition loaded from a raw resource, the screen height and the swipe callback are all
 * passed to SwipeUpOverlayContent.
 */
package com.bradara.feature.common.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bradara.euro2016.R

@Composable
fun SwipeUpComponent(modifier: Modifier, expanded: Boolean, onSwipeUp: () -> Unit) {

    // Delegated state, so this composable recomposes once the composition finishes loading.
    val lottieComposition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.swipe_up))
    val configuration = LocalConfiguration.current

    // Screen height is captured once, on first composition
    val screenHeight = remember {
        // The remember has no keys, so configuration changes that keep this composition alive
        // won't refresh the value.
        with(configuration) { screenHeightDp.dp }
    }

    // Only an exit is given, so the default enter applies. On exit the content slides down a
    // quarter of its own height (400 px tall → 100 px) while fading, both over 250 ms.
    AnimatedVisibility(
        visible = expanded,
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 250, easing = Ease),
            targetOffsetY = { it.div(4) },
        ).plus(
            fadeOut(animationSpec = tween(durationMillis = 250, easing = Ease))
        ),
    ) {
        SwipeUpOverlayContent(
            modifier = modifier,
            onSwipeUp = onSwipeUp,
            screenHeight = screenHeight,
            lottieComposition = lottieComposition
        )
    }
}
