/*
 * Shows a Balloon tooltip inside a Box that wraps its content, with the balloon background taken
 * from the theme's elevation03 colour. The balloon is 25 dp tall and as wide as its content, and
 * both its body and its anchor content are empty.
 */
package com.bradara.android.core.component.ui.compose.tooltips

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ToolTipComponent() {

    Box(modifier = Modifier.wrapContentSize()) {

        // The theme colour is read here because the builder block runs outside composition. toArgb
        // turns it into the Int that setBackgroundColor takes.
        val backgroundColor = UefaTheme.colors.elevation.elevation03.toArgb()
        val builder = rememberBalloonBuilder {
            setBackgroundColor(backgroundColor)
        }

        Balloon(
            modifier = Modifier
                .wrapContentWidth()
                .height(25.dp),
            builder = builder,
            balloonContent = {},
        ) {}
    }
}
