/*
 * Shows a web view card. A box sized to the wide-screen aspect ratio, with the theme's background
 * and medium rounded corners, holds a WebViewComponent that loads the model's url and sends link
 * taps to handleLink.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.feature.common.components.WebViewComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.ui.models.WebViewCardUiModel

/**
 * The caller's modifier comes first in the chain, so anything it sets applies before the aspect
 * ratio, background and clip added here.
 */
@Composable
internal fun WebViewCard(
    modifier: Modifier,
    model: WebViewCardUiModel,
    handleLink: (String) -> Unit,
) {
    Box(
        modifier = modifier
            .aspectRatioOf(aspectRatio = AspectRatio.WIDE_SCREEN)
            .background(color = UefaTheme.colors.elevation.background, shape = RectangleShape)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m)),
    ) {
        WebViewComponent(
            url = model.url,
            onUrlClick = handleLink,
        )
    }
}
