package com.bradara.feature.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieConstants
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A full-screen overlay dimmed to 60% black, with a looping animation and a label centered on it.
 */
@Composable
fun SwipeUpOverlayContent(
    modifier: Modifier,
    onSwipeUp: () -> Unit,
    screenHeight: Dp,
    lottieComposition: LottieComposition?
) {
    // The handler fires once per gesture, on its first upward drag event. Because pointerInput
    // is keyed on Unit, the detector is never restarted.
    Box(
        modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .pointerInput(Unit) {
                // An upward drag triggers the swipe callback
                var fired = false
                detectVerticalDragGestures(
                    onDragStart = { fired = false }
                ) { _, dragAmount ->
                    if (dragAmount < 0 && !fired) {
                        fired = true
                        onSwipeUp()
                    }
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // fillMaxWidth comes before size, so the width stays full and only the height of
        // screenHeight / 2 applies; for example, 200dp gives 100dp. the composition stays null
        // until loading finishes.
        LottieAnimation(
            lottieComposition,
            modifier = Modifier
                .fillMaxWidth()
                .size(screenHeight / 2),
            iterations = LottieConstants.IterateForever,
            alignment = Alignment.Center
        )
        // This box has the same height as the animation, so the label sits at the bottom of
        // the animation's area, lifted by the large spacing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .size(screenHeight / 2)
                .padding(bottom = UefaTheme.sizes.spacing.l),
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
