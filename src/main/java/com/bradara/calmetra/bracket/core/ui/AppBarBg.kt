/*
 * Draws the themed app bar background image inside a Box, with the current theme choosing the
 * drawable, its alignment and its scaling.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bradara.calmetra.bracket.core.theme.themeDrawables
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.util.RenderResource

@Composable
internal fun BoxScope.AppBarBg() {
    // matchParentSize makes the image fill the enclosing Box without taking part in that Box's
    // measurement, so the other app bar content sets the size.
    RenderResource(themeDrawables().bgAppBar) { resource ->
        Image(
            painter = painterResource(id = resource),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            alignment = themeParams().appBarBgAlignment,
            contentScale = themeParams().appBarBgContentScale
        )
    }
}
