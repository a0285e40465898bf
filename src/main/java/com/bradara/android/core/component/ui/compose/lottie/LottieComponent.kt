package com.bradara.android.core.component.ui.compose.lottie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays a raw Lottie animation and calls [onFinished] once it reaches its end.
 */
@Composable
public fun LottieComponent(
    modifier: Modifier,
    resId: Int,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit,
    iterations: Int = 1,
    onFinished: () -> Unit = {},
) {
    // A resId of 0 draws nothing, and onFinished is never called.
    if (resId != 0) {
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
        // The composition value is null until the raw resource has loaded.
        val progress = animateLottieCompositionAsState(composition = composition.value, iterations = iterations)
        LottieAnimation(
            composition = composition.value,
            progress = progress.value,
            modifier = modifier,
            alignment = alignment,
            contentScale = scale,
        )
        // This check runs during composition. The effect calls onFinished once each time progress
        // reaches 1.0, not on every recomposition.
        if (progress.value == 1.0f) {
            LaunchedEffect(Unit) {
                onFinished()
            }
        }
    }
}
