/*
 * Shows a dimmed full-size overlay with a looping Lottie animation and a swipe-up label, and calls
 * onSwipeUp when the user drags upward. A per-gesture flag makes one drag fire the callback once,
 * however many upward moves it reports. Both children are centered in the overlay and are each
 * half the given height.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

class SwipeUpContent(
    private val modifier: Modifier,
    private val onSwipeUp: () -> Unit,
    private val height: Dp,
    private val composition: LottieCompositionResult
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {

        // The 0.6 alpha black lets the content underneath show through, and pointerInput(Unit)
        // installs the gesture handler once for the life of the Box.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.6f))
                .pointerInput(Unit) {
                    // an upward drag triggers the swipe-up action, once per gesture
                    var fired = false
                    // Screen y grows downward, so a negative dragAmount is an upward move;
                    // resetting the flag at each drag start lets the next gesture fire again.
                    detectVerticalDragGestures(
                        onDragStart = { fired = false }
                    ) { _, dragAmount ->
                        if (dragAmount < 0f && !fired) {
                            fired = true
                            onSwipeUp()
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {

            // composition.value stays null until the Lottie file has loaded, and nothing is drawn
            // until then.
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height / 2),
                iterations = LottieConstants.IterateForever,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )

            // This Box sits centered over the animation at the same half height, so the label
            // lands at the animation area's bottom edge, lifted by the xs spacing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height / 2)
                    .padding(bottom = UefaTheme.sizes.spacing.xs),
                contentAlignment = Alignment.BottomCenter
            ) {
                Text(
                    text = stringResource(id = R.string.swipe_up_label),
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.xs_130_SystemSemi
                )
            }
        }
    }
}
