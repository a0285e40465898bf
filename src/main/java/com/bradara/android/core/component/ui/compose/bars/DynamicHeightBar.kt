/*
 * Draws a 4 dp wide rounded bar whose height jumps to a new random fraction of its parent's height
 * about every 200 ms. The LaunchedEffect picks each target and changes its own keys to loop, while
 * animateFloatAsState eases the drawn height toward that target for fillMaxHeight.
 */
package com.bradara.android.core.component.ui.compose.bars

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlinx.coroutines.delay
import kotlin.random.Random

@Composable
fun DynamicHeightBar() {
    val height = remember { mutableStateOf(0f) }
    val refreshPlaceholder = remember { mutableStateOf(1) }

    // Restarts itself by changing its own keys on every run
    LaunchedEffect(key1 = height.value, key2 = refreshPlaceholder.value) {
        delay(200)
        val randomHeight = Random.nextInt(0, 100).toFloat()
        // A draw that matches the current fraction is lowered by one so the target changes: with
        // height 0.42, a draw of 42 gives 41, then 0.41.
        height.value = if (randomHeight / 100 == height.value) randomHeight - 1 else randomHeight
        // Converts the draw to a fraction for fillMaxHeight.
        height.value = height.value / 100
        // Changes the second key, so the effect is cancelled and relaunched for the next step.
        refreshPlaceholder.value += 1
    }

    // The tween matches the 200 ms delay, so each move ends about when the next target arrives.
    val valueHeight = animateFloatAsState(
        targetValue = height.value,
        animationSpec = tween(
            durationMillis = 200,
            easing = easing,
            delayMillis = 0
        )
    )
    Box(
        modifier = Modifier
            .width(4.dp)
            .fillMaxHeight(valueHeight.value)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xs2))
            .background(UefaTheme.colors.data.data01)
    )
}
