/*
 * Shows a Lottie composition in one of two layouts chosen by mode and passes the composition
 * result's current value to LottieAnimation.
 */
package com.bradara.feature.common.components.likeDislike

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.bradara.feature.core.panenka.compose.UefaTheme
import androidx.compose.ui.unit.dp

@Composable
fun LikeDislikeLottieContent(
    composition: LottieCompositionResult,
    mode: Int = 0,
) {
    when (mode) {
        // Mode 0, the default, boxes the animation into 20dp and scales it by 2.3, the same size
        // as the static icon.
        0 -> {
            Box(modifier = Modifier.size(20.dp)) {
                LottieAnimation(
                    composition = composition.value,
                    modifier = Modifier.scale(2.3F),
                )
            }
        }
        else -> {
            // Any other mode has no fixed box: it pads the start by the theme's medium spacing,
            // scales by 1.6 and aligns the animation center-start.
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier
                    .padding(start = UefaTheme.sizes.spacing.m)
                    .scale(1.6F),
                alignment = Alignment.CenterStart,
            )
        }
    }
}
