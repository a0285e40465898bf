/*
 * Waits 750 ms, then plays a Lottie animation and hides it by setting its alpha to 0 when it
 * finishes, so it stays composed but invisible.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.bradara.android.core.component.ui.compose.lottie.LottieComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun WinnerAnimation(
    @RawRes compositionResId: Int?
) {
    val animationIsFinished = remember {
        mutableStateOf(false)
    }
    val alpha =
        remember {
            mutableStateOf(1f)
        }

    // Keyed on Unit, the delay runs once when the composable enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        launch {
            delay(750L)
            animationIsFinished.value = true
        }
    }

    if (animationIsFinished.value) {
        // compositionResId must be non-null once the delay ends, since the !! assertion throws
        // otherwise.
        LottieComponent(modifier = Modifier.alpha(alpha.value),
        resId = compositionResId!!, onFinished = {
            alpha.value = 0f
        })
    }
}
