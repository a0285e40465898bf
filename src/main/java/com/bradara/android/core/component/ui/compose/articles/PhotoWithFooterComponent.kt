/*
 * Renders an image with a caption footer below it in a vertical column, with the theme's large
 * spacing under the whole block.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.feature.core.panenka.compose.UefaTheme

@Suppress("MagicNumber")
@Composable
fun photoWithFooter(
    modifier: Modifier,
    scale: ContentScale = ContentScale.Crop,
    footerVisible: Boolean = false,
    mainImage: String,
    footerTitle: String?,
    footerText: String?,
    ratio: Float = AspectRatio.WIDE_SCREEN.value,
    padding: PaddingValues = PaddingValues(0.dp),
) {
    // Padding goes on the caller's modifier, so the caller's own size and placement constraints
    // apply before the bottom gap is added.
    Column(
        modifier =
            modifier.padding(
                bottom = UefaTheme.sizes.spacing.l,
            ),
    ) {
        // Modifier order matters: the caller's padding comes first, then a medium bottom gap, and
        // the aspect ratio sizes only the space left inside both.
        BasicPhoto(
            url = mainImage,
            scale = scale,
            modifier =
                Modifier
                    .padding(padding)
                    .padding(
                        bottom = UefaTheme.sizes.spacing.m,
                    )
                    .aspectRatio(ratio),
        )

        // The footerVisible flag becomes the dark setting, and the nullable title and text are
        // passed through unchanged.
        MediaFooterComponent(
            title = footerTitle,
            caption = footerText,
            dark = footerVisible,
        )
    }
}
