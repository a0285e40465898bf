/*
 * Draws the themed app-bar background image behind the content of its parent Box. RenderResource
 * receives the theme's bgAppBar and hands it to the lambda as it. Alignment and content scale come
 * from themeParams, so each theme controls how the image is cropped.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bradara.calmetra.predictor.core.theme.themeDrawables
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.util.RenderResource

@Composable
fun BoxScope.AppBarBg() {
    // matchParentSize fills the Box without changing its measured size, and the null
    // contentDescription marks the image as decorative.
    RenderResource(themeDrawables().bgAppBar) {
        Image(
            painter = painterResource(it),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            alignment = themeParams().appBarBgAlignment,
            contentScale = themeParams().appBarBgContentScale
        )
    }
}
