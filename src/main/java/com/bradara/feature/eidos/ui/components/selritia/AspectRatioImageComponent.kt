/*
 * Draws a remote image at full screen width, with its height scaled to the source proportions and
 * an optional sponsor logo stacked on it in a Box. The component draws nothing when the
 * width-to-height ratio is not positive. Tapping the image passes its URL, photo id and caption to
 * onClick.
 */
package com.bradara.feature.eidos.ui.components.selritia

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.sponsored.sponsorLogo
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun AspectRatioImageComponent(
    modifier: Modifier,
    data: AspectRatioComposeData,
    onClick: (String, String, String?) -> Unit
) {
    // A height of zero or less gives a ratio of 0, so nothing is drawn and the division by height
    // is skipped.
    val aspectRatio =
        if (data.height > 0f) {
            data.width.toFloat() / data.height.toFloat()
        } else 0f

    // A zero or negative width also fails this check, so the later division by width only runs
    // with a width above zero; for example, 1200×800 gives 1.5 and passes.
    if (aspectRatio > 0f) {
        val widthDp = LocalConfiguration.current.screenWidthDp.toFloat()
        // Image fills the screen width, height follows the source aspect ratio
        val heightRatio = data.height.toFloat() / data.width

        // Example: a 1200×800 source on a 360dp-wide screen gives 800/1200 × 360 = 240dp.
        val heightDp = heightRatio * widthDp

        val painter = rememberAsyncImagePainter(data.imageUrl)

        Box {
            Image(
                painter = painter,
                contentDescription = null,
                modifier =
                    modifier
                        .clickable {
                            onClick(data.imageUrl, data.photoId, data.caption)
                        }.width(widthDp.dp)
                        .height(heightDp.dp),
                contentScale = ContentScale.Crop,
            )

            // The logo's onClick does nothing, so only the image reports taps.
            data.sponsorImageUrl?.let {
                sponsorLogo(
                    Modifier.padding(
                        start = UefaTheme.sizes.spacing.m,
                        bottom = UefaTheme.sizes.spacing.xs,
                    ),
                    logoUrl = it,
                    onClick = {},
                )
            }
        }
    }
}
