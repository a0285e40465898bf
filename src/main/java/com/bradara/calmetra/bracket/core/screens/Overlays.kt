package com.bradara.calmetra.bracket.core.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.bradara.calmetra.bracket.core.screens.overlays.OnBoardingOverlay
import com.bradara.calmetra.bracket.core.screens.overlays.OnBoardingSwiping

/**
 * blurContent is true only for OnBoardingSwiping.
 */
sealed class Overlays(val blurContent: Boolean = false) {
    @Composable
    fun Open(data: Any? = null, close: () -> Unit) {
        // Starts hidden and is set to true after the first composition, so AnimatedVisibility
        // plays fadeIn. Starting true would skip the enter animation.
        var visible by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            visible = true
        }
        // Swallow back presses while the overlay is shown
        BackHandler {}

        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut(),
            label = "overlayAnimation"
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // Consume taps so they do not reach the content below
                        detectTapGestures {}
                    }) {
                // The is-checks match the nested data objects. The calls go to the imported
                // composables of the same name.
                when (this@Overlays) {
                    is OnBoardingSwiping -> OnBoardingSwiping(close)
                    is OnBoardingOverlay -> OnBoardingOverlay(data, close)
                }
            }
        }
    }

    data object OnBoardingSwiping : Overlays(true)

    data object OnBoardingOverlay : Overlays()
}
